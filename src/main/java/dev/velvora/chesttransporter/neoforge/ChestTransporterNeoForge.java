package dev.velvora.chesttransporter.neoforge;

import dev.velvora.chesttransporter.CarryEffects;
import dev.velvora.chesttransporter.ChestTransporter;
import dev.velvora.chesttransporter.ConfigSyncPayload;
import dev.velvora.chesttransporter.MinecartTransport;
import dev.velvora.chesttransporter.ModRegistry;
import dev.velvora.chesttransporter.Transport;
import dev.velvora.chesttransporter.TransporterConfig;
import dev.velvora.chesttransporter.TransporterTier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** NeoForge mod entry: wires the loader-neutral pieces to the NeoForge event bus and registry. */
@Mod(ChestTransporter.MOD_ID)
public final class ChestTransporterNeoForge {

  /** Builds all content on init, then subscribes the loader-neutral hooks to the event bus. */
  public ChestTransporterNeoForge(IEventBus modBus) {
    // Must run before registerAll. Each deferred register is created on its first entry during
    // init, and any register created after registerAll is never attached to the bus.
    ChestTransporter.init();
    // Attaches every deferred register filled during init to the mod bus.
    NeoForgePlatform.registerAll(modBus);

    // Creative tabs and payload registration are mod-bus events. Gameplay events below go on the
    // NeoForge game bus instead.
    modBus.addListener(ChestTransporterNeoForge::creativeTab);
    modBus.addListener(ChestTransporterNeoForge::payloads);

    // The loader-neutral handlers, subscribed on the NeoForge bus.
    NeoForge.EVENT_BUS.addListener(ChestTransporterNeoForge::useBlock);
    NeoForge.EVENT_BUS.addListener(ChestTransporterNeoForge::useEntity);
    NeoForge.EVENT_BUS.addListener((PlayerTickEvent.Post event) -> CarryEffects.tick(event.getEntity()));
    // Loads the server config before any player can join, so loggedIn always sends loaded values.
    NeoForge.EVENT_BUS.addListener((ServerAboutToStartEvent event) -> TransporterConfig.loadServer());
    NeoForge.EVENT_BUS.addListener(ChestTransporterNeoForge::loggedIn);

    // Register client-only hooks when running on the client.
    if (FMLEnvironment.getDist().isClient()) {
      NeoForgeClient.init(modBus);
    }
  }

  /** Routes a right-click on a block; entity use has its own event (EntityInteract). */
  private static void useBlock(PlayerInteractEvent.RightClickBlock event) {
    InteractionResult result = Transport.onUseBlock(event.getEntity(), event.getLevel(), event.getHand(), event.getHitVec());
    // PASS lets vanilla and other handlers run. Any other result cancels the click and reports our
    // result in its place.
    if (result != InteractionResult.PASS) {
      event.setCanceled(true);
      event.setCancellationResult(result);
    }
  }

  /** Routes a right-click on an entity to the minecart transport. */
  private static void useEntity(PlayerInteractEvent.EntityInteract event) {
    InteractionResult result = MinecartTransport.onUseEntity(event.getEntity(), event.getLevel(), event.getHand(), event.getTarget());
    if (result != InteractionResult.PASS) {
      event.setCanceled(true);
      event.setCancellationResult(result);
    }
  }

  /** Pushes the server's settings to a newly joined player so their client's checks agree. */
  private static void loggedIn(PlayerEvent.PlayerLoggedInEvent event) {
    // Only a ServerPlayer can be sent a payload, so client-side login events are skipped.
    if (event.getEntity() instanceof ServerPlayer player) {
      NeoForgePlatform.instance().sendToPlayer(player, new ConfigSyncPayload(TransporterConfig.server()));
    }
  }

  /** Applies the server's synced settings on the client (the channel is optional). */
  private static void payloads(RegisterPayloadHandlersEvent event) {
    // optional() lets players without this channel still connect. They then keep their own local
    // settings.
    event.registrar("1").optional().playToClient(
      ConfigSyncPayload.TYPE,
      ConfigSyncPayload.STREAM_CODEC.cast(),
      (payload, context) -> TransporterConfig.receive(payload.values())
    );
  }

  /** Appends every tier's truck to the vanilla tools & utilities tab. */
  private static void creativeTab(BuildCreativeModeTabContentsEvent event) {
    if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
      // Trucks are added in the enum's declaration order.
      for (TransporterTier tier : TransporterTier.values()) {
        event.accept(ModRegistry.truck(tier));
      }
    }
  }
}
