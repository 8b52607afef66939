/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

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

    private final Entity entity;
    private final SpawnReason spawnReason;
    private boolean cancelled;

    /**
     * Makes the event of the creature's spawn where it stands.
     */
    public CreatureSpawnEvent(Entity entity, SpawnReason spawnReason) {
        this.entity = entity;
        this.spawnReason = spawnReason;
    }

    /** @return The creature that spawns. */
    public Entity getEntity() {
        return entity;
    }

    /** @return Where the creature spawns. */
    public Location getLocation() {
        return entity.getLocation();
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
