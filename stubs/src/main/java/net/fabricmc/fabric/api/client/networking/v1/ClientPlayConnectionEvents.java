// Fabric API stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientPlayConnectionEvents {
  public static final Event<Disconnect> DISCONNECT = new Event<>(Disconnect.class);
  /**
   * Fabric types handler as a ClientPacketListener, not Object.
   */
  public interface Disconnect { void onPlayDisconnect(Object handler, Minecraft client); }
}
