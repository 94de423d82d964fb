// Game stand-in.
package net.minecraft.world.entity.vehicle;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MinecartChest extends Entity implements Container {
  private final ItemStack[] items = new ItemStack[27];
  public MinecartChest(EntityType<?> type, Level level) {
    super(type, level);
    Arrays.fill(items, ItemStack.EMPTY);
  }
  @Override public ItemStack[] slots() { return items; }
}
