/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.command;

/**
 * Who runs a command: a player or the console.
 */
public interface CommandSender {

    /**
     * Sends the sender a chat message.
     *
     * @param message The message.
     */
    void sendMessage(String message);

    /**
     * @param permission The permission's name.
     * @return Whether the sender holds it.
     */
    boolean hasPermission(String permission);
}
