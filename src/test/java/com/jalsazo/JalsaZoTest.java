/*
 * Runs StandInServer end to end, scripting the console lines and the starting balance, then checks
 * the printed balances and messages.
 */
package com.jalsazo;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.StandInServer;
import org.junit.Test;

public class JalsaZoTest {

    static String run(String lines, String... args) throws Exception {
        Path config = Path.of("plugins/JalsaZo/config.yml");
        Files.deleteIfExists(config);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // Once the console is read, the cost on disk is 30.
        System.setIn(new SequenceInputStream(new InputStream() {
            public int read() throws IOException {
                Files.writeString(config, Files.readString(config).replace("100", "30"));
                return -1;
            }
        }, new ByteArrayInputStream(lines.getBytes())));
        StandInServer.main(args);
        return out.toString();
    }

    @Test
    public void chargesEachTeleportUntilDisabled() throws Exception {
        // The bus is static, so anything this run subscribes stays on it during the next run.
        run("", "0");
        // From 150, a 100 charge leaves 50, the next teleport is cancelled, pig is not a player,
        // bare vaultwaystone prints usage, and after reload a 30 charge leaves 20.
        assertTrue(run("teleport\nteleport\nteleport pig\nvaultwaystone\nvaultwaystone reload\nteleport\n", "150")
                .matches(".+\n.+ 50.0\n.+\n.+true.+ 50.0\n.+ 50.0\n/vaultwaystone reload\n.+\n.+\n.+ 20.0\n"));
        // Last: it leaves the default config.
        assertEquals("", run("teleport"));
        assertEquals("[reload]", "" + new ReloadCommand(null).onTabComplete(null, null, "", new String[] {""}));
    }
}
