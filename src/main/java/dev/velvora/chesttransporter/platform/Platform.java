package dev.velvora.chesttransporter.platform;

import java.nio.file.Path;
import java.util.ServiceLoader;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The loader-neutral facade every shared class talks to; one implementation per loader, discovered through
 * {@link ServiceLoader} as a service provider.
 */
public interface Platform {

  /** The provider for whichever loader is running. Fails fast when none is found. */
  Platform INSTANCE = ServiceLoader.load(Platform.class, Platform.class.getClassLoader())
    .findFirst()
    .orElseThrow(() -> new IllegalStateException("No Chest Transporter platform for this mod loader"));

  /** The loader name. */
  String name();

  /** Directory for mod config files. */
  Path configDir();

  /**
   * Adds one entry to a content registry and returns a supplier for it.
   */
  <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Supplier<T> entry);

  /**
   * May this player break this block? Consults protection mods through the loader's break event.
   */
  boolean mayBreak(Level level, BlockPos pos, BlockState state, Player player);

  /**
   * Prepares a placement check for this position; the returned guard confirms the placement afterwards.
   */
  PlaceGuard beforePlace(Level level, BlockPos pos);

  /** Confirms a placement prepared by {@link #beforePlace}; false when it was refused. */
  @FunctionalInterface
  interface PlaceGuard {
    /**
     * state is passed to the place event as the block placed against. Call this after the block is
     * in place. On false, the NeoForge side has already restored the previous block at that
     * position before returning.
     */
    boolean confirm(BlockState state, Player player);
  }

  /** Sends a packet to one player over this loader's payload channel. */
  void sendToPlayer(ServerPlayer player, CustomPacketPayload payload);
}
