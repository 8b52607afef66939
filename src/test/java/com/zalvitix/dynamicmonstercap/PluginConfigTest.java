/*
 * Checks how config.yml is read: each test writes a file into a fresh folder, starts a GameServer,
 * then looks at the log and at spawns or /dmc. Wrong values are logged and mended, and the server
 * still runs.
 */
package com.zalvitix.dynamicmonstercap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import standin.GameServer;

/**
 * config.yml is read per world at each start; wrong values are logged and mended.
 */
public class PluginConfigTest extends ServerTest {

    @Test
    public void editsAreHonouredPerWorldOnTheNextStart() throws Exception {
        // The first start writes the default config; the second start overwrites it, so the new
        // settings must be read afresh.
        start(null, "world");
        GameServer server = start("config-version: '1.1'\nenabled-worlds: [missing, world, world_nether]\n"
                + "world-configuration:\n  world: {monster-cap: {base: 3, player-increment: 0}}\n"
                + "  world_nether: {monster-cap: {base: 1, player-increment: 0}}\n", "world", "world_nether");
        // Caps count per world: nether's first spawn fills its cap of 1, world's cap of 3 lets one
        // through, and the second nether spawn is cancelled. The world "missing" is listed but
        // never loaded.
        assertEquals(List.of("spawned", "spawned", "cancelled"),
                run(server, "spawn world_nether 0 0 0", "spawn world 0 0 0", "spawn world_nether 0 0 0"));
    }

    @Test
    public void negativeCapValuesAreLoggedAndTakenAsZero() throws Exception {
        GameServer server = start(config("{monster-cap: {base: -5, player-increment: -3}}"), "world");
        assertTrue(log.toString().contains("base-cap has to be positive in config.yml."));
        assertTrue(log.toString().contains("player-increment has to be positive in config.yml."));
        run(server, "join Alex world 0 64 0", "op Alex");
        // Both values are taken as 0, so Alex adds nothing to the cap.
        assertEquals(List.of("[DMC] Current monsters/cap on world is: 0/0"), server.run("as Alex /dmc"));
    }

    @Test
    public void negativeRadiiAreLoggedAndMadePositive() throws Exception {
        GameServer server = start(config("{monster-area: {enabled: true, ground-level: 50, sky-level: 100,"
                + " overground: {vertical-radius: -10, horizontal-radius: -20}}}"), "world");
        assertTrue(log.toString().contains("radius values must be positive in config.yml."));
        server.run("join Alex world 0 64 0");
        // Radii become 10 and 20; Alex at height 64 is overground, and the spawn is 19 across and
        // 9 up, inside both.
        assertEquals(List.of("spawned"), server.run("spawn world 19 73 0"));
    }

    @Test
    public void skyLevelUnderGroundLevelIsLoggedAndRaisedToIt() throws Exception {
        GameServer server = start(config("{monster-area: {enabled: true, ground-level: 80, sky-level: 40,"
                + " overground: {vertical-radius: 1, horizontal-radius: 1},"
                + " sky: {vertical-radius: 10, horizontal-radius: 10}}}"), "world");
        assertTrue(log.toString().contains("sky-level has to be greaater than ground-level in config.yml."));
        server.run("join Alex world 0 80 0");
        // Sky level is raised to 80, so Alex at 80 is in the sky band: the spawn, 5 off on each
        // axis, fits its radius of 10 but not the overground radius of 1.
        assertEquals(List.of("spawned"), server.run("spawn world 5 85 5"));
    }

    @Test
    public void wrongOrMissingVersionManagesNoWorld() throws Exception {
        String settings = "enabled-worlds: [world]\nworld-configuration:\n  world: {monster-cap: {base: 0}}\n";
        for (String config : List.of("config-version: '1.0'\n" + settings, settings)) {
            // Clears the log of the loop's earlier start, so the check sees only this one.
            log.reset();
            GameServer server = start(config, "world");
            assertTrue(log.toString().contains("The version of config.yml is unsupported"));
            // Base 0 would cancel this spawn, so its passing shows the world is unmanaged.
            assertEquals(List.of("spawned"), server.run("spawn world 0 64 0"));
        }
    }

    @Test
    public void malformedGhostEndsTheListButKeepsEarlierGhosts() throws Exception {
        GameServer server = start(config("{monster-cap: {base: 0, player-increment: 1},"
                + " ghost-players: ['" + GHOST + "', 'not-a-uuid', '" + ALEX + "']}"), "world");
        assertTrue(log.toString().contains("config.yml is corrupt, loaded default configs instead."));
        run(server, "join Ghost world 0 64 0", "join Alex world 0 64 0", "op Alex");
        // Only Ghost is kept as a ghost; Alex, listed after the bad entry, counts, so cap = 0 + 1
        // × Alex = 1.
        assertEquals(List.of("[DMC] Current monsters/cap on world is: 0/1"), server.run("as Alex /dmc"));
    }
}
