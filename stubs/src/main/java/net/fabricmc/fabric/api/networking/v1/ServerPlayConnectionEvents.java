// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayConnectionEvents {
  public static final Event<Join> JOIN = new Event<>(Join.class);
  public interface Join {
    /**
     * Fabric types sender as PacketSender, not Object.
     */
    void onPlayReady(ServerGamePacketListenerImpl handler, Object sender, MinecraftServer server);
  }
}
