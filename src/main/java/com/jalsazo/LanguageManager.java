/*
 * Formats the config text at messages.<key> with String.format, so message texts can hold
 * placeholders such as %s.
 */
package com.jalsazo;

public class LanguageManager {

    private final JalsaZo plugin;

    public LanguageManager(JalsaZo plugin) { this.plugin = plugin; }

    public String get(String key, Object... args) {
        return String.format(plugin.getConfig().getString("messages." + key), args);
    }
}
