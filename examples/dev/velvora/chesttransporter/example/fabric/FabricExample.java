/*
 * Drives the mod through the Fabric API events it listens on, in place of a running game. load
 * runs the mod's main entry point and then its client one; every later host call fires the invoker
 * of the matching Fabric event, so the mod's own listeners answer. The use methods return whatever
 * the callback invokers decide, and toolsTab gathers what the modify-output listeners add into a
 * fresh list.
 */
package dev.velvora.chesttransporter.example.fabric;

import dev.velvora.chesttransporter.example.Example;
import dev.velvora.chesttransporter.fabric.*;

import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;

/** Plays Fabric Loader and Fabric API for the mod. */
public final class FabricExample extends Example {
  public static void main(String[] args) { new FabricExample().run(); }
  /** Runs the mod's entry points as Fabric Loader does, main then client. */
  @Override public void load() {
    // Fabric Loader runs every main entry point before any client one, so registration happens
    // before client setup here too.
    new ChestTransporterFabric().onInitialize();
    new ChestTransporterFabricClient().onInitializeClient();
  }
  @Override public void startServer(MinecraftServer server) { ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server); }
  @Override public void join(MinecraftServer server, ServerPlayer player) {
    // The packet sender is passed as null; listeners get the player through the handler built
    // around it, and the server.
    ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, server);
  }
  /**
   * The tests expect the client's config to go back to its own values after this event.
   */
  @Override public void disconnect() { ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, Minecraft.getInstance()); }
  @Override public InteractionResult useBlock(Player player, InteractionHand hand, BlockHitResult hit) {
    // The level passed is the player's own, so a server player fires the callback with a
    // server-side level.
    return UseBlockCallback.EVENT.invoker().interact(player, player.level(), hand, hit);
  }
  @Override public InteractionResult useEntity(Player player, InteractionHand hand, Entity entity) {
    return UseEntityCallback.EVENT.invoker().interact(player, player.level(), hand, entity, null);
  }
  @Override public void tick(MinecraftServer server) {
    // Fabric has one end-of-tick event per side, so the mod's listeners visit the players
    // themselves; the server fires before the client.
    ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
  }
  @Override public List<ItemLike> toolsTab() {
    List<ItemLike> items = new ArrayList<>();
    // items::add stands in for the tab's entries, so the list holds exactly what the listeners
    // add, in their order.
    CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyOutput(items::add);
    return items;
  }
}
