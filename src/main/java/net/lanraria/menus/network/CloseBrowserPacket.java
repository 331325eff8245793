/*
 * Tells the receiver to close every browser; the payload has no fields, and handle defers
 * handleCloseBrowser, reached through PacketClientHandlers, to the main thread.
 */
package net.lanraria.menus.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CloseBrowserPacket() implements CustomPacketPayload {
    public static final Type<CloseBrowserPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "close_browser")
    );

    /**
     * Writes no bytes and decodes to this one shared instance.
     */
    public static final StreamCodec<ByteBuf, CloseBrowserPacket> STREAM_CODEC = StreamCodec.unit(new CloseBrowserPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(CloseBrowserPacket payload, IPayloadContext context) {
        context.enqueueWork(() -> PacketClientHandlers.handleCloseBrowser());
    }
}
