// Game stand-in.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class ChestBlock extends Block {
  public static final Property<Direction> FACING = new Property<>("facing");
  public static final Property<ChestType> TYPE = new Property<>("type");
  public ChestBlock() {
    super(SoundType.WOOD, false, ChestBlockEntity::new, Map.of("facing", "north", "type", "single"));
  }
  @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
    return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
  }
}
