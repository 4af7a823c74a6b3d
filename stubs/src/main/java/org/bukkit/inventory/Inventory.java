// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * The record hands back the array it holds, which setItem writes into, whereas Bukkit's
 * getContents returns a new array.
 */
public record Inventory(ItemStack[] getContents) {
  public int getSize() {
    return getContents.length;
  }

  public void setItem(int slot, ItemStack item) {
    getContents[slot] = item;
  }
}
