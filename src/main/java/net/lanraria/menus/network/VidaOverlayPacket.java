/*
 * Sends a player name and a line of text; handle queues PacketClientHandlers.handleVidaOverlay on
 * the main thread, which passes both strings by reflection to VidaOvoOverlay.updateOverlay.
 */
package net.lanraria.menus.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record VidaOverlayPacket(String playerName, String text) implements CustomPacketPayload {
    public static final Type<VidaOverlayPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "vida_overlay"));
    /**
     * Encodes playerName and then text as length-prefixed UTF-8 strings, and decodes them in that
     * order into the record constructor.
     */
    public static final StreamCodec<ByteBuf, VidaOverlayPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, VidaOverlayPacket::playerName,
            ByteBufCodecs.STRING_UTF8, VidaOverlayPacket::text,
            VidaOverlayPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(VidaOverlayPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> PacketClientHandlers.handleVidaOverlay(packet.playerName, packet.text));
    }
}
