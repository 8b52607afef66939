/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.event;

/**
 * Marks a class whose {@link EventHandler} methods take events.
 */
public interface Listener {
}
