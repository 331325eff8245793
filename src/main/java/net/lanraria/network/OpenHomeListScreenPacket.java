/*
 * Sends a list of homes, together with the owner's UUID and name, so the client can open a home
 * list screen. Each home travels as a name, an integer color, x/y/z coordinates and a dimension
 * string. The whole list is prefixed by its count. The handler passes all three fields to
 * ClientProxy on the main thread.
 */
package net.lanraria.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenHomeListScreenPacket(java.util.List<HomeEntry> homes, UUID ownerId, String ownerName) implements CustomPacketPayload {
    public static final Type<OpenHomeListScreenPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "open_home_list_screen"));

    /**
     * Wire order is the home list, then the owner UUID, then the owner name. The constructor
     * reference rebuilds the record in that same order.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenHomeListScreenPacket> STREAM_CODEC = StreamCodec.composite(
            HomeEntry.STREAM_CODEC.apply(net.minecraft.network.codec.ByteBufCodecs.list()), OpenHomeListScreenPacket::homes,
            net.minecraft.core.UUIDUtil.STREAM_CODEC, OpenHomeListScreenPacket::ownerId,
            net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, OpenHomeListScreenPacket::ownerName,
            OpenHomeListScreenPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(OpenHomeListScreenPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            net.lanraria.client.ClientProxy.openHomeListScreen(packet.homes, packet.ownerId, packet.ownerName);
        });
    }

    /**
     * Position is kept as doubles, the dimension as plain text and the color as a raw int.
     */
    public record HomeEntry(String name, int color, double x, double y, double z, String dimension) {
        /**
         * Encodes six fields (name, color, x, y, z, dimension) and reads them back in exactly the
         * order written.
         */
        public static final StreamCodec<FriendlyByteBuf, HomeEntry> STREAM_CODEC = StreamCodec.composite(
                net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, HomeEntry::name,
                net.minecraft.network.codec.ByteBufCodecs.INT, HomeEntry::color,
                net.minecraft.network.codec.ByteBufCodecs.DOUBLE, HomeEntry::x,
                net.minecraft.network.codec.ByteBufCodecs.DOUBLE, HomeEntry::y,
                net.minecraft.network.codec.ByteBufCodecs.DOUBLE, HomeEntry::z,
                net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, HomeEntry::dimension,
                HomeEntry::new
        );
    }
}
