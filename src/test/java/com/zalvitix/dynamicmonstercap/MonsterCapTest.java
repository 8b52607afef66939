/*
 * Checks that monster spawns in an enabled world are cancelled at the cap, while other creatures
 * and other worlds are left alone.
 */
package com.zalvitix.dynamicmonstercap;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import standin.GameServer;

/**
 * Monster spawns in a managed world stop at base + increment for each player who is not a ghost;
 * other creatures still spawn.
 */
public class MonsterCapTest extends ServerTest {

    @Test
    public void spawnsStopAtTheCapOfPlayersLessGhosts() throws Exception {
        GameServer server = start(config("{monster-cap: {base: 1, player-increment: 1}, ghost-players: ['" + GHOST + "']}"),
                "world");
        run(server, "join Alex world 0 64 0", "join Ghost world 0 64 0");
        // Cap is 1 + 1 × Alex = 2, as Ghost is not counted: two monsters pass, the third is
        // cancelled, and the animal passes though the cap is full.
        assertEquals(List.of("spawned", "spawned", "cancelled", "spawned"), run(server, "spawn world 0 64 0",
                "spawn world 0 64 0", "spawn world 0 64 0", "spawn world 0 64 0 NATURAL animal"));
    }

    @Test
    public void worldNotEnabledIsNeverTouched() throws Exception {
        GameServer server = start("config-version: '1.1'\nenabled-worlds: [world]\nworld-configuration:\n"
                + "  world_nether: {monster-cap: {base: 0, player-increment: 0}}\n", "world", "world_nether");
        // Cap 0 would cancel this spawn, but world_nether is not in enabled-worlds.
        assertEquals(List.of("spawned"), server.run("spawn world_nether 0 64 0"));
    }
}
