// Game stand-in.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
  /**
   * The offhand is slot 36 of 37 here, while the game's inventory places it at 40.
   */
  public static final int SLOT_OFFHAND = 36;
  public int selected;
  private final ItemStack[] items = new ItemStack[37];
  private int timesChanged;
  public Inventory() { clearContent(); }
  @Override public ItemStack[] slots() { return items; }
  @Override public void setItem(int slot, ItemStack stack) {
    items[slot] = stack;
    timesChanged++;
  }
  public boolean contains(Predicate<ItemStack> predicate) { return Arrays.stream(items).anyMatch(predicate); }
  public int getTimesChanged() { return timesChanged; }
}
