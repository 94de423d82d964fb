// Game stand-in.
package net.minecraft.world.level.gameevent;

public final class GameEvent {
  public static final GameEvent BLOCK_DESTROY = new GameEvent();
  public static final GameEvent BLOCK_PLACE = new GameEvent();
}
