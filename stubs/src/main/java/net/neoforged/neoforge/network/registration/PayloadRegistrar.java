// NeoForge stand-in: the channels, with their codecs and the client's handlers.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public record PayloadRegistrar(boolean isOptional) {
  public record Channel<T extends CustomPacketPayload>(StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler, boolean optional) {}
  public static final Map<CustomPacketPayload.Type<?>, Channel<?>> CHANNELS = new HashMap<>();
  public PayloadRegistrar optional() { return new PayloadRegistrar(true); }
  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
    // Only records the channel in a static map, while NeoForge registers it with its network
    // registry.
    CHANNELS.put(type, new Channel<>(codec, handler, isOptional));
    return this;
  }
}
