package com.zalvitix.dynamicmonstercap;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import standin.GameServer;

/**
 * With the area on, spawns pass only within the radii of a player's height band.
 */
public class MonsterAreaTest extends ServerTest {

    @Test
    public void spawnPassesOnlyWithinTheRadiiOfThePlayersBand() throws Exception {
        GameServer server = start(config("{monster-cap: {base: 100}, monster-area: {enabled: true,"
                + " ground-level: 50, sky-level: 100, underground: {vertical-radius: 4, horizontal-radius: 8},"
                + " overground: {vertical-radius: 10, horizontal-radius: 20},"
                + " sky: {vertical-radius: 30, horizontal-radius: 40}}, ghost-players: ['" + GHOST + "']}"), "world");
        run(server, "join Miner world 0 10 0", "join Walker world 1000 64 0", "join Flyer world 2000 150 0",
                "join Edge world 3000 50 0", "join Top world 4000 100 0", "join Ghost world 5000 64 0");
        assertEquals(List.of("spawned", "cancelled", "spawned", "cancelled", "spawned", "cancelled"),
                run(server, "spawn world 7 13 0", "spawn world 0 14 0", "spawn world 1019 73 0",
                        "spawn world 1000 64 20", "spawn world 2039 179 0", "spawn world 2000 180 0"));
        // A player at ground level is overground, one at sky level is in the sky; a ghost has no area.
        assertEquals(List.of("spawned", "spawned", "cancelled"),
                run(server, "spawn world 3000 59 0", "spawn world 4000 125 0", "spawn world 5000 64 0"));
    }

    @Test
    public void positionDoesNotMatterWithTheAreaOff() throws Exception {
        GameServer server = start(config("{monster-area: {enabled: false}}"), "world");
        server.run("join Alex world 0 64 0");
        assertEquals(List.of("spawned"), server.run("spawn world 9000 0 9000"));
    }
}
