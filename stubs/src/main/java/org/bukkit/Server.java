/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * The running game server, as the static {@link Bukkit} methods see it.
 */
public interface Server {

    /**
     * @param name The world's name.
     * @return The loaded world of that name, or null.
     */
    World getWorld(String name);

    /**
     * @return The server's plugin manager.
     */
    PluginManager getPluginManager();
}
