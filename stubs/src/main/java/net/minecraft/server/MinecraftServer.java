// Game stand-in.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
  private final ServerLevel overworld = new ServerLevel();
  private final PlayerList playerList = new PlayerList(overworld);
  public ServerLevel overworld() { return overworld; }
  public PlayerList getPlayerList() { return playerList; }
}
