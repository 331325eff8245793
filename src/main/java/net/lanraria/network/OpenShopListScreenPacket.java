/*
 * Sends a list of shops for the client to show in a shop list screen. Each shop carries a name, an
 * integer color, x/y/z coordinates and a dimension string, encoded field by field. The list is
 * prefixed by its count and handed to ClientProxy on the main thread. No owner information is
 * included.
 */
package net.lanraria.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenShopListScreenPacket(java.util.List<ShopEntry> shops) implements CustomPacketPayload {
    public static final Type<OpenShopListScreenPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "open_shop_list_screen"));

    /**
     * The list codec writes the entry count and then each ShopEntry in order.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenShopListScreenPacket> STREAM_CODEC = StreamCodec.composite(
            ShopEntry.STREAM_CODEC.apply(net.minecraft.network.codec.ByteBufCodecs.list()), OpenShopListScreenPacket::shops,
            OpenShopListScreenPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(OpenShopListScreenPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            net.lanraria.client.ClientProxy.openShopListScreen(packet.shops);
        });
    }

    /**
     * Has the same field layout as HomeEntry, but is a separate type with its own codec.
     */
    public record ShopEntry(String name, int color, double x, double y, double z, String dimension) {
        /**
         * Decoding reads name, color, x, y, z and dimension in exactly this order.
         */
        public static final StreamCodec<FriendlyByteBuf, ShopEntry> STREAM_CODEC = StreamCodec.composite(
                net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, ShopEntry::name,
                net.minecraft.network.codec.ByteBufCodecs.INT, ShopEntry::color,
                net.minecraft.network.codec.ByteBufCodecs.DOUBLE, ShopEntry::x,
                net.minecraft.network.codec.ByteBufCodecs.DOUBLE, ShopEntry::y,
                net.minecraft.network.codec.ByteBufCodecs.DOUBLE, ShopEntry::z,
                net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, ShopEntry::dimension,
                ShopEntry::new
        );
    }
}
