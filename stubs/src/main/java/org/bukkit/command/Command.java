/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.command;

/**
 * A command of the server.
 */
public class Command {

    private final String name;

    /**
     * Makes the command of that name.
     */
    protected Command(String name) {
        this.name = name;
    }

    /** @return The command's name. */
    public String getName() {
        return name;
    }
}
