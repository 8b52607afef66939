/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.configuration.file;

/**
 * How a plugin's settings are kept.
 */
public class FileConfigurationOptions {

    private boolean copyDefaults;

    /**
     * @param value Whether the defaults are copied into the settings when they are saved.
     * @return These options.
     */
    public FileConfigurationOptions copyDefaults(boolean value) {
        this.copyDefaults = value;
        return this;
    }

    /** @return Whether the defaults are copied into the settings when they are saved. */
    public boolean copyDefaults() {
        return copyDefaults;
    }
}
