// Bukkit API stand-in.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
  private final Map<NamespacedKey, Object> values = new HashMap<>();

  /**
   * Ignores type, unlike Bukkit's type check.
   */
  public boolean has(NamespacedKey key, PersistentDataType type) {
    return values.containsKey(key);
  }

  public void set(NamespacedKey key, PersistentDataType type, Object value) {
    values.put(key, value);
  }
}
