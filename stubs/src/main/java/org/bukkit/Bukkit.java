// Bukkit API and server stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;

public final class Bukkit {
  private static final PluginManager pluginManager = new PluginManager();
  private static final Chunk chunk = new Chunk(new ArrayList<>());

  public static PluginManager getPluginManager() {
    return pluginManager;
  }

  /**
   * Builds a new single-world list per call over one shared chunk; Bukkit returns the server's
   * worlds.
   */
  public static List<World> getWorlds() {
    return List.of(new World(chunk));
  }

  public static JavaPlugin load() throws Exception {
    Properties description = new Properties();
    description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
    plugin.onEnable();
    return plugin;
  }

  public static BlockState place(Material type, String itemName) throws Exception {
    BlockState state = type == Material.HOPPER ? new Hopper() : new Chest();
    ItemStack item = new ItemStack(type, itemName == null ? null : new ItemMeta(itemName));
    pluginManager.callEvent(new BlockPlaceEvent(new Block(type, state), item));
    chunk.tileEntities().add(state);
    return state;
  }

  public static void tick() {
    BukkitRunnable.tick();
  }
}
