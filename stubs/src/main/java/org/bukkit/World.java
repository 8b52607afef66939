/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A loaded world and the entities in it.
 */
public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();

    /**
     * Makes an empty world.
     */
    public World(String name) {
        this.name = name;
    }

    /** @return The world's name. */
    public String getName() {
        return name;
    }

    /**
     * Puts an entity into this world.
     *
     * @param entity The entity, located in this world.
     */
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    /**
     * @return The players in this world.
     */
    public List<Player> getPlayers() {
        return getEntitiesByClass(Player.class);
    }

    /**
     * @param type The type of entity.
     * @return The entities of this world that are of that type.
     */
    public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : entities) {
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * @return The entities of this world no farther from the location than the given distance on
     *         each axis.
     */
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                found.add(entity);
            }
        }
        return found;
    }
}
