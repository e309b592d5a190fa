// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;
public class Economy {
    /**
     * All players share it, unlike Vault's per-player balances.
     */
    double balance;
    public Economy(double balance) { this.balance = balance; }
    public String getName() { return "StandInEconomy"; }
    public double getBalance(Object player) { return balance; }
    public boolean has(Object player, double amount) { return balance >= amount; }
    public void withdrawPlayer(Object player, double amount) { balance -= amount; }
}
