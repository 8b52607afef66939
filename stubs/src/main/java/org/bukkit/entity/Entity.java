/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Anything that stands in a world.
 */
public class Entity {

    private final Location location;

    /**
     * Makes an entity at the location; it is in the world once the world adds it.
     */
    public Entity(Location location) {
        this.location = location;
    }

    /** @return Where the entity stands. */
    public Location getLocation() {
        return location;
    }
}
