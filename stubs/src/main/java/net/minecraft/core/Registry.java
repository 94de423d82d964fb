// Game stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;

public class Registry<T> {
  private final Map<Identifier, T> byId = new LinkedHashMap<>();
  private final Map<T, Identifier> ids = new IdentityHashMap<>();
  public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
    // Duplicates overwrite here; the game's registry throws.
    registry.byId.put(id, value);
    registry.ids.put(value, id);
    return value;
  }
  public T getValue(Identifier id) { return byId.get(id); }
  public Identifier getKey(T value) { return ids.get(value); }
}
