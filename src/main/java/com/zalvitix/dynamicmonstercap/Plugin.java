/*
 * Plugin entry point. On enable it sets up logging, loads the per-world configuration, and builds
 * the cap and area checkers on that one shared PluginConfig. It then registers the spawn listener
 * and the /dmc executor, which hold the same instances. The order matters: each later step
 * captures objects that the earlier steps created.
 */
package com.zalvitix.dynamicmonstercap;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {

    /** The version of the plugin */
    public static final String VERSION = "1.1.0";

    // Minecraft's logger
    private Logger log;

    private MonsterCap monsterCap;
    private MonsterArea monsterArea;
    private DmcCommand command;
    private PluginConfig pluginConfig;


    @Override
    public void onEnable() {
        // Must be set before loadConfigs, because load() calls log() when the config version is
        // wrong or the file is corrupt.
        log = Logger.getLogger("Minecraft");
        loadConfigs();
        // Passing pluginConfig here only works after loadConfigs, since the field is still null
        // before it.
        monsterCap = new MonsterCap(pluginConfig);
        monsterArea = new MonsterArea(pluginConfig);
        registerListeners();
        registerCommands();
        log("Plugin enabled! Please check https://www.spigotmc.org/resources/dynamic-monster-cap.67600/ for updates.");
    }

    private void loadConfigs() {
        pluginConfig = new PluginConfig(this);
        pluginConfig.load();
    }

    private void registerListeners() {
        MobListener mobListener = new MobListener(pluginConfig, monsterCap, monsterArea);
        Bukkit.getPluginManager().registerEvents(mobListener, this);
    }

    private void registerCommands() {
        command = new DmcCommand(pluginConfig, monsterCap);
        getCommand("dmc").setExecutor(command);
    }

    /**
     * Logs a message into Minecraft's console.
     *
     * @param string The string to log.
     */
    public void log(String string) {
        if (string == null) {
            throw new NullPointerException();
        }
        // The tag marks this plugin's lines in the shared Minecraft logger.
        StringBuilder builder = new StringBuilder();
        builder.append("[DynamicMonsterCap] ");
        builder.append(string);
        log.info(builder.toString());
    }

}
