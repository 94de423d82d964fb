// NeoForge stand-in: the block a position held, to be put back.
package net.neoforged.neoforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSnapshot(Level level, BlockPos pos, BlockState state) {
  public static BlockSnapshot create(ResourceKey<Level> dimension, Level level, BlockPos pos) { return new BlockSnapshot(level, pos, level.getBlockState(pos)); }
  public boolean restore(int flags) { return level.setBlock(pos, state, flags); }
}
