// Game stand-in.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.*;

public final class Blocks {
  public static final Block AIR = register("air", new Block(SoundType.STONE, true, null, Map.of()));
  public static final Block STONE = register("stone", new Block(SoundType.STONE, false, null, Map.of()));
  public static final Block CHEST = register("chest", new ChestBlock());
  public static final Block TRAPPED_CHEST = register("trapped_chest", new ChestBlock());
  /**
   * The barrel and spawner get a base container and a plain block entity, not the game's own
   * barrel and spawner block entities.
   */
  public static final Block BARREL = register("barrel", new Block(SoundType.WOOD, false, BaseContainerBlockEntity::new, Map.of()));
  public static final Block SPAWNER = register("spawner", new Block(SoundType.STONE, false, BlockEntity::new, Map.of()));
  private static Block register(String name, Block block) {
    block.item = Registry.register(BuiltInRegistries.ITEM, Identifier.parse(name), new Item(new Item.Properties()));
    return Registry.register(BuiltInRegistries.BLOCK, Identifier.parse(name), block);
  }
}
