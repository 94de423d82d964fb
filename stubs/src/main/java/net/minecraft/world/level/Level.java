// Game stand-in: block states, block entities and entities by position.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level {
  public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.parse("dimension"), Identifier.parse("overworld"));
  private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};
  private final boolean clientSide;
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final List<Entity> entities = new ArrayList<>();
  public Level(boolean clientSide) { this.clientSide = clientSide; }
  public boolean isClientSide() { return clientSide; }
  /**
   * Always the overworld here, whatever level this is.
   */
  public ResourceKey<Level> dimension() { return OVERWORLD; }
  public HolderLookup.Provider registryAccess() { return REGISTRIES; }
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    if (state.equals(blocks.put(pos, state))) return false;
    blockEntities.remove(pos);
    BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
    if (blockEntity != null) {
      blockEntity.setLevel(this);
      blockEntities.put(pos, blockEntity);
    }
    return true;
  }
  public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
  public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
  public boolean mayInteract(Player player, BlockPos pos) { return Math.max(Math.abs(pos.x()), Math.abs(pos.z())) < 29_999_984; }
  public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
    // Only an entity standing at exactly pos blocks placement; the game tests the state's
    // collision shape against entity bounding boxes.
    return entities.stream().noneMatch(entity -> entity.blockPosition().equals(pos));
  }
  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
  public List<Entity> getAllEntities() { return entities; }
  // The stand-in has no game event listeners, no sound and no client that draws blocks.
  public void gameEvent(@Nullable Entity entity, GameEvent event, BlockPos pos) {}
  public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
