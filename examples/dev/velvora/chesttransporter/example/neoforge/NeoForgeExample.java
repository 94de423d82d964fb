/*
 * Drives the mod through FML's mod bus and the NeoForge game bus, in place of a running game. load
 * builds the mod with this instance's own mod bus and then posts the registration events on it.
 * Game events go to NeoForge.EVENT_BUS, and a cancelled interaction event gives the mod's chosen
 * result while an uncancelled one gives PASS. Ticks are posted once for each player rather than
 * once for each side.
 */
package dev.velvora.chesttransporter.example.neoforge;

import dev.velvora.chesttransporter.example.Example;
import dev.velvora.chesttransporter.neoforge.ChestTransporterNeoForge;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Plays FML and NeoForge for the mod, on the client dist. */
public final class NeoForgeExample extends Example {
  /**
   * Each instance builds its own mod bus. load and toolsTab post on this same bus, so they reach
   * the listeners the mod's constructor added to it.
   */
  private final IEventBus modBus = BusBuilder.builder().build();
  public static void main(String[] args) { new NeoForgeExample().run(); }
  /** Constructs the mod class with its mod bus, then fires registration on that bus. */
  @Override public void load() {
    // The constructor must run first so its listeners are on the bus before the events below are
    // posted.
    new ChestTransporterNeoForge(modBus);
    // Registries are filled before payloads and special renderers are registered, the order in
    // which FML fires them.
    modBus.post(new RegisterEvent());
    modBus.post(new RegisterPayloadHandlersEvent());
    modBus.post(new RegisterSpecialModelRendererEvent());
  }
  @Override public void startServer(MinecraftServer server) { NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server)); }
  /**
   * The server argument is unused; the event carries only the player.
   */
  @Override public void join(MinecraftServer server, ServerPlayer player) { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)); }
  @Override public void disconnect() { NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); }
  @Override public InteractionResult useBlock(Player player, InteractionHand hand, BlockHitResult hit) {
    return result(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit)));
  }
  @Override public InteractionResult useEntity(Player player, InteractionHand hand, Entity entity) {
    return result(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, entity)));
  }
  private static InteractionResult result(PlayerInteractEvent event) {
    // A listener cancels the event to take over the use; PASS otherwise lets the block's or
    // entity's own use run.
    return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
  }
  @Override public void tick(MinecraftServer server) {
    // Each server player gets its own post event, where Fabric fires one server tick.
    for (ServerPlayer player : server.getPlayerList().getPlayers()) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    Player clientPlayer = Minecraft.getInstance().player;
    // Minecraft's player is null when there is no client world, as JobsTest sets it at the start,
    // and then only server players tick.
    if (clientPlayer != null) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(clientPlayer));
  }
  @Override public List<ItemLike> toolsTab() {
    // post returns the event it was given, so its entries are what the listeners added.
    return modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).entries;
  }
}
