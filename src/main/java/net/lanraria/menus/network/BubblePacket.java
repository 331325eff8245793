/*
 * Carries a speech-bubble request with a start time, message, player UUID, three colors and a
 * duration, written field by field through a hand-written stream codec. On receipt, handle queues
 * the work for the main thread and hands the fields to PacketClientHandlers.handleBubble, which
 * reaches ClientHandler by reflection, and ClientHandler adds the bubble for that player.
 */
package net.lanraria.menus.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.util.SpecColor;

public record BubblePacket(
        long startTime,
        String message,
        UUID playerUUID,
        SpecColor outlineColor,
        SpecColor insideColor,
        SpecColor textColor,
        int duration
) implements CustomPacketPayload {
    /**
     * Identifies this payload as lanraria:bubble; sender and receiver must register the same id
     * for the codec below to be used.
     */
    public static final Type<BubblePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "bubble")
    );

    /**
     * Each color is four fixed 4-byte ints in red, green, blue, alpha order, so one color costs 16
     * bytes; decoding reads them back in that same order into the constructor.
     */
    private static final StreamCodec<ByteBuf, SpecColor> COLOR_CODEC = StreamCodec.of(
            (buf, color) -> {
                ByteBufCodecs.INT.encode(buf, color.getRed());
                ByteBufCodecs.INT.encode(buf, color.getGreen());
                ByteBufCodecs.INT.encode(buf, color.getBlue());
                ByteBufCodecs.INT.encode(buf, color.getAlpha());
            },
            buf -> new SpecColor(
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf)
            )
    );

    /**
     * The decoder must read fields in exactly the encoding order, because swapping any two lines
     * on one side would misread every field after them. startTime is a variable-length long, so
     * small values take fewer than eight bytes.
     */
    public static final StreamCodec<ByteBuf, BubblePacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> {
                ByteBufCodecs.VAR_LONG.encode(buf, packet.startTime);
                ByteBufCodecs.STRING_UTF8.encode(buf, packet.message);
                UUIDUtil.STREAM_CODEC.encode(buf, packet.playerUUID);
                COLOR_CODEC.encode(buf, packet.outlineColor);
                COLOR_CODEC.encode(buf, packet.insideColor);
                COLOR_CODEC.encode(buf, packet.textColor);
                ByteBufCodecs.INT.encode(buf, packet.duration);
            },
            buf -> new BubblePacket(
                    ByteBufCodecs.VAR_LONG.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    UUIDUtil.STREAM_CODEC.decode(buf),
                    COLOR_CODEC.decode(buf),
                    COLOR_CODEC.decode(buf),
                    COLOR_CODEC.decode(buf),
                    ByteBufCodecs.INT.decode(buf)
            )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(BubblePacket packet, IPayloadContext context) {
        // enqueueWork defers the call to the main thread of the receiving side rather than running
        // it where the packet was decoded.
        context.enqueueWork(() -> {
            PacketClientHandlers.handleBubble(
                    packet.startTime,
                    packet.message,
                    packet.playerUUID,
                    packet.outlineColor,
                    packet.insideColor,
                    packet.textColor,
                    packet.duration
            );
        });
    }
}
