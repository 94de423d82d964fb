// Game stand-in.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
  public static final int UPDATE_ALL = 3;
  public static final int UPDATE_ALL_IMMEDIATE = 11;
  public final SoundType soundType;
  public final boolean replaceable;
  private final BiFunction<BlockPos, BlockState, BlockEntity> blockEntity;
  private final BlockState defaultState;
  Item item;
  public Block(SoundType soundType, boolean replaceable, @Nullable BiFunction<BlockPos, BlockState, BlockEntity> blockEntity,
        Map<String, String> defaults) {
    this.soundType = soundType;
    this.replaceable = replaceable;
    this.blockEntity = blockEntity;
    this.defaultState = new BlockState(this, Map.copyOf(defaults));
  }
  public BlockState defaultBlockState() { return defaultState; }
  @Nullable public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultState; }
  @Nullable public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return blockEntity == null ? null : blockEntity.apply(pos, state);
  }
  /**
   * Null until Blocks.register sets the item, while the game falls back to the air item.
   */
  @Override public Item asItem() { return item; }
}
