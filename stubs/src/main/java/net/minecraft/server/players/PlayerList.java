// Game stand-in.
package net.minecraft.server.players;

import java.util.List;
import net.minecraft.server.level.*;

public class PlayerList {
  private final ServerLevel level;
  public PlayerList(ServerLevel level) { this.level = level; }
  public List<ServerPlayer> getPlayers() { return level.players(); }
}
