/*
 * Turns hoppers and chests placed from an item whose display name is exactly "Trashcan" into
 * blocks that keep getting emptied. Placing such a block writes a byte under this plugin's
 * "trashcan" key into the block's persistent data. A repeating task started on enable scans the
 * loaded chunks of every world for hoppers and chests carrying that key and overwrites each of
 * their inventory slots with air.
 */
package me.devon12346.trashcans;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Hopper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Trashcan extends JavaPlugin implements Listener {
    /**
     * Only the presence of a BYTE value under this key is checked, so the stored value itself is
     * never read.
     */
    private final NamespacedKey trashcanKey = new NamespacedKey(this, "trashcan");

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
        // Only blocks in loaded chunks are reached by the scan, so tagged blocks in unloaded
        // chunks keep their items until their chunk loads.
        startTrashcanTask();
    }

    private void startTrashcanTask() {
        // A synchronous timer is used, so each scan runs on the main server thread, where world
        // and inventory access is expected.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (World world : Bukkit.getWorlds()) {
                    for (Chunk chunk : world.getLoadedChunks()) {
                        // Tile entities are returned as block states, which is what makes the
                        // Hopper and Chest checks below possible.
                        for (BlockState tileState : chunk.getTileEntities()) {
                            if (tileState instanceof Hopper) {
                                Hopper hopper = (Hopper) tileState;
                                PersistentDataContainer data = hopper.getPersistentDataContainer();
                                if (data.has(trashcanKey, PersistentDataType.BYTE)) {
                                    clearHopper(hopper);
                                }
                            }
                            if (tileState instanceof Chest) {
                                Chest chest = (Chest) tileState;
                                PersistentDataContainer data = chest.getPersistentDataContainer();
                                if (data.has(trashcanKey, PersistentDataType.BYTE)) {
                                    clearChest(chest);
                                }
                            }
                        }
                    }
                }
            }
        }.runTaskTimer(this, 200L, 200L); // Runs every 10 seconds
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // The hasItemMeta check comes first so getItemMeta is only called on items that have meta;
        // the name must match exactly, so any other text or formatting fails.
        if (event.getBlock().getType() == Material.HOPPER && event.getItemInHand().hasItemMeta() && "Trashcan".equals(event.getItemInHand().getItemMeta().getDisplayName())) {
            BlockState blockState = event.getBlock().getState();
            if (blockState instanceof Hopper) {
                Hopper hopper = (Hopper) blockState;
                PersistentDataContainer data = hopper.getPersistentDataContainer();
                data.set(trashcanKey, PersistentDataType.BYTE, (byte) 1); // 1 means it's a trashcan
                // The tag is set on a snapshot; update writes it back to the placed block, and
                // without it the mark would be lost.
                hopper.update();
            }
        }
        if (event.getBlock().getType() == Material.CHEST && event.getItemInHand().hasItemMeta() && "Trashcan".equals(event.getItemInHand().getItemMeta().getDisplayName())) {
            BlockState blockState = event.getBlock().getState();
            if (blockState instanceof Chest) {
                Chest chest = (Chest) blockState;
                PersistentDataContainer data = chest.getPersistentDataContainer();
                data.set(trashcanKey, PersistentDataType.BYTE, (byte) 1); // 1 means it's a trashcan
                chest.update();
            }
        }
    }

    private void clearHopper(Hopper hopper) {
        for (int i = 0; i < hopper.getInventory().getSize(); i++) {
            hopper.getInventory().setItem(i, new ItemStack(Material.AIR));
        }
    }

    private void clearChest(Chest chest) {
        // Items are deleted, not dropped: a single chest's 27 slots are each set to an AIR stack,
        // as are the hopper's 5 slots above.
        for (int i = 0; i < chest.getInventory().getSize(); i++) {
            chest.getInventory().setItem(i, new ItemStack(Material.AIR));
        }
    }
}
