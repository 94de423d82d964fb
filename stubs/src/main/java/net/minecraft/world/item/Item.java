// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
  public final Properties properties;
  public Item(Properties properties) { this.properties = properties; }
  @Override public Item asItem() { return this; }
  /**
   * These setters only record values in fields, while the game's builder turns them into item data
   * components such as max damage.
   */
  public static class Properties {
    public int durability;
    public Object repairedWith;
    public boolean fireResistant;
    public ResourceKey<Item> id;
    public Properties setId(ResourceKey<Item> id) {
      this.id = id;
      return this;
    }
    public Properties durability(int durability) {
      this.durability = durability;
      return this;
    }
    public Properties repairable(Item item) {
      repairedWith = item;
      return this;
    }
    public Properties repairable(TagKey<Item> tag) {
      repairedWith = tag;
      return this;
    }
    public Properties fireResistant() {
      fireResistant = true;
      return this;
    }
  }
}
