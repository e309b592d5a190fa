// Stand-in for Bukkit's Player.
package org.bukkit.entity;
public class Player implements org.bukkit.command.CommandSender { public void sendMessage(String message) { System.out.println(message); } }
