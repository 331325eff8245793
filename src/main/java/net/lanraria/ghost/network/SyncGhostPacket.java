/*
 * Defines the payload carrying one player's UUID and ghost flag, with a wire codec and a handler
 * that passes it to client code.
 */
package net.lanraria.ghost.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncGhostPacket(UUID playerUUID, boolean isGhost) implements CustomPacketPayload {
    public static final Type<SyncGhostPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_ghost"));

    /**
     * Encodes the UUID then the boolean and decodes them in that order into the constructor, so
     * pairs must follow component order.
     */
    public static final StreamCodec<ByteBuf, SyncGhostPacket> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, SyncGhostPacket::playerUUID,
            ByteBufCodecs.BOOL, SyncGhostPacket::isGhost,
            SyncGhostPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncGhostPacket payload, IPayloadContext context) {
        // enqueueWork moves the update off the network thread onto the main thread.
        context.enqueueWork(() -> {
            SyncGhostPacketClient.handle(payload);
        });
    }
}
