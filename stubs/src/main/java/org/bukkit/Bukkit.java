/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Static access to the running server.
 */
public final class Bukkit {

    private static Server server;

    private Bukkit() {}

    /**
     * Sets the running server. A server that starts afresh replaces the one before it.
     *
     * @param running The running server.
     */
    public static void setServer(Server running) {
        server = running;
    }

    /**
     * @param name The world's name.
     * @return The loaded world of that name, or null.
     */
    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    /**
     * @return The server's plugin manager.
     */
    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
