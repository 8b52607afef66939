package com.zalvitix.dynamicmonstercap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.GameServer;

/**
 * Starts the plug-in through the stand-in server, each test in a folder of its own.
 */
public abstract class ServerTest {

    /** UUID of the player Ghost, as the server derives it from the name. */
    protected static final String GHOST = "48f83307-567a-33d7-8604-3b22ee4c1b84";
    /** UUID of the player Alex. */
    protected static final String ALEX = "36532b5e-c442-3dbb-a24c-c7e55d0f979a";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The server's log lines, the plug-in's included. */
    protected final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /**
     * Writes config.yml into the plug-in's data folder, unless it is null, then starts a server.
     */
    protected GameServer start(String config, String... worlds) throws Exception {
        File file = new File(folder.getRoot(), "plugins/DynamicMonsterCap/config.yml");
        if (config != null) {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config);
        }
        return new GameServer(folder.getRoot(), new PrintStream(log, true), worlds);
    }

    /**
     * @param world The settings of the world "world", in YAML's flow style.
     * @return A config.yml that manages "world" alone.
     */
    protected static String config(String world) {
        return "config-version: '1.1'\nenabled-worlds: [world]\nworld-configuration:\n  world: " + world + "\n";
    }

    /**
     * @return Every line the server answers to the console lines, in order.
     */
    protected static List<String> run(GameServer server, String... lines) {
        List<String> answers = new ArrayList<String>();
        for (String line : lines) {
            answers.addAll(server.run(line));
        }
        return answers;
    }
}
