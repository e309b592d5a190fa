/*
 * Charges a player the configured cost for each teleport event, cancels the event when the
 * withdrawal fails, and messages the outcome. The event arrives as a plain Object, and the player
 * is reached by reflection through getContext, getEntity and getBukkitEntity in turn. cleanup sets
 * a flag after which every event returns at once.
 */
package com.jalsazo;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class TeleportListener implements Listener {

    private final JalsaZo plugin;
    private final ConfigManager configManager;
    private final EconomyManager economyManager;
    private final LanguageManager languageManager;
    private boolean active = true;

    public TeleportListener(JalsaZo plugin, ConfigManager configManager, EconomyManager economyManager, LanguageManager languageManager) {
        this.plugin = plugin;
        this.configManager = configManager;
        this.economyManager = economyManager;
        this.languageManager = languageManager;
    }

    // The bus keeps this listener after onDisable().
    public void onWaystoneTeleport(Object event) {
        if (!active) return;
        try {
            Object entity = event;
            for (String getter : new String[] {"getContext", "getEntity", "getBukkitEntity"}) entity = entity.getClass().getMethod(getter).invoke(entity);
            // Any other entity goes through without charge or cancel.
            if (!(entity instanceof Player player)) return;
            double cost = configManager.getCost();
            boolean paid = economyManager.withdraw(player, cost);
            if (!paid) event.getClass().getMethod("setCanceled", boolean.class).invoke(event, true);
            player.sendMessage(languageManager.get(paid ? "charged" : "not-enough-money", cost));
        } catch (ReflectiveOperationException e) {
            // A getter or setCanceled missing at any step lands here, so the teleport goes ahead
            // unpaid.
            plugin.getLogger().warning("读取传送事件失败: " + e.getMessage());
        }
    }

    public void cleanup() { active = false; }
}
