/*
 * Checks the first start without a config.yml: the plug-in writes the bundled one, logs that it is
 * enabled, and manages world.
 */
package com.zalvitix.dynamicmonstercap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

import standin.GameServer;

/**
 * The server loads and enables the plug-in from plugin.yml.
 */
public class StartTest extends ServerTest {

    @Test
    public void firstStartWritesConfigAndManagesItsWorlds() throws Exception {
        GameServer server = start(null, "world", "world_nether");
        assertTrue(new File(folder.getRoot(), "plugins/DynamicMonsterCap/config.yml").isFile());
        assertTrue(log.toString().contains("[DynamicMonsterCap] Plugin enabled!"));
        run(server, "join Alex world 0 64 0", "op Alex");
        // No file was written by the test, so the cap of 40 with one player comes from the bundled
        // config.
        assertEquals(List.of("[DMC] Current monsters/cap on world is: 0/40"), server.run("as Alex /dmc"));
    }
}
