// NeoForge stand-in.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

/**
 * Drops the server, which the game's event returns from getServer.
 */
public class ServerAboutToStartEvent extends Event { public ServerAboutToStartEvent(MinecraftServer server) {} }
