/*
 * Empty payload that closes all active overlay browsers; handle queues
 * PacketClientHandlers.handleCloseOverlay on the main thread, which reaches ClientHandler by
 * reflection.
 */
package net.lanraria.menus.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CloseOverlayPacket() implements CustomPacketPayload {
    public static final Type<CloseOverlayPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "close_overlay")
    );
    /**
     * Unit codec: nothing goes on the wire, since the packet id alone carries the meaning.
     */
    public static final StreamCodec<ByteBuf, CloseOverlayPacket> STREAM_CODEC = StreamCodec.unit(new CloseOverlayPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(CloseOverlayPacket packet, IPayloadContext context) {
        context.enqueueWork(PacketClientHandlers::handleCloseOverlay);
    }
}
