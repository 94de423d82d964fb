/*
 * A payload type whose wire form is exactly TransporterConfig's stream codec, so the client
 * decodes the server's full config.
 */
package dev.velvora.chesttransporter;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Carries the server's config to a joining player's client. */
public record ConfigSyncPayload(TransporterConfig values) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ConfigSyncPayload> TYPE = new CustomPacketPayload.Type<>(ChestTransporter.id("config_sync"));
    /**
     * map only wraps and unwraps the record; all field encoding stays in TransporterConfig.
     */
    public static final StreamCodec<ByteBuf, ConfigSyncPayload> STREAM_CODEC =
            TransporterConfig.STREAM_CODEC.map(ConfigSyncPayload::new, ConfigSyncPayload::values);

    @Override
    public CustomPacketPayload.Type<ConfigSyncPayload> type() {
        return TYPE;
    }
}
