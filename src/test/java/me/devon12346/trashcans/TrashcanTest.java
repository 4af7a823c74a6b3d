/*
 * Runs the plugin against the stub server: load enables it once, place fires a block-place event
 * for a new hopper or chest, and tick advances scheduled tasks; the tests check that only the
 * exact name Trashcan tags a block and that tagged inventories are cleared every 200 ticks.
 */
package me.devon12346.trashcans;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataType;
import org.junit.*;

public class TrashcanTest {
    private static NamespacedKey trashcanKey;

    @BeforeClass
    public static void load() throws Exception {
        trashcanKey = new NamespacedKey(Bukkit.load(), "trashcan");
    }

    private static boolean tagged(Material type, String itemName) throws Exception {
        return Bukkit.place(type, itemName).getPersistentDataContainer().has(trashcanKey, PersistentDataType.BYTE);
    }

    @Test
    public void marksItemsNamedTrashcan() throws Exception {
        assertTrue(tagged(HOPPER, "Trashcan"));
        assertTrue(tagged(CHEST, "Trashcan"));
        // A lower-case name must not match, so the name check is case-sensitive.
        assertFalse(tagged(HOPPER, "trashcan"));
        // A null name gives an item with no meta, which must not tag.
        assertFalse(tagged(CHEST, null));
    }

    @Test
    public void emptiesTrashcansEvery200Ticks() throws Exception {
        Inventory hopper = Bukkit.place(HOPPER, "Trashcan").getInventory();
        Inventory chest = Bukkit.place(CHEST, "Trashcan").getInventory();
        Inventory other = Bukkit.place(CHEST, "Chest").getInventory();
        for (int tick = 1; tick <= 400; tick++) {
            for (Inventory inventory : new Inventory[] {hopper, chest, other}) {
                inventory.setItem(4, new ItemStack(STONE));
            }
            Bukkit.tick();
            // Slot 4 is refilled before every tick, so it reads AIR only on ticks 200 and 400.
            Material left = tick % 200 == 0 ? AIR : STONE;
            assertEquals(left, hopper.getContents()[4].getType());
            assertEquals(left, chest.getContents()[4].getType());
            assertEquals(STONE, other.getContents()[4].getType());
        }
    }
}
