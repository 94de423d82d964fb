// Game stand-in.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public record TagValueInput(CompoundTag tag) {
  /**
   * Ignores the reporter and registries and wraps the tag as it is.
   */
  public static TagValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) {
    return new TagValueInput(tag);
  }
}
