// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
  public static final Item COPPER_INGOT = register("copper_ingot");
  public static final Item IRON_INGOT = register("iron_ingot");
  public static final Item GOLD_INGOT = register("gold_ingot");
  public static final Item DIAMOND = register("diamond");
  public static final Item NETHERITE_INGOT = register("netherite_ingot");
  private static Item register(String name) {
    return Registry.register(BuiltInRegistries.ITEM, Identifier.parse(name), new Item(new Item.Properties()));
  }
}
