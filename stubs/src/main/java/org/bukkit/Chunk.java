// Bukkit API stand-in.
package org.bukkit;

import java.util.List;
import org.bukkit.block.BlockState;

public record Chunk(List<BlockState> tileEntities) {
  public BlockState[] getTileEntities() {
    return tileEntities.toArray(new BlockState[0]);
  }
}
