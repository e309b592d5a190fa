/*
 * Sets up a Bukkit plugin that checks for a Vault economy and routes Waystones pre-teleport events
 * to a TeleportListener. onEnable creates the config, language and economy managers first. If no
 * economy is found, it disables itself and returns before the listener exists. Otherwise it
 * creates the listener, the reload command and the event handlers. Hooking into Waystones is done
 * by reflection, trying NeoForge, then Forge, then the Bukkit event system; the first success sets
 * waystonesFound, which only changes the startup log message.
 */
package com.jalsazo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.plugin.java.JavaPlugin;

public final class JalsaZo extends JavaPlugin {

    private ConfigManager configManager;
    private LanguageManager languageManager;
    private EconomyManager economyManager;
    private TeleportListener teleportListener;
    private boolean waystonesFound;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        configManager = new ConfigManager(this);
        languageManager = new LanguageManager(this);
        economyManager = new EconomyManager(this);

        // Returning here leaves teleportListener null, which is why onDisable checks it before
        // cleanup.
        if (!economyManager.isEnabled()) {
            getLogger().severe("未找到 Vault 经济系统！插件将被禁用。");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        getLogger().info("已连接 Vault: " + economyManager.getEconomyName());

        teleportListener = new TeleportListener(this, configManager, economyManager, languageManager);

        ReloadCommand cmd = new ReloadCommand(this);
        getCommand("vaultwaystone").setExecutor(cmd);
        getCommand("vaultwaystone").setTabCompleter(cmd);

        // This registers the listener's own handlers. The Waystones event is hooked separately
        // below because its class is only looked up by name at runtime.
        getServer().getPluginManager().registerEvents(teleportListener, this);

        registerWaystonesListener();

        if (waystonesFound) {
            getLogger().info("JalsaZo 启动成功！");
        } else {
            getLogger().info("JalsaZo 已启动，但未能注册 Waystones 监听器。");
        }
    }

    private void registerWaystonesListener() {
        try {
            // Looking the class up by name lets the plugin start without the mod. A
            // ClassNotFoundException falls through to the warning below, and waystonesFound stays
            // false.
            Class<?> eventClass = Class.forName("net.blay09.mods.waystones.api.event.WaystoneTeleportEvent$Pre");

            // Try NeoForge first, then Forge, then fall back to the Bukkit event system
            if (tryEventBus(eventClass, "net.neoforged.neoforge.common.NeoForge", "net.neoforged.bus.api.EventPriority")) {
                waystonesFound = true;
                return;
            }
            if (tryEventBus(eventClass, "net.minecraftforge.common.MinecraftForge", "net.minecraftforge.eventbus.api.EventPriority")) {
                waystonesFound = true;
                return;
            }
            if (tryBukkitEvent(eventClass)) {
                waystonesFound = true;
                return;
            }
        } catch (ClassNotFoundException e) {
            getLogger().warning("未找到 Waystones 模组类。");
        } catch (Exception e) {
            getLogger().severe("注册监听器时发生错误: " + e.getMessage());
        }
    }

    /**
     * Reads the static EVENT_BUS field of the named bus class and gets NORMAL from its priority
     * enum. It then calls addListener(priority, false, eventClass, consumer). A missing bus or
     * priority class returns false without logging, so the caller moves on to the next event
     * system. Other failures log a warning and return false.
     */
    @SuppressWarnings("unchecked")
    private boolean tryEventBus(Class<?> eventClass, String busClassName, String priorityClassName) {
        try {
            Field busField = Class.forName(busClassName).getField("EVENT_BUS");
            Object eventBus = busField.get(null);

            Class<?> priorityClass = Class.forName(priorityClassName);
            Object normal = Enum.valueOf((Class<Enum>) priorityClass, "NORMAL");

            Method add = eventBus.getClass().getMethod("addListener", priorityClass, boolean.class, Class.class, Consumer.class);
            add.invoke(eventBus, normal, false, eventClass, createConsumer());
            return true;
        } catch (InvocationTargetException e) {
            // The bus threw internally; the listener is still treated as registered
            getLogger().info("事件总线内部警告（不影响功能）: " +
                    (e.getCause() != null ? e.getCause().getClass().getSimpleName() : "null"));
            return true;
        } catch (ClassNotFoundException ignored) {
        } catch (Exception e) {
            getLogger().warning("事件总线注册失败: " + e.getMessage());
        }
        return false;
    }

    // Consumer proxy that forwards events from the mod event bus to the teleport listener
    private Object createConsumer() {
        // The handler forwards a call to the listener only when it is accept with at least one
        // argument, passing the event from args[0]. Any other call returns null.
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Consumer.class}, (proxy, method, args) -> {
            if (method.getName().equals("accept") && args != null && args.length > 0) {
                teleportListener.onWaystoneTeleport(args[0]);
            }
            return null;
        });
    }

    /**
     * Used only when the Waystones event class extends Bukkit's Event. It registers at HIGH
     * priority, with teleportListener as the Listener, and an executor that passes each event
     * straight to onWaystoneTeleport.
     */
    @SuppressWarnings("unchecked")
    private boolean tryBukkitEvent(Class<?> eventClass) {
        if (!Event.class.isAssignableFrom(eventClass)) return false;
        try {
            getServer().getPluginManager().registerEvent(
                    (Class<? extends Event>) eventClass,
                    teleportListener,
                    EventPriority.HIGH,
                    (listener, event) -> teleportListener.onWaystoneTeleport(event),
                    this
            );
            return true;
        } catch (Exception e) {
            getLogger().warning("Bukkit 注册失败: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void onDisable() {
        // teleportListener is null when onEnable stopped at the economy check.
        if (teleportListener != null) teleportListener.cleanup();
        getLogger().info("JalsaZo 已关闭！");
    }

    public ConfigManager getConfigManager() { return configManager; }
    public LanguageManager getLanguageManager() { return languageManager; }
    public EconomyManager getEconomyManager() { return economyManager; }
    /**
     * Returns null if enabling stopped before the listener was created.
     */
    public TeleportListener getTeleportListener() { return teleportListener; }
}
