// NeoForge stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
  public final List<ItemLike> entries = new ArrayList<>();
  private final ResourceKey<CreativeModeTab> tab;
  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tab) { this.tab = tab; }
  public ResourceKey<CreativeModeTab> getTabKey() { return tab; }
  /**
   * Only appends to a plain list; NeoForge also tracks tab visibility.
   */
  @Override public void accept(ItemLike item) { entries.add(item); }
}
