/*
 * Stand-in for the game server (see README): it loads empty worlds, loads and enables the plug-in
 * from its plugin.yml, and plays the host from console lines. No real game runs here.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A game server with empty worlds and the plug-in on its class path. Console lines let players
 * join, make them operators, try spawns of monsters or animals and run commands.
 */
public class GameServer implements Server {

    private final Map<String, World> worlds = new HashMap<String, World>();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<String> reply = new ArrayList<String>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            reply.add(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final JavaPlugin plugin;

    /**
     * Loads the worlds, then loads and enables the plug-in that plugin.yml names, with the data
     * folder plugins/NAME/ under the folder. The server's log, the plug-in's included, goes to
     * the console.
     *
     * @param folder The server's folder.
     * @param log Where the log lines go.
     * @param worldNames The worlds to load.
     */
    public GameServer(File folder, PrintStream log, String... worldNames) throws ReflectiveOperationException {
        for (String name : worldNames) {
            worlds.put(name, new World(name));
        }
        Bukkit.setServer(this);
        Logger logger = Logger.getLogger("Minecraft");
        logger.setUseParentHandlers(false);
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
                log.flush();
            }

            @Override
            public void close() {
            }
        });
        Map<String, Object> description;
        try (InputStream input = GameServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        List<String> commandNames = new ArrayList<String>();
        for (Object name : commands.keySet()) {
            commandNames.add(name.toString());
        }
        plugin.initialize(new File(folder, "plugins/" + description.get("name")), commandNames);
        plugin.onEnable();
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Runs one console line.
     *
     * @param line The line, such as "spawn world 0 64 0".
     * @return What the server answers, one line each.
     */
    public List<String> run(String line) {
        reply.clear();
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join":
                    join(words[1], location(words, 2));
                    break;
                case "op":
                    player(words[1]).setOp(true);
                    reply.add(words[1] + " is now a server operator");
                    break;
                case "spawn":
                    Location location = location(words, 1);
                    spawn(words.length > 6 && words[6].equals("animal") ? new Entity(location) : new Monster(location),
                            words.length > 5 ? SpawnReason.valueOf(words[5]) : SpawnReason.NATURAL);
                    break;
                case "as":
                    command(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                    break;
                default:
                    command(console, words);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            String reason = e instanceof IndexOutOfBoundsException ? "too few words" : e.getMessage();
            reply.add("Cannot read \"" + line.trim() + "\": " + reason);
        }
        List<String> lines = new ArrayList<String>();
        for (String message : reply) {
            lines.add(message.replaceAll("\u00a7.", ""));
        }
        return lines;
    }

    private void join(String name, Location location) {
        if (players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is already online");
        }
        // As in offline mode, the UUID follows from the name, so it is the same every run.
        UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Player player = new Player(uniqueId, location, reply::add);
        players.put(name, player);
        location.getWorld().addEntity(player);
        reply.add(name + " joined with UUID " + uniqueId);
    }

    private void spawn(Entity creature, SpawnReason reason) {
        CreatureSpawnEvent event = new CreatureSpawnEvent(creature, reason);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            reply.add("cancelled");
        } else {
            creature.getLocation().getWorld().addEntity(creature);
            reply.add("spawned");
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].startsWith("/") ? words[0].substring(1) : "";
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            throw new IllegalArgumentException("unknown command");
        }
        command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    private Player player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return players.get(name);
    }

    private Location location(String[] words, int first) {
        World world = worlds.get(words[first]);
        if (world == null) {
            throw new IllegalArgumentException("no world " + words[first] + " is loaded");
        }
        return new Location(world, Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]),
                Double.parseDouble(words[first + 3]));
    }

    /**
     * Starts the server in the working folder with the worlds named, or "world", then runs
     * console lines from standard input until its end or "stop".
     *
     * @param args The worlds to load.
     */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        GameServer server = new GameServer(new File("."), System.out, args.length == 0 ? new String[] {"world"} : args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            if (!line.isBlank()) {
                for (String answer : server.run(line)) {
                    System.out.println(answer);
                }
            }
        }
    }
}
