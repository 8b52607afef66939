/*
 * Checks the /dmc report: each test starts a GameServer from a config.yml, drives it with console
 * lines and compares the chat lines it answers. Permission comes only from op, since a Player
 * holds every permission when op and none otherwise.
 */
package com.zalvitix.dynamicmonstercap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import standin.GameServer;

/**
 * /dmc reports each managed world's monsters and cap to players allowed to ask.
 */
public class DmcCommandTest extends ServerTest {

    @Test
    public void reportsEachWorldToAPermittedPlayer() throws Exception {
        GameServer server = start(config("{monster-cap: {base: 5, player-increment: 2}}"), "world");
        run(server, "join Alex world 0 64 0", "op Alex", "spawn world 0 64 0");
        // Cap 7 is base 5 plus 2 for Alex, the one player; the single spawn makes 1 monster.
        assertEquals(List.of("[DMC] Current monsters/cap on world is: 1/7"), server.run("as Alex /dmc"));
    }

    @Test
    public void spawnerWarningComesFirstAndWorldLinesAreAligned() throws Exception {
        GameServer server = start("config-version: '1.1'\nenabled-worlds: [world, world_nether]\n"
                + "world-configuration:\n  world_nether: {monster-spawners: {always-allow: true}}\n",
                "world", "world_nether");
        run(server, "join Alex world 0 64 0", "op Alex");
        List<String> lines = server.run("as Alex /dmc");
        assertEquals(List.of("[DMC] Monster numbers can exceed cap if spawners", "|       are ignored on a world."),
                lines.subList(0, 2));
        // Only these two lines are checked, not their order; world has no section of its own here,
        // yet it shows 40.
        assertTrue(lines.containsAll(List.of("|       Current monsters/cap on world is: 0/40",
                "|       Current monsters/cap on world_nether is: 0/0")));
        assertEquals(4, lines.size());
    }

    @Test
    public void othersGetNoReport() throws Exception {
        GameServer server = start(null, "world");
        server.run("join Bob world 0 64 0");
        // Bob is not op, so he is refused; the console's /dmc gets no answer at all.
        assertEquals(List.of("[DMC] No permission."), server.run("as Bob /dmc"));
        assertEquals(List.of(), server.run("/dmc"));
    }
}
