// Game stand-in.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  private int damage;
  private final Map<DataComponentType<?>, Object> components = new HashMap<>();
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(@Nullable ItemLike item, int count) {
    this.item = item == null ? null : item.asItem();
    this.count = count;
  }
  public boolean isEmpty() { return item == null || count <= 0; }
  /**
   * An empty stack gives null here, while the game returns the air item.
   */
  @Nullable public Item getItem() { return isEmpty() ? null : item; }
  public int getCount() { return count; }
  @Nullable @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
  public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
  @SuppressWarnings("unchecked") public <T> T set(DataComponentType<T> type, T value) {
    return (T) components.put(type, value);
  }
  @SuppressWarnings("unchecked") public <T> T remove(DataComponentType<T> type) { return (T) components.remove(type); }
  public int getDamageValue() { return damage; }
  public int getMaxDamage() { return item.properties.durability; }
  public void hurtAndBreak(int amount, Player player, InteractionHand hand) {
    if (getMaxDamage() <= 0 || player.getAbilities().instabuild) return;
    damage += amount;
    // Breaking sets the count to zero, emptying the whole stack, while the game shrinks it by one
    // and runs break effects.
    if (damage >= getMaxDamage()) count = 0;
  }
}
