/*
 * Handles the plugin's command: exactly one argument, reload, rereads the config and the cached
 * cost, and any other input returns false, which makes the server print the usage text.
 */
package com.jalsazo;

import java.util.List;

import org.bukkit.command.*;

public class ReloadCommand implements CommandExecutor, TabCompleter {

    private final JalsaZo plugin;

    public ReloadCommand(JalsaZo plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equals("reload")) return false;
        plugin.reloadConfig();
        // Must follow reloadConfig, or it reads the old cached values.
        plugin.getConfigManager().load();
        sender.sendMessage(plugin.getLanguageManager().get("reloaded"));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return args.length == 1 ? List.of("reload") : List.of();
    }
}
