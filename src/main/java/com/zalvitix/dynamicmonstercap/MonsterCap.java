/*
 * Computes a world's monster cap from its profile as the base cap plus the player increment for
 * each non-ghost player in that world. It also reports whether the world's current monster count
 * has reached that cap. Every call re-reads the world's players and entities, so the cap follows
 * players joining, leaving or changing worlds.
 */
package com.zalvitix.dynamicmonstercap;

import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

/**
 * The Monster cap defines the total number of monsters. This is the core
 * of the plugin. Caps change according to the world's player count.
 *
 */
public class MonsterCap {

    private PluginConfig pluginConfig;

    public MonsterCap(PluginConfig pluginConfig) {
        this.pluginConfig = pluginConfig;
    }

    public boolean isWorldFull(World world) {
        if (world == null) {
            throw new NullPointerException();
        }
        // Worlds without a profile are never full. getCap reads the profile without a null check,
        // so this test must come before it.
        if (pluginConfig.get(world) == null) {
            return false;
        }
        int monstersInWorld = world.getEntitiesByClass(Monster.class).size();
        int cap = getCap(world);
        // Uses >= so the world counts as full once it holds exactly the cap.
        return monstersInWorld >= cap;
    }

    public int getCap(World world) {
        if (world == null) {
            throw new NullPointerException();
        }
        PluginConfig.WorldProfile worldConfig = pluginConfig.get(world);
        List<Player> players = world.getPlayers();
        int initialCap = worldConfig.getInitialCap();
        int playerIncrement = worldConfig.getPlayerIncrement();
        int numberOfPlayers = players.size();
        // Ghost players are taken out of the count. With base 20, increment 20 and three players
        // of whom one is a ghost, the cap is 20 + 2*20 = 60.
        for (Player player : players) {
            if (worldConfig.isGhostPlayer(player)) {
                numberOfPlayers--;
            }
        }
        return initialCap + numberOfPlayers*playerIncrement;
    }
}
