package com.zalvitix.dynamicmonstercap;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * The MonsterArea class checks whether a monster spawn location lies close enough
 * to a non-ghost player. The allowed box around a player depends on whether the
 * player is below the ground level, between the ground and sky level, or above the
 * sky level, each with its own configurable vertical and horizontal radius.
 *
 */
public class MonsterArea {

    private PluginConfig pluginConfig;

    public MonsterArea(PluginConfig pluginConfig) {
        this.pluginConfig = pluginConfig;
    }

    /**
     * Returns true when area limiting is off or the world has no profile, so those worlds never
     * block spawns by area.
     */
    public boolean isInsideArea(Location loc) {
        boolean isInArea = false;
        World world = loc.getWorld();
        PluginConfig.WorldProfile worldConfig = pluginConfig.get(world);
        if (worldConfig == null || !worldConfig.isAreaEnabled()) {
            return true;
        }

        // Only players within 128 blocks horizontally and 512 blocks vertically of the spawn are
        // considered. Radii set larger than this never make the area wider.
        Collection<Entity> nearEntities = world.getNearbyEntities(loc, 128, 512, 128);
        for (Entity entity : nearEntities) {
            if (entity instanceof Player) {
                if (pluginConfig.get(world).isGhostPlayer((Player)entity)) {
                    continue;
                }
                Player victim = (Player)entity;
                Location victimLoc = victim.getLocation();
                double victimY = victimLoc.getY();
                double victimX = victimLoc.getX();
                double victimZ = victimLoc.getZ();
                double distY = Math.abs(victimY - loc.getY());
                double distX = Math.abs(victimX - loc.getX());
                double distZ = Math.abs(victimZ - loc.getZ());
                int maxRadiusY = 0;
                int maxRadiusXZ = 0;
                // The height band comes from the player's Y, not the monster's. A player exactly
                // at ground level counts as overground, and one exactly at sky level counts as
                // sky.
                if (victimY < worldConfig.getGroundLevel()) {
                    maxRadiusY = worldConfig.getUndergroundY();
                    maxRadiusXZ = worldConfig.getUndergroundXZ();
                } else if (victimY < worldConfig.getSkyLevel()) {
                    maxRadiusY = worldConfig.getOvergroundY();
                    maxRadiusXZ = worldConfig.getOvergroundXZ();
                } else {
                    maxRadiusY = worldConfig.getSkyY();
                    maxRadiusXZ = worldConfig.getSkyXZ();
                }
                // The comparisons are strict, so a radius of 0 allows nothing and a radius of 16
                // allows offsets just under 16 blocks. One matching player is enough.
                if (distY < maxRadiusY && distX < maxRadiusXZ && distZ < maxRadiusXZ) {
                    isInArea = true;
                }
            }
        }
        return isInArea;
    }
}
