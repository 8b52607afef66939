/*
 * Answers /dmc for players holding dynamicmonstercap.dmc with an optional warning about spawners,
 * followed by one line per profiled world showing its live monster count and current cap. Both
 * parts are rebuilt on every call from PluginConfig and MonsterCap, merged with
 * Chat.mergeLineArrays and sent as one tagged block. Senders without the permission get the
 * no-permission line. Non-player senders get no reply.
 */
package com.zalvitix.dynamicmonstercap;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

/**
 * This class fulfills the /dmc command. No fancy subcommands.
 * <p>
 * <strong>Permissions:</strong> dynamicmonstercap.dmc
 *
 */
public class DmcCommand implements CommandExecutor {

    public static final ChatColor HIGHLIGHT = ChatColor.YELLOW;
    public static final ChatColor NORMAL = ChatColor.GRAY;
    public static final String PREFIX = HIGHLIGHT + "[DMC] " + NORMAL;
    public static final String EMPTY_PREFIX = HIGHLIGHT + "|       " + NORMAL;

    private MonsterCap monsterCap;
    private PluginConfig pluginConfig;


    public DmcCommand(PluginConfig pluginConfig, MonsterCap monsterCap) {
        this.pluginConfig = pluginConfig;
        this.monsterCap = monsterCap;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender == null || cmd == null || label == null || args == null) {
            throw new NullPointerException();
        }
        // Console senders and other command names fall through silently.
        if (sender instanceof Player && cmd.getName().equalsIgnoreCase("dmc")) {
            Player player = (Player)sender;
            if (player.hasPermission("dynamicmonstercap.dmc")) {
                String[] pluginInfo = getPluginInfo();
                String[] capInfo = getCapInfo();
                String[] merge = Chat.mergeLineArrays(pluginInfo, capInfo);
                Chat.toPlayer(player, merge);
            } else {
                Chat.noPermission(player);
            }
        }
        // Returning true in every case stops Bukkit from printing the command's usage text.
        return true;
    }


    /**
     * Returns the two warning lines as soon as one profiled world ignores spawners, because
     * spawner spawns there skip the cap. Otherwise it returns an empty array, so the merge adds
     * nothing.
     */
    private String[] getPluginInfo() {
        boolean hasIgnoredSpawners = false;
        for (World world : pluginConfig.getWorlds()) {
            if (pluginConfig.get(world).ignoreSpawners()) {
                hasIgnoredSpawners = true;
                break;
            }
        }
        if (hasIgnoredSpawners) {
            return new String[] {
                    "Monster numbers can exceed cap if spawners",
                    "are ignored on a world."
            };
        }
        return new String[0];
    }

    /**
     * Builds one line per profiled world, in the order getWorlds returns them. For example, 12
     * monsters against a cap of 40 shows "12/40". The count includes every Monster entity in the
     * world, even those from ignored spawners.
     */
    private String[] getCapInfo() {
        World[] worlds = pluginConfig.getWorlds();
        String[] capInfo = new String[worlds.length];
        for (int loop = 0; loop < capInfo.length; loop++) {
            World world = worlds[loop];
            int currentMonsters = world.getEntitiesByClass(Monster.class).size();
            capInfo[loop] = "Current monsters/cap on " + HIGHLIGHT + world.getName() + NORMAL
                    + " is: " + HIGHLIGHT + currentMonsters + "/" + monsterCap.getCap(world) + NORMAL;
        }
        return capInfo;
    }
}
