// Game stand-in: placed as a single chest in its default facing.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.*;

public class ChestBlock extends Block {
  public static final Property<ChestType> TYPE = new Property<>("type");
  public ChestBlock() { super(SoundType.WOOD, false, ChestBlockEntity::new, Map.of("facing", "north", "type", "single")); }
}
