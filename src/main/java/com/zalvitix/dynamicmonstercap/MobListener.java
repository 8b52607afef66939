package com.zalvitix.dynamicmonstercap;

import org.bukkit.World;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * The MobListener class implements the monster spawn events. Cancels a spawn
 * upon triggering a rule.
 *
 */
public class MobListener implements Listener {

    private PluginConfig pluginConfig;
    private MonsterCap monsterCap;
    private MonsterArea monsterArea;

    public MobListener(PluginConfig pluginConfig, MonsterCap monsterCap, MonsterArea monsterArea) {
        this.pluginConfig = pluginConfig;
        this.monsterCap = monsterCap;
        this.monsterArea = monsterArea;
    }

    /**
     * Worlds without a profile and creatures that are no monsters are left alone. Spawner spawns
     * pass when the world ignores spawners. Any other spawn is cancelled when the world is at its
     * cap or lies outside every player's area.
     */
    @EventHandler
    public void onCreatureSpawnEvent(CreatureSpawnEvent e) {
        if (e == null) {
            throw new NullPointerException();
        }
        World world = e.getLocation().getWorld();
        if (pluginConfig.get(world) == null || !(e.getEntity() instanceof Monster)) {
            return;
        } else if (pluginConfig.get(world).ignoreSpawners() &&
                e.getSpawnReason().equals(CreatureSpawnEvent.SpawnReason.SPAWNER)) {
            return;
        } else if (monsterCap.isWorldFull(world) || !monsterArea.isInsideArea(e.getLocation())) {
            e.setCancelled(true);
        }
    }
}
