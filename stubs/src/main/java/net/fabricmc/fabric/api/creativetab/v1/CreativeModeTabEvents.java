// Fabric API stand-in.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
  private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();
  public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
    return EVENTS.computeIfAbsent(tab, key -> new Event<>(ModifyOutput.class));
  }
  public interface ModifyOutput { void modifyOutput(CreativeModeTab.Output output); }
}
