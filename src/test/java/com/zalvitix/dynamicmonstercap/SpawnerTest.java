/*
 * Checks spawner spawns in a world where cap 0 and an area with no players cancel every counted
 * spawn.
 */
package com.zalvitix.dynamicmonstercap;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import standin.GameServer;

/**
 * Spawner spawns pass over the cap and outside the area only when always-allow is set.
 */
public class SpawnerTest extends ServerTest {

    /**
     * Left open after always-allow, so each test appends the value and the closing braces.
     */
    private static final String FULL_WORLD = "{monster-cap: {base: 0, player-increment: 0},"
            + " monster-area: {enabled: true}, monster-spawners: {always-allow: ";

    @Test
    public void alwaysAllowLetsSpawnerSpawnsPass() throws Exception {
        GameServer server = start(config(FULL_WORLD + "true}}"), "world");
        // With always-allow the spawner spawn passes, while a natural one is still cancelled.
        assertEquals(List.of("spawned", "cancelled"),
                run(server, "spawn world 0 64 0 SPAWNER", "spawn world 0 64 0 NATURAL"));
    }

    @Test
    public void withoutAlwaysAllowSpawnersCountLikeAnySpawn() throws Exception {
        GameServer server = start(config(FULL_WORLD + "false}}"), "world");
        assertEquals(List.of("cancelled"), server.run("spawn world 0 64 0 SPAWNER"));
    }
}
