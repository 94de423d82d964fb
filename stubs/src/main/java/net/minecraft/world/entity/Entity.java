// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
  private final Level level;
  private BlockPos pos = new BlockPos(0, 0, 0);
  public Entity(EntityType<?> type, Level level) { this.level = level; }
  public Level level() { return level; }
  /**
   * Stores the floored block, not the game's exact coordinates.
   */
  public void setPos(double x, double y, double z) { pos = BlockPos.containing(x, y, z); }
  public void copyPosition(Entity other) { pos = other.pos; }
  public BlockPos blockPosition() { return pos; }
  public void discard() { level.getAllEntities().remove(this); }
}
