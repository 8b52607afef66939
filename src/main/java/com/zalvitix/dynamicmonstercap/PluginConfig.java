package com.zalvitix.dynamicmonstercap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * The PluginConfig class loads the configuration of the plugin and stores it
 * per world.
 *
 */
public class PluginConfig {

    /** The expected config-version. */
    public static final String CONFIG_VERSION = "1.1";


    private Plugin plugin;
    /**
     * Holds one profile per enabled world that was loaded when the configuration was read. The
     * rest of the plugin treats a world without an entry as unmanaged.
     */
    private Map<World, WorldProfile> worldProfiles;


    public PluginConfig(Plugin plugin) {
        this.plugin = plugin;
        this.worldProfiles = new HashMap<World, WorldProfile>();
    }

    /**
     * Returns the array of set worlds with a configuration profile.
     *
     * @return The array of worlds with a configuration profile.
     */
    public World[] getWorlds() {
        // The array is sized first so that toArray fills it in place. The order follows the
        // HashMap and is not stable between calls.
        World[] worlds = new World[worldProfiles.size()];
        worldProfiles.keySet().toArray(worlds);
        return worlds;
    }

    /**
     * Returns the configuration profile corresponding to this world. The method expects
     * a valid world.
     *
     * @param world The world to retrieve the configuration profile.
     * @return The configuration profile.
     */
    public WorldProfile get(World world) {
        // Returns null for any world without a profile. Callers take null to mean the plugin
        // leaves that world alone.
        if (worldProfiles.containsKey(world)) {
            return worldProfiles.get(world);
        }
        return null;
    }

    /**
     * Loads (parses) the configuration file. If there is an incorrect parameter or the
     * file is corrupt due to an unexpected exception it will continue work with default
     * parameters.
     *
     * This methods checks the parameters a made sure they are within range. Other
     * parameters like boolean parsers will continue to throw an exception but some
     * imprecision is expected.
     *
     */
    public void load() {
        Set<World> worlds = new HashSet<World>();

        // Keys missing from the file fall back to the defaults bundled with the plugin. The
        // default file is only written when none exists yet, and before getConfig first reads it,
        // so the first start reads the written file.
        plugin.saveDefaultConfig();
        plugin.getConfig().options().copyDefaults(true);

        String configVersion = plugin.getConfig().getString("config-version", "0.0");
        // A version mismatch stops loading before any world is added, so no world is managed. The
        // default "0.0" means a file without the key is rejected too.
        if (!CONFIG_VERSION.equals(configVersion)) {
            plugin.log("The version of config.yml is unsupported, please delete config.yml and restart the server.");
            return;
        }

        // Check world names
        try {
            List<String> worldNames = plugin.getConfig().getStringList("enabled-worlds");
            for (String name : worldNames) {
                // Names of worlds that are not loaded on the server are skipped without a message.
                World world = Bukkit.getWorld(name);
                if (world != null) {
                    worlds.add(world);
                }
            }
        } catch (Exception e) {
            plugin.getConfig().options().copyDefaults();
            plugin.log("config.yml is corrupt, loaded default configs instead. Delete or fix config.yml.");
            // After this failure the set is empty, so no world gets a profile.
            worlds = new HashSet<World>();
        }

        for (World world : worlds) {
            String worldName = world.getName();
            // The profile starts with the WorldProfile defaults, and each setter below replaces
            // one value. If parsing fails part-way, values set before the failure stay and the
            // rest keep their defaults.
            WorldProfile worldProfile = new WorldProfile();
            try {
                // Check monster cap numbers
                int baseCap = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-cap.base");
                int playerIncrement = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-cap.player-increment");
                // Negative cap values are logged and clamped to zero here, because the setters
                // throw on negatives.
                if (baseCap < 0) {
                    plugin.log("base-cap has to be positive in config.yml.");
                    baseCap = 0;
                }
                if (playerIncrement < 0) {
                    plugin.log("player-increment has to be positive in config.yml.");
                    playerIncrement = 0;
                }
                worldProfile.setInitialCap(baseCap);
                worldProfile.setPlayerIncrement(playerIncrement);

                // Check monster area
                boolean areaIsEnabled = plugin.getConfig().getBoolean
                        ("world-configuration." + worldName + ".monster-area.enabled");
                worldProfile.enableArea(areaIsEnabled);
                int groundLevel = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.ground-level");
                int skyLevel = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.sky-level");
                // A sky level below the ground level is raised to the ground level. This leaves
                // the overground band empty, so players are either underground or in the sky.
                if (skyLevel < groundLevel) {
                    plugin.log("sky-level has to be greaater than ground-level in config.yml.");
                    skyLevel = groundLevel;
                }
                // Ground level has to be set before sky level, because setSkyLevel compares
                // against the stored ground level.
                worldProfile.setGroundLevel(groundLevel);
                worldProfile.setSkyLevel(skyLevel);
                int undergroundY = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.underground.vertical-radius");
                int undergroundXZ = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.underground.horizontal-radius");
                int overgroundY = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.overground.vertical-radius");
                int overgroundXZ = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.overground.horizontal-radius");
                int skyY = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.sky.vertical-radius");
                int skyXZ = plugin.getConfig().getInt
                        ("world-configuration." + worldName + ".monster-area.sky.horizontal-radius");
                // Negative radii are made positive rather than zeroed, e.g. -16 becomes 16.
                // Integer.MIN_VALUE stays negative under Math.abs, so the setter throws and the
                // catch below handles it.
                if (undergroundY < 0 || undergroundXZ < 0 || overgroundY < 0 || overgroundXZ < 0 ||
                        skyY < 0 || skyXZ < 0) {
                    plugin.log("radius values must be positive in config.yml.");
                    undergroundY = Math.abs(undergroundY);
                    undergroundXZ = Math.abs(undergroundXZ);
                    overgroundY = Math.abs(overgroundY);
                    overgroundXZ = Math.abs(overgroundXZ);
                    skyY = Math.abs(skyY);
                    skyXZ = Math.abs(skyXZ);
                }
                worldProfile.setUndergroundY(undergroundY);
                worldProfile.setUndergroundXZ(undergroundXZ);
                worldProfile.setOvergroundY(overgroundY);
                worldProfile.setOvergroundXZ(overgroundXZ);
                worldProfile.setSkyY(skyY);
                worldProfile.setSkyXZ(skyXZ);

                // Check monster spawners
                boolean ignoreSpawners = plugin.getConfig().getBoolean
                        ("world-configuration." + worldName + ".monster-spawners.always-allow");
                worldProfile.ignoreSpawners(ignoreSpawners);

                // Check if the list of ghost players is valid
                List<String> ghostUUIDs = plugin.getConfig().getStringList
                        ("world-configuration." + worldName + ".ghost-players");
                for (String ghost : ghostUUIDs) {
                    // UUID.fromString throws on a malformed entry. The catch below then ends
                    // parsing for this world, and ghosts added before that entry are kept.
                    UUID ghostUUID = UUID.fromString(ghost);
                    worldProfile.addGhostUUID(ghostUUID);
                }
            } catch (Exception e) {
                plugin.getConfig().options().copyDefaults();
                // The world still gets a profile below, built from the values set before the
                // failure.
                plugin.log("config.yml is corrupt, loaded default configs instead. Delete or fix config.yml.");
            }
            // Every enabled world that exists gets a profile, even when parsing its settings
            // threw.
            worldProfiles.put(world, worldProfile);
        }
    }



