/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.entity;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * A player in a world. An operator holds every permission, any other player none.
 */
public class Player extends Entity implements CommandSender {

    private final UUID uniqueId;
    private final Consumer<String> chat;
    private boolean op;

    /**
     * Makes a player at the location.
     *
     * @param chat Takes each message that the player receives.
     */
    public Player(UUID uniqueId, Location location, Consumer<String> chat) {
        super(location);
        this.uniqueId = uniqueId;
        this.chat = chat;
    }

    /** @return The player's lasting identity. */
    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * @param op Whether the player is a server operator.
     */
    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        chat.accept(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}
