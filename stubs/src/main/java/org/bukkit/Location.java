/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit;

/**
 * A point in a world.
 */
public class Location {

    private final World world;
    private final double x;
    private final double y;
    private final double z;

    /**
     * Makes the point (x, y, z) of the world.
     */
    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** @return The world of this point. */
    public World getWorld() {
        return world;
    }

    /** @return The X coordinate. */
    public double getX() {
        return x;
    }

    /** @return The Y coordinate, the height. */
    public double getY() {
        return y;
    }

    /** @return The Z coordinate. */
    public double getZ() {
        return z;
    }
}
