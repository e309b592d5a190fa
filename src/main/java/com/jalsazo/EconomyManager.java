/*
 * Wraps the Vault economy from the services manager, which is null when none is registered, so
 * getEconomyName and withdraw need isEnabled to be true.
 */
package com.jalsazo;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.entity.Player;

public class EconomyManager {

    private final Economy economy;

    public EconomyManager(JalsaZo plugin) { economy = plugin.getServer().getServicesManager().load(Economy.class); }

    public boolean isEnabled() { return economy != null; }
    public String getEconomyName() { return economy.getName(); }

    public boolean withdraw(Player player, double amount) {
        // With too little money, nothing is withdrawn and false is returned.
        if (!economy.has(player, amount)) return false;
        economy.withdrawPlayer(player, amount);
        return true;
    }
}
