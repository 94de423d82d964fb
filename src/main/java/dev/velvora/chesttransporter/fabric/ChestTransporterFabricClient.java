package dev.velvora.chesttransporter.fabric;

import dev.velvora.chesttransporter.CarryEffects;
import dev.velvora.chesttransporter.ConfigSyncPayload;
import dev.velvora.chesttransporter.TransporterConfig;
import dev.velvora.chesttransporter.client.LoadRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.renderer.special.SpecialModelRenderers;

/** Fabric client: registers the load special model renderer, carry effects ticking and config sync. */
public final class ChestTransporterFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Maps the renderer ID to its codec so item model definitions that name it can be decoded.
        // Models load after init, so this must happen here.
        SpecialModelRenderers.ID_MAPPER.put(LoadRenderer.ID, LoadRenderer.Unbaked.MAP_CODEC);

        // Tick carry effects for the local player.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // The client ticks even with no world loaded, and player is null then.
            if (mc.player != null) CarryEffects.tick(mc.player);
        });

        // Server config sync: apply the authoritative server values on this client.
        ClientPlayNetworking.registerGlobalReceiver(
                ConfigSyncPayload.TYPE, (payload, context) -> TransporterConfig.receive(payload.values()));
        // On disconnect, drop the synced server values.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, mc) -> TransporterConfig.resetSynced());
    }
}
