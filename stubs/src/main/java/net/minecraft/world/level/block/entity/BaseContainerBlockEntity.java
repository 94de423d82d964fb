// Game stand-in: 27 slots saved under "Items", and a "lock" when locked.
package net.minecraft.world.level.block.entity;

import com.google.gson.Gson;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Concrete with a fixed 27 slots here, while the game's class is abstract.
 */
public class BaseContainerBlockEntity extends BlockEntity implements Container {
  private final ItemStack[] items = new ItemStack[27];
  public String lock;
  public BaseContainerBlockEntity(BlockPos pos, BlockState state) {
    super(pos, state);
    clearContent();
  }
  @Override public ItemStack[] slots() { return items; }
  /**
   * Only checks that the block entity is still in place; the game also requires the player to be
   * within reach.
   */
  @Override public boolean stillValid(Player player) { return getLevel().getBlockEntity(getBlockPos()) == this; }
  private record Saved(int Slot, String id, int count) {}
  @Override protected void saveAdditional(CompoundTag tag) {
    List<Saved> saved = new ArrayList<>();
    for (int slot = 0; slot < items.length; slot++) {
      // Only id and count are saved, so item components are lost across a save and load.
      if (!items[slot].isEmpty()) saved.add(new Saved(slot, BuiltInRegistries.ITEM.getKey(items[slot].getItem()).toString(), items[slot].getCount()));
    }
    tag.json().add("Items", new Gson().toJsonTree(saved));
    if (lock != null) tag.json().addProperty("lock", lock);
  }
  @Override protected void loadAdditional(CompoundTag tag) {
    clearContent();
    for (Saved item : new Gson().fromJson(tag.json().get("Items"), Saved[].class)) {
      items[item.Slot()] = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(item.id())), item.count());
    }
    lock = tag.json().has("lock") ? tag.json().get("lock").getAsString() : null;
  }
}
