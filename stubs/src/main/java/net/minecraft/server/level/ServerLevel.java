// Game stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
  private final List<ServerPlayer> players = new ArrayList<>();
  public ServerLevel() { super(false); }
  public List<ServerPlayer> players() { return players; }
}
