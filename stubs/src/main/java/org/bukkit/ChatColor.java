/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit;

/**
 * The chat colours. Each one reads as the colour code that chat text carries.
 */
public enum ChatColor {
    YELLOW('e'),
    GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
