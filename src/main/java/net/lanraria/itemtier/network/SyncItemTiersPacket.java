/*
 * Network payload carrying item tier entries with two flags: replaceAll starts a full snapshot and
 * lastChunk ends it. snapshotChunks splits a tier map into sorted packets of at most 1024 entries,
 * delta builds a one-entry update, and handle queues the entries into ItemTierClientState.
 */
package net.lanraria.itemtier.network;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.itemtier.client.ItemTierClientState;

public record SyncItemTiersPacket(boolean replaceAll, boolean lastChunk, List<Entry> entries) implements CustomPacketPayload {
    private static final int MAX_ENTRIES_PER_PACKET = 1024;

    public static final Type<SyncItemTiersPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_item_tiers"));
    /**
     * The wire format is the two booleans followed by the entry list, whose decoded length is
     * capped at MAX_ENTRIES_PER_PACKET.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncItemTiersPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SyncItemTiersPacket::replaceAll,
            ByteBufCodecs.BOOL, SyncItemTiersPacket::lastChunk,
            Entry.STREAM_CODEC.apply(ByteBufCodecs.list(MAX_ENTRIES_PER_PACKET)), SyncItemTiersPacket::entries,
            SyncItemTiersPacket::new
    );

    public SyncItemTiersPacket {
        // The copy makes the list immutable and rejects null elements; the size check matches the
        // codec's limit so no packet is built that the codec would refuse.
        entries = List.copyOf(entries);
        if (entries.size() > MAX_ENTRIES_PER_PACKET) {
            throw new IllegalArgumentException("Excesso de tiers em um pacote: " + entries.size());
        }
    }

    public static List<SyncItemTiersPacket> snapshotChunks(Map<ResourceLocation, Integer> tiers) {
        // Sorting by the id's string form gives every player the same chunk contents in the same
        // order.
        List<Entry> entries = tiers.entrySet().stream()
                .sorted(Map.Entry.comparingByKey(java.util.Comparator.comparing(ResourceLocation::toString)))
                .map(entry -> new Entry(entry.getKey(), entry.getValue()))
                .toList();
        if (entries.isEmpty()) {
            // An empty map still yields one packet with both flags set, so the client starts an
            // empty snapshot and publishes it at once, clearing its tiers.
            return List.of(new SyncItemTiersPacket(true, true, List.of()));
        }

        List<SyncItemTiersPacket> packets = new ArrayList<>();
        for (int offset = 0; offset < entries.size(); offset += MAX_ENTRIES_PER_PACKET) {
            int end = Math.min(offset + MAX_ENTRIES_PER_PACKET, entries.size());
            // Example: 2500 entries give offsets 0, 1024 and 2048, so packets of 1024, 1024 and
            // 452 entries; only the first sets replaceAll and only the last sets lastChunk.
            packets.add(new SyncItemTiersPacket(offset == 0, end == entries.size(), entries.subList(offset, end)));
        }
        return List.copyOf(packets);
    }

    public static SyncItemTiersPacket delta(ResourceLocation itemId, int tier) {
        // replaceAll false with lastChunk true applies the single entry to the current map; tier 0
        // removes the item on the client.
        return new SyncItemTiersPacket(false, true, List.of(new Entry(itemId, tier)));
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncItemTiersPacket packet, IPayloadContext context) {
        // enqueueWork defers the update to the main thread rather than the network thread that
        // decoded the packet.
        context.enqueueWork(() -> ItemTierClientState.apply(packet.replaceAll, packet.lastChunk, packet.entries));
    }

    public record Entry(ResourceLocation itemId, int tier) {
        public static final StreamCodec<RegistryFriendlyByteBuf, Entry> STREAM_CODEC = StreamCodec.composite(
                ResourceLocation.STREAM_CODEC, Entry::itemId,
                ByteBufCodecs.INT, Entry::tier,
                Entry::new
        );
    }
}
