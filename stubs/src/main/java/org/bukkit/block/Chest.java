// Bukkit API stand-in.
package org.bukkit.block;

public class Chest extends BlockState {
}
