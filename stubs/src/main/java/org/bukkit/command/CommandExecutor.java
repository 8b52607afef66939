/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.command;

/**
 * Runs a command.
 */
public interface CommandExecutor {

    /**
     * Runs the command.
     *
     * @param sender Who runs it.
     * @param command The command.
     * @param label The name it was called by.
     * @param args The words after the name.
     * @return False to have the usage shown.
     */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
