/*
 * Fabric's side of Platform. Registration writes straight into the built-in registries and hands
 * back a supplier of the value it has already built. Breaking asks Fabric's before-break event.
 * Placing is always allowed because there is no place event to ask. Payloads go out through
 * ServerPlayNetworking, and the config directory comes from Fabric Loader.
 */
package dev.velvora.chesttransporter.fabric;

import dev.velvora.chesttransporter.ChestTransporter;
import dev.velvora.chesttransporter.platform.Platform;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Fabric side of the {@link Platform} facade. */
public final class FabricPlatform implements Platform {

    @Override
    public String name() {
        return "fabric";
    }

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Supplier<T> entry) {
        // The root registry is looked up by the key's identifier, and the result is cast because
        // that lookup loses the entry type. entry is called once, right now.
        T value = Registry.register((Registry<R>) BuiltInRegistries.REGISTRY.getValue(registry.identifier()), ChestTransporter.id(name), entry.get());
        return () -> value;
    }

    /** True unless a listener of the break event, such as a protection mod, refuses. */
    @Override
    public boolean mayBreak(Level level, BlockPos pos, BlockState state, Player player) {
        // The block entity at pos is passed along as well, and it may be null.
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, level.getBlockEntity(pos));
    }

    /** Fabric has no place event, so every placement is confirmed. */
    @Override
    public PlaceGuard beforePlace(Level level, BlockPos pos) {
        // The guard ignores both arguments, which is why JobsTest's protect returns false for
        // Fabric and skips the place refusal.
        return (against, player) -> true;
    }

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
