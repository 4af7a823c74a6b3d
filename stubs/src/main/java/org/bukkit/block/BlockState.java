// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.*;
import org.bukkit.persistence.PersistentDataContainer;

public class BlockState {
  private final Inventory inventory = new Inventory(new ItemStack[this instanceof Hopper ? 5 : 27]);
  private final PersistentDataContainer data = new PersistentDataContainer();

  public Inventory getInventory() {
    return inventory;
  }

  public PersistentDataContainer getPersistentDataContainer() {
    return data;
  }

  /**
   * No-op; Bukkit applies this state to the world.
   */
  public void update() {
  }
}
