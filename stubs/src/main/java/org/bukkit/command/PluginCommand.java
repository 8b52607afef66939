/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.command;

/**
 * A command that a plugin declares; the server runs it through its executor.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    /**
     * Makes the declared command of that name.
     */
    public PluginCommand(String name) {
        super(name);
    }

    /**
     * @param executor Runs the command from now on.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Runs the command through its executor.
     *
     * @return What the executor answered, or false when the command has none.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
