// Fabric API stand-in: the client's receivers by payload type.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
  public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
  public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
    return RECEIVERS.putIfAbsent(type, handler) == null;
  }
  public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
  /**
   * Empty here, while Fabric's Context offers client(), player() and responseSender().
   */
  public interface Context {}
}
