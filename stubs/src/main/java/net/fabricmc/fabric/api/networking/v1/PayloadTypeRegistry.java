// Fabric API stand-in: the codec of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
  static final Map<CustomPacketPayload.Type<?>, StreamCodec<ByteBuf, ?>> CODECS = new HashMap<>();
  public static PayloadTypeRegistry clientboundPlay() { return new PayloadTypeRegistry(); }
  /**
   * A repeated type overwrites its codec; Fabric throws instead.
   */
  public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) { CODECS.put(type, codec); }
}
