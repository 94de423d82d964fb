// Game stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
  public static final Registry<Registry<?>> REGISTRY = new Registry<>();
  public static final Registry<Block> BLOCK = root(Registries.BLOCK);
  public static final Registry<Item> ITEM = root(Registries.ITEM);
  public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = root(Registries.DATA_COMPONENT_TYPE);
  private static <T> Registry<T> root(ResourceKey<Registry<T>> key) {
    return Registry.register(REGISTRY, key.identifier(), new Registry<>());
  }
}
