/*
 * Wires the shared transport logic into Fabric's server hooks. Block and entity use go to the
 * transport handlers, and each server tick runs carry effects for every online player. Server
 * config loads when the server starts and is pushed to each joining player as a sync payload; its
 * type is registered here during initialization, before any join can send it. Trucks are added to
 * the tools creative tab.
 */
package dev.velvora.chesttransporter.fabric;

import dev.velvora.chesttransporter.CarryEffects;
import dev.velvora.chesttransporter.ChestTransporter;
import dev.velvora.chesttransporter.ConfigSyncPayload;
import dev.velvora.chesttransporter.MinecartTransport;
import dev.velvora.chesttransporter.ModRegistry;
import dev.velvora.chesttransporter.Transport;
import dev.velvora.chesttransporter.TransporterConfig;
import dev.velvora.chesttransporter.TransporterTier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.world.item.CreativeModeTabs;

/** Fabric server-side entry point: wires common logic and registers the config syncing networking. */
public final class ChestTransporterFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ChestTransporter.init();
        UseBlockCallback.EVENT.register(Transport::onUseBlock);
        // The hit result is dropped because the minecart handler takes only player, level, hand
        // and entity.
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> MinecartTransport.onUseEntity(player, level, hand, entity));
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (var player : server.getPlayerList().getPlayers()) {
                CarryEffects.tick(player);
            }
        });

        // Server config: load when the server starts, sync to clients on join.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> TransporterConfig.loadServer());
        PayloadTypeRegistry.clientboundPlay().register(ConfigSyncPayload.TYPE, ConfigSyncPayload.STREAM_CODEC.cast());
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Clients that have not registered the payload channel, such as those without the mod,
            // are skipped so no packet is sent that they cannot decode.
            if (ServerPlayNetworking.canSend(handler.getPlayer(), ConfigSyncPayload.TYPE)) {
                ServerPlayNetworking.send(handler.getPlayer(), new ConfigSyncPayload(TransporterConfig.server()));
            }
        });

        // Add the trucks to the vanilla tools tab.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(entries -> {
            // Trucks appear in the tab in the declaration order of the tiers, as returned by
            // values().
            for (TransporterTier tier : TransporterTier.values()) entries.accept(ModRegistry.truck(tier));
        });
    }
}
