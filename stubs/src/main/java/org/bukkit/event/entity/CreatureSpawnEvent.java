/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.event.entity;

import org.bukkit.Location;

/**
 * A creature is about to spawn; a cancelled spawn does not happen.
 */
public class CreatureSpawnEvent {

    /**
     * Why a creature spawns.
     */
    public enum SpawnReason {
        NATURAL,
        SPAWNER
    }

    private final Location location;
    private final SpawnReason spawnReason;
    private boolean cancelled;

    /**
     * Makes the event of a spawn at the location.
     */
    public CreatureSpawnEvent(Location location, SpawnReason spawnReason) {
        this.location = location;
        this.spawnReason = spawnReason;
    }

    /** @return Where the creature spawns. */
    public Location getLocation() {
        return location;
    }

    /** @return Why the creature spawns. */
    public SpawnReason getSpawnReason() {
        return spawnReason;
    }

    /** @return Whether the spawn is cancelled. */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * @param cancel Whether the spawn is cancelled.
     */
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
