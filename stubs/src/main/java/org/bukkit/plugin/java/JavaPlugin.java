// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;
import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.StandInServer;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;
public abstract class JavaPlugin {
    public record FileConfiguration(Map<?, ?> values) {
        public String getString(String path) {
            Object value = values;
            for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
            // Missing keys give the text "null"; Bukkit gives null.
            return String.valueOf(value);
        }
        /**
         * Throws where Bukkit's getDouble would return 0.
         */
        public double getDouble(String path) { return Double.parseDouble(getString(path)); }
    }
    public static final FileConfiguration description = new FileConfiguration(new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
    final File configFile = new File("plugins/" + description.getString("name"), "config.yml");
    final Map<String, Command> commands = new HashMap<>();
    FileConfiguration config;
    public abstract void onEnable();
    public abstract void onDisable();
    public StandInServer getServer() { return new StandInServer(); }
    public Logger getLogger() { return Logger.getLogger(description.getString("name")); }
    public Command getCommand(String name) { return commands.computeIfAbsent(name, n -> new Command()); }
    /**
     * Reloads lazily at the next getConfig, unlike Bukkit.
     */
    public void reloadConfig() { config = null; }
    public void saveDefaultConfig() { getConfig(); }
    public FileConfiguration getConfig() {
        configFile.getParentFile().mkdirs();
        try {
            if (!configFile.exists()) java.nio.file.Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            return config != null ? config : (config = new FileConfiguration(new Yaml().load(new FileInputStream(configFile))));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
