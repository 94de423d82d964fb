// Game stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  /**
   * Absent from the game's ServerPlayer.
   */
  public boolean clientHasMod = true;
  public ServerPlayer(ServerLevel level) { super(level); }
}
