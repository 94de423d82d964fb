// Game stand-in.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
  public static final TagKey<Item> PLANKS = TagKey.create(Registries.ITEM, Identifier.parse("planks"));
}
