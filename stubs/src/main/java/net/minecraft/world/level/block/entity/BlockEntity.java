// Game stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public class BlockEntity {
  private final BlockPos pos;
  private Level level;
  public BlockEntity(BlockPos pos, BlockState state) { this.pos = pos; }
  public BlockPos getBlockPos() { return pos; }
  public Level getLevel() { return level; }
  public void setLevel(Level level) { this.level = level; }
  public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
    CompoundTag tag = new CompoundTag();
    saveAdditional(tag);
    return tag;
  }
  public final void loadWithComponents(TagValueInput input) { loadAdditional(input.tag()); }
  protected void saveAdditional(CompoundTag tag) {}
  protected void loadAdditional(CompoundTag tag) {}
  /**
   * Does nothing here; the game marks the chunk for saving and updates neighboring comparators.
   */
  public void setChanged() {}
}
