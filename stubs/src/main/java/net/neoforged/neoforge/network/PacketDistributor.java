// NeoForge stand-in: sends through the channel's codec to its handler; optional ones skip vanilla clients.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
  @SuppressWarnings("unchecked") public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
    var channel = (PayloadRegistrar.Channel<T>) PayloadRegistrar.CHANNELS.get(payload.type());
    if (!player.clientHasMod && channel.optional()) return;
    if (!player.clientHasMod) throw new IllegalStateException("The client lacks the channel " + payload.type().id());
    ByteBuf buf = Unpooled.buffer();
    channel.codec().encode(buf, payload);
    // Handles the decoded payload at once in this process with an empty context, instead of
    // sending it to the client.
    channel.handler().handle(channel.codec().decode(buf), new IPayloadContext() {});
  }
}
