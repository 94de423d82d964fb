// Fabric API stand-in: sends through the registered codec to the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
  public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
    return player.clientHasMod && ClientPlayNetworking.RECEIVERS.containsKey(type);
  }
  @SuppressWarnings("unchecked") public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
    var codec = (StreamCodec<ByteBuf, T>) PayloadTypeRegistry.CODECS.get(payload.type());
    ByteBuf buf = Unpooled.buffer();
    // Runs the client receiver at once with a null context; Fabric sends over the network.
    codec.encode(buf, payload);
    ((ClientPlayNetworking.PlayPayloadHandler<T>) ClientPlayNetworking.RECEIVERS.get(payload.type())).receive(codec.decode(buf), null);
  }
}
