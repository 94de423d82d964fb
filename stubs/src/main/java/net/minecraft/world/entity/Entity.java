// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class Entity {
  private static final Direction[] BY_ROTATION = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
  private final Level level;
  private double x;
  private double y;
  private double z;
  private float yRot;
  public Entity(EntityType<?> type, Level level) { this.level = level; }
  public Level level() { return level; }
  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
  public void setYRot(float yRot) { this.yRot = yRot; }
  public void copyPosition(Entity other) {
    setPos(other.x, other.y, other.z);
    yRot = other.yRot;
  }
  public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
  public Direction getDirection() { return BY_ROTATION[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
  public void discard() { level.getAllEntities().remove(this); }
}
