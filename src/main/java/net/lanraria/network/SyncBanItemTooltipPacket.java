/*
 * Carries a server-side list of banned item ids plus a bypass flag to the client and swaps the
 * client's tooltip ban state for it wholesale. The codec writes the id list first and the boolean
 * second, and decodes in that same order through the canonical constructor. That constructor makes
 * the list immutable. fromStrings builds a packet from raw config strings, dropping any that do
 * not parse. handle defers the replacement to the client's main thread.
 */
package net.lanraria.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.banitem.client.BanItemClientState;

public record SyncBanItemTooltipPacket(List<ResourceLocation> itemIds, boolean bypassEnabled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncBanItemTooltipPacket> TYPE
            = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_banitem_tooltip"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBanItemTooltipPacket> STREAM_CODEC
            = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC.apply(ByteBufCodecs.list()), SyncBanItemTooltipPacket::itemIds,
            ByteBufCodecs.BOOL, SyncBanItemTooltipPacket::bypassEnabled,
            SyncBanItemTooltipPacket::new);

    public SyncBanItemTooltipPacket {
        // List.copyOf makes an unmodifiable copy, so later edits to the caller's list cannot
        // change a packet already built. It throws NullPointerException for a null list or a null
        // element.
        itemIds = List.copyOf(itemIds);
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncBanItemTooltipPacket packet, IPayloadContext context) {
        // Passes the full list each time, so the client state is replaced rather than merged.
        context.enqueueWork(() -> BanItemClientState.replaceAll(packet.itemIds(), packet.bypassEnabled()));
    }

    public static SyncBanItemTooltipPacket fromStrings(Iterable<String> rawIds, boolean bypassEnabled) {
        List<ResourceLocation> itemIds = new ArrayList<>();
        for (String rawId : rawIds) {
            // tryParse returns null instead of throwing, and such entries are skipped; for
            // example, ["minecraft:stone", "Bad Id"] yields a packet with one id.
            ResourceLocation itemId = ResourceLocation.tryParse(rawId);
            if (itemId != null) {
                itemIds.add(itemId);
            }
        }
        return new SyncBanItemTooltipPacket(itemIds, bypassEnabled);
    }
}
