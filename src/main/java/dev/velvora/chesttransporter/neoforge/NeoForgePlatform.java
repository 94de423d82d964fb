package dev.velvora.chesttransporter.neoforge;

import dev.velvora.chesttransporter.ChestTransporter;
import dev.velvora.chesttransporter.platform.Platform;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredRegister;

/** NeoForge side of the {@link Platform} facade. */
public final class NeoForgePlatform implements Platform {

  /**
   * Returns the provider ServiceLoader found through Platform.INSTANCE, which is not necessarily
   * this object.
   */
  static Platform instance() {
    return INSTANCE;
  }

 /**
  * One deferred register per registry, created on first use. They are attached to the mod bus together in
  * {@link #registerAll}.
  */
  private static final Map<ResourceKey<?>, DeferredRegister<?>> REGISTERS = new LinkedHashMap<>();

  @Override
  public String name() {
    return "neoforge";
  }

  @Override
  public Path configDir() {
    return FMLPaths.CONFIGDIR.get();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registryKey, String id, Supplier<T> entry) {
    // One register per registry key. LinkedHashMap keeps them in first-use order, so they are
    // attached in that order. The cast holds because each register is created from the same key it
    // is stored under.
    DeferredRegister<R> register = (DeferredRegister<R>)REGISTERS.computeIfAbsent(registryKey, key -> DeferredRegister.create(registryKey, ChestTransporter.MOD_ID));
    return register.register(id, entry);
  }

  /**
   * True unless some listener cancels the break event.
   */
  @Override
  public boolean mayBreak(Level level, BlockPos pos, BlockState state, Player player) {
    // Posts NeoForge's own break event; any protection / cancelling mod wins, exactly as for vanilla breaks.
    return !NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, state, player)).isCanceled();
  }

  @Override
  public PlaceGuard beforePlace(Level level, BlockPos pos) {
    // The snapshot must be taken before the block is placed so it holds the previous block.
    // beforePlace therefore has to be called before placing.
    BlockSnapshot snapshot = BlockSnapshot.create(level.dimension(), level, pos);
    // The guard posts its event after placement, when the new block is already in the world.
    return (against, player) -> {
      // Posts NeoForge's place event for the block at the snapshot position.
      if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, against, player)).isCanceled()) {
        // A cancelled place puts the previous block back.
        snapshot.restore(Block.UPDATE_ALL_IMMEDIATE);
        // False means the block at pos has already been put back to its previous state.
        return false;
      }
      return true;
    };
  }

  @Override
  public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
    PacketDistributor.sendToPlayer(player, payload);
  }

  /** Called from {@link ChestTransporterNeoForge}'s constructor to register all deferred registries. */
  static void registerAll(IEventBus modBus) {
    // Called once, after init has filled every register.
    REGISTERS.values().forEach(register -> register.register(modBus));
  }
}
