// Game stand-in.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.Container;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Extends Entity directly, while the game's chest minecart extends the abstract minecart container
 * class.
 */
public class MinecartChest extends Entity implements Container {
  private final ItemStack[] items = new ItemStack[27];
  public MinecartChest(EntityType<?> type, Level level) {
    super(type, level);
    clearContent();
  }
  @Override public ItemStack[] slots() { return items; }
}