    /**
     * Contains the configuration of a world.
     *
     * The monster area is disabled by default.
     *
     */
    class WorldProfile {
        /**
         * Defaults used when a world's settings fail to parse: a cap of 20 plus 20 per player,
         * with the area off. Levels and radii default to zero.
         */
        private int initialCap = 20;
        private int playerIncrement = 20;
        private boolean areaIsEnabled = false;
        private int groundLevel;
        private int skyLevel;
        private int undergroundY;
        private int undergroundXZ;
        private int overgroundY;
        private int overgroundXZ;
        private int skyY;
        private int skyXZ;
        private boolean ignoreSpawners;
        private Set<UUID> ghostPlayers = new HashSet<UUID>();

        /**
         * Only PluginConfig creates profiles.
         */
        private WorldProfile() {}


        /**
         * @return The base monster cap per world.
         */
        public int getInitialCap() {
            return initialCap;
        }

        /**
         * @return How many monsters get added to the cap per player online in the world.
         */
        public int getPlayerIncrement() {
            return playerIncrement;
        }

        /**
         * @return Whether the area is enabled for this world.
         */
        public boolean isAreaEnabled() {
            return areaIsEnabled;
        }

        /**
         * @return The ground level.
         */
        public int getGroundLevel() {
            return groundLevel;
        }

        /**
         * @return The sky level.
         */
        public int getSkyLevel() {
            return skyLevel;
        }

        /**
         * @return The underground Y radius.
         */
        public int getUndergroundY() {
            return undergroundY;
        }

        /**
         * @return The underground XZ radius.
         */
        public int getUndergroundXZ() {
            return undergroundXZ;
        }

        /**
         * @return The Y radius for the space between the ground level and the sky
         */
        public int getOvergroundY() {
            return overgroundY;
        }

        /**
         * @return The XZ radius for the space between the ground level and the sky
         */
        public int getOvergroundXZ() {
            return overgroundXZ;
        }

        /**
         * @return The vertical radius for the sky monster area
         */
        public int getSkyY() {
            return skyY;
        }

