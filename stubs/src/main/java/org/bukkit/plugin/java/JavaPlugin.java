/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * A plugin's main class. The server makes it, hands it its data folder and the commands that its
 * plugin.yml declares, then enables it.
 */
public abstract class JavaPlugin {

    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private FileConfiguration config;

    /**
     * Hands the plugin what the server gives it before enabling it.
     *
     * @param folder The plugin's data folder.
     * @param commandNames The commands its plugin.yml declares.
     */
    public final void initialize(File folder, Collection<String> commandNames) {
        this.dataFolder = folder;
        for (String name : commandNames) {
            commands.put(name, new PluginCommand(name));
        }
    }

    /**
     * Called when the server enables the plugin.
     */
    public void onEnable() {
    }

    /**
     * @param name The command's name.
     * @return The command, or null when plugin.yml does not declare it.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Reads config.yml from the data folder at the first call and keeps it. A key missing from it
     * falls back to the config.yml bundled with the plugin.
     *
     * @return The plugin's configuration.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile(), getClass().getResource("/config.yml"));
        }
        return config;
    }

    /**
     * Writes the config.yml bundled with the plugin into the data folder, unless one is there.
     */
    public void saveDefaultConfig() {
        if (configFile().exists()) {
            return;
        }
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(dataFolder.toPath());
            Files.copy(bundled, configFile().toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
