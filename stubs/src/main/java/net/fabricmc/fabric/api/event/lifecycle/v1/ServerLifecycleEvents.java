// Fabric API stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
  public static final Event<ServerStarting> SERVER_STARTING = new Event<>(ServerStarting.class);
  public interface ServerStarting { void onServerStarting(MinecraftServer server); }
}