        /**
         * @return The horizontal radius for the sky monster area
         */
        public int getSkyXZ() {
            return skyXZ;
        }

        /**
         * @return Whether spawners will ignore the cap plugin restrictions
         */
        public boolean ignoreSpawners() {
            return ignoreSpawners;
        }

        /**
         * Gets whether the player is configured to be a "ghost" meaning that
         * detecting monsters will ignore their location. The player must be
         * online.
         *
         * @param player The player to check if it's a ghost.
         * @return Whether the player is a ghost.
         */
        public boolean isGhostPlayer(Player player) {
            // Ghosts are matched by UUID, so a ghost stays a ghost after a name change.
            return ghostPlayers.contains(player.getUniqueId());
        }

        /**
         * Sets the value for the base monster cap. Expects a positive value.
         *
         * @param cap The monster cap.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setInitialCap(int cap) {
            // The loader clamps negatives before calling, so values from config.yml never reach
            // this throw.
            if (cap < 0) {
                throw new IllegalArgumentException();
            }
            this.initialCap = cap;
        }

        /**
         * Sets the value for the player increment. Expects a positive value.
         *
         * @param increment The player increment.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setPlayerIncrement(int increment) {
            if (increment < 0) {
                throw new IllegalArgumentException();
            }
            this.playerIncrement = increment;
        }

        /**
         * Enables the monster area method.
         *
         * @param enable If the area is to be enabled.
         */
        public void enableArea(boolean enable) {
            this.areaIsEnabled = enable;
        }

        /**
         * Sets the ground level. Overrides illegal ground levels with zero.
         *
         * @param level The ground level.
         */
        public void setGroundLevel(int level) {
            // Levels outside 0 to 255 become 0, e.g. both 300 and -5 give 0.
            if (level < 0 || level > 255) {
                level = 0;
            }
            this.groundLevel = level;
        }

        /**
         * Sets the sky level. Has to be greater than the ground level.
         *
         * @param level The sky level.
         */
        public void setSkyLevel(int level) {
            // An out-of-range sky level falls back to the stored ground level, e.g. ground 60 with
            // sky 300 gives sky 60.
            if (level < groundLevel || level > 255) {
                level = groundLevel;
            }
            this.skyLevel = level;
        }

        /**
         * Sets the underground vertical radius. Expects a positive integer.
         *
         * @param radius The underground vertical radius.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setUndergroundY(int radius) {
            // The loader turns negative radii positive before calling, so this throw only fires
            // for values Math.abs cannot make positive.
            if (radius < 0) {
                throw new IllegalArgumentException();
            }
            this.undergroundY = radius;
        }

        /**
         * Sets the underground horizontal radius. Expects a positive integer.
         *
         * @param radius The underground horizontal radius.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setUndergroundXZ(int radius) {
            if (radius < 0) {
                throw new IllegalArgumentException();
            }
            this.undergroundXZ = radius;
        }

        /**
         * Sets the overground vertical radius. Expects a positive integer.
         *
         * @param radius The overground vertical radius.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setOvergroundY(int radius) {
            if (radius < 0) {
                throw new IllegalArgumentException();
            }
            this.overgroundY = radius;
        }

        /**
         * Sets the overground horizontal radius. Expects a positive integer.
         *
         * @param radius The overground horizontal radius.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setOvergroundXZ(int radius) {
            if (radius < 0) {
                throw new IllegalArgumentException();
            }
            this.overgroundXZ = radius;
        }

        /**
         * Sets the sky vertical radius. Expects a positive integer.
         *
         * @param radius The sky vertical radius.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setSkyY(int radius) {
            if (radius < 0) {
                throw new IllegalArgumentException();
            }
            this.skyY = radius;
        }

        /**
         * Sets the sky horizontal radius. Expects a positive integer.
         *
         * @param radius The sky horizontal radius.
         * @throws IllegalArgumentException If argument is a negative integer.
         */
        public void setSkyXZ(int radius) {
            if (radius < 0) {
                throw new IllegalArgumentException();
            }
            this.skyXZ = radius;
        }

        /**
         * Sets if spawners ignore the cap.
         *
         * @param ignore Whether the spawners should ignore the cap.
         */
        public void ignoreSpawners(boolean ignore) {
            this.ignoreSpawners = ignore;
        }

        /**
         * Adds a player to the list of monster-"ghost" players. This players
         * will be ignored by the dynamic monster area. The set avoids
         * duplicates. A null UUID will be rejected.
         *
         * @param playerUUID The player UUID
         */
        public void addGhostUUID(UUID playerUUID) {
            if (playerUUID == null) {
                throw new NullPointerException();
            }
            // Adding the same UUID twice leaves a single entry.
            ghostPlayers.add(playerUUID);
        }
    }
}
