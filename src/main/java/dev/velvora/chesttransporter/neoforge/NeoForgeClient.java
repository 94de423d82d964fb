package dev.velvora.chesttransporter.neoforge;

import dev.velvora.chesttransporter.TransporterConfig;
import dev.velvora.chesttransporter.client.LoadRenderer;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.common.NeoForge;

/** NeoForge-only client content: the load special renderer and the synced-settings reset. */
public final class NeoForgeClient {

  /**
   * Static holder only; never instantiated.
   */
  private NeoForgeClient() {
  }

  /**
   * Called only on the client dist. Registers the load renderer's codec under LoadRenderer.ID so
   * item models naming that id can bake it.
   */
  public static void init(IEventBus modBus) {
    modBus.addListener((RegisterSpecialModelRendererEvent event) ->
      event.register(LoadRenderer.ID, LoadRenderer.Unbaked.MAP_CODEC)
    );

    // Drops the server-synced settings when the client leaves a world.
    NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> TransporterConfig.resetSynced());
  }
}
