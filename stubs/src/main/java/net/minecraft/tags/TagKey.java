// Game stand-in.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(Identifier registry, Identifier location) {
  public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    return new TagKey<>(registry.identifier(), location);
  }
}
