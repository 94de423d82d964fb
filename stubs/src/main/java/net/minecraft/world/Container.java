// Game stand-in.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
  ItemStack[] slots();
  default int getContainerSize() { return slots().length; }
  default ItemStack getItem(int slot) { return slots()[slot]; }
  default void setItem(int slot, ItemStack stack) { slots()[slot] = stack; }
  default void clearContent() { Arrays.fill(slots(), ItemStack.EMPTY); }
  /**
   * Always true here; abstract in the game's Container.
   */
  default boolean stillValid(Player player) { return true; }
}
