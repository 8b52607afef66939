/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A hostile mob.
 */
public class Monster extends Entity {

    /**
     * Makes a monster at the location.
     */
    public Monster(Location location) {
        super(location);
    }
}
