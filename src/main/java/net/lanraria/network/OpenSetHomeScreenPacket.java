/*
 * An empty signal telling the client to open the set-home screen. The handler calls ClientProxy
 * from work queued on the main thread.
 */
package net.lanraria.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenSetHomeScreenPacket() implements CustomPacketPayload {
    public static final Type<OpenSetHomeScreenPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "open_set_home_screen"));

    /**
     * The unit codec writes nothing, and decoding always yields this single instance.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenSetHomeScreenPacket> STREAM_CODEC = StreamCodec.unit(
            new OpenSetHomeScreenPacket()
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(OpenSetHomeScreenPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The screen opens from the queued task, not directly in the network handler.
            net.lanraria.client.ClientProxy.openSetHomeScreen();
        });
    }
}
