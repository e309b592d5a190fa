// Stand-in for the Bukkit server and its console.
package org.bukkit;
import java.util.*;
import net.blay09.mods.waystones.api.event.WaystoneTeleportEvent.Pre;
import net.milkbowl.vault.economy.Economy;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
public class StandInServer {
    static Economy economy;
    static boolean enabled;
    public StandInServer getPluginManager() { return this; }
    public StandInServer getServicesManager() { return this; }
    public <T> T load(Class<T> service) { return service.cast(economy); }
    /**
     * Registers nothing, unlike Bukkit, so Bukkit event handlers never fire.
     */
    public void registerEvents(Object listener, Object plugin) {}
    public void registerEvent(Object event, Object listener, Object priority, java.util.function.BiConsumer executor, Object plugin) {}
    /**
     * Skips onDisable when already disabled; Bukkit also unregisters the plugin's listeners and
     * tasks.
     */
    public void disablePlugin(JavaPlugin plugin) { if (enabled) plugin.onDisable(); enabled = false; }
    public static void main(String[] args) throws Exception {
        economy = args.length > 0 ? new Economy(Double.parseDouble(args[0])) : null;
        enabled = true;
        var plugin = (JavaPlugin) Class.forName(JavaPlugin.description.getString("main")).getConstructor().newInstance();
        plugin.onEnable();
        var player = new Player();
        for (Scanner in = new Scanner(System.in); enabled && in.hasNextLine(); ) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("stop")) break;
            if (words[0].equals("teleport")) System.out.println("canceled: " + NeoForge.EVENT_BUS.post(new Pre(new Entity(words.length > 1 ? words[1] : player))).isCanceled()
                    + ", balance: " + economy.getBalance(player));
            else if (!plugin.getCommand(words[0]).executor.onCommand(player, plugin.getCommand(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
                System.out.println(JavaPlugin.description.getString("commands." + words[0] + ".usage"));
        }
        new StandInServer().disablePlugin(plugin);
    }
}
