/*
 * Asks the receiver to open a browser at a URL, with two corner points, a browser type and a
 * volume string. The codec writes the URL, then four ints, then the type and the volume. On
 * receipt, the fields pass unchanged through PacketClientHandlers to
 * ClientHandler.handleOpenBrowser, which picks menu, audio or overlay handling from browserType.
 */
package net.lanraria.menus.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenBrowserPacket(String url, int x1, int y1, int x2, int y2, String browserType, String volume) implements CustomPacketPayload {
    public static final Type<OpenBrowserPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "open_browser")
    );

    /**
     * Each coordinate is a fixed 4-byte int and each string carries a length prefix. The decoder
     * order must mirror the encoder exactly, since the fields are positional.
     */
    public static final StreamCodec<ByteBuf, OpenBrowserPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> {
                ByteBufCodecs.STRING_UTF8.encode(buf, pkt.url);
                ByteBufCodecs.INT.encode(buf, pkt.x1);
                ByteBufCodecs.INT.encode(buf, pkt.y1);
                ByteBufCodecs.INT.encode(buf, pkt.x2);
                ByteBufCodecs.INT.encode(buf, pkt.y2);
                ByteBufCodecs.STRING_UTF8.encode(buf, pkt.browserType);
                ByteBufCodecs.STRING_UTF8.encode(buf, pkt.volume);
            },
            buf -> new OpenBrowserPacket(
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf)
            )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(OpenBrowserPacket pkt, IPayloadContext context) {
        // Deferred to the main thread, where screens may be changed.
        context.enqueueWork(() -> PacketClientHandlers.handleOpenBrowser(pkt.url, pkt.x1, pkt.y1, pkt.x2, pkt.y2, pkt.browserType, pkt.volume));
    }
}
