/*
 * Static helpers that format and send chat lines to a player. The first line of a message gets the
 * bracketed tag prefix and each later line gets an indented bar prefix, both in highlight colour
 * followed by normal colour. The single-string, help and no-permission overloads all route through
 * the array sender. mergeLineArrays joins two line arrays so that callers can send them as one
 * block.
 */
package com.zalvitix.dynamicmonstercap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {

    public static final ChatColor HIGHLIGHT = ChatColor.YELLOW;
    public static final ChatColor NORMAL = ChatColor.GRAY;
    public static final String PREFIX = HIGHLIGHT + "[DMC] " + NORMAL;
    /**
     * Continuation prefix that lines up the later lines of a message under the tag of the first
     * line.
     */
    public static final String EMPTY_PREFIX = HIGHLIGHT + "|       " + NORMAL;
    public static final String HELP = "Use " + HIGHLIGHT + "/nature help " + NORMAL + "for assistance.";
    public static final String NO_PERMS = "No permission.";

    public static void toPlayer(Player player, String message) {
        if (player == null || message == null) {
            throw new NullPointerException();
        }
        toPlayer(player, new String[] {message});
    }

    public static void toPlayer(Player player, String[] message) {
        if (player == null || message == null) {
            throw new NullPointerException();
        }

        // Only index 0 gets PREFIX, so a three-line array sends one tagged line and two
        // bar-prefixed lines; an empty array sends nothing.
        for (int line = 0; line < message.length; line++) {
            if (line == 0) {
                player.sendMessage(PREFIX + message[line]);
            } else {
                player.sendMessage(EMPTY_PREFIX + message[line]);
            }
        }
    }

    public static void toHelp(Player player) {
        if (player == null) {
            throw new NullPointerException();
        }
        toPlayer(player, HELP);
    }

    public static void toHelp(Player player, String message) {
        if (player == null || message == null) {
            throw new NullPointerException();
        }
        // NORMAL resets the colour after the caller's message, which may end in another colour,
        // before the help hint is appended.
        toPlayer(player, message + NORMAL + " " + HELP);
    }

    public static void noPermission(Player player) {
        if (player == null) {
            throw new NullPointerException();
        }
        toPlayer(player, NO_PERMS);
    }

    /**
     * Copies lines1 to the front and lines2 after it; with lengths 0 and 3 the result is just the
     * three lines of lines2.
     */
    public static String[] mergeLineArrays(String[] lines1, String[] lines2) {
        String[] result = new String[lines1.length + lines2.length];
        for (int i = 0; i < lines1.length; i++) {
            result[i] = lines1[i];
        }
        for (int i = lines1.length; i < result.length; i++) {
            result[i] = lines2[i-lines1.length];
        }
        return result;
    }
}
