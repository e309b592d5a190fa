/*
 * Caches the config's "cost" value, read at construction and again on each load() call.
 */
package com.jalsazo;

public class ConfigManager {

    private final JalsaZo plugin;
    private double cost;

    public ConfigManager(JalsaZo plugin) {
        this.plugin = plugin;
        load();
    }

    public void load() { cost = plugin.getConfig().getDouble("cost"); }

    public double getCost() { return cost; }
}
