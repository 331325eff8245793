/*
 * Tells the client that a teleport request arrived from the named sender. The client shows a toast
 * through ClientProxy, queued onto the main thread.
 */
package net.lanraria.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record NotifyTpaPacket(String senderName) implements CustomPacketPayload {
    public static final Type<NotifyTpaPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "notify_tpa"));

    /**
     * Only the sender's name is sent, as a UTF-8 string.
     */
    public static final StreamCodec<FriendlyByteBuf, NotifyTpaPacket> STREAM_CODEC = StreamCodec.composite(
            net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, NotifyTpaPacket::senderName,
            NotifyTpaPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(NotifyTpaPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The toast is created from queued work rather than directly on the network thread.
            net.lanraria.client.ClientProxy.showTpaToast(packet.senderName);
        });
    }
}
