/*
 * Holds the client's copy of item tiers: reads go lock-free through a volatile immutable map,
 * while apply and clear run synchronized. Full snapshots accumulate in pendingSnapshot across
 * chunks and replace the map only on the last chunk; deltas copy the current map, edit it and
 * publish the copy.
 */
package net.lanraria.itemtier.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.lanraria.itemtier.network.SyncItemTiersPacket;

public final class ItemTierClientState {
    private static volatile Map<ResourceLocation, Integer> itemTiers = Map.of();
    private static Map<ResourceLocation, Integer> pendingSnapshot;

    private ItemTierClientState() {
    }

    public static synchronized void apply(boolean replaceAll, boolean lastChunk, List<SyncItemTiersPacket.Entry> entries) {
        if (replaceAll) {
            pendingSnapshot = new HashMap<>();
        }

        // While a snapshot is pending, incoming entries go into it; otherwise a mutable copy of
        // the published map is edited.
        Map<ResourceLocation, Integer> updatedTiers = pendingSnapshot != null ? pendingSnapshot : new HashMap<>(itemTiers);
        for (SyncItemTiersPacket.Entry entry : entries) {
            // A tier of 0 or below removes the item, matching how the server sends hidden or unset
            // tiers.
            if (entry.tier() > 0) {
                updatedTiers.put(entry.itemId(), entry.tier());
            } else {
                updatedTiers.remove(entry.itemId());
            }
        }

        if (pendingSnapshot != null) {
            if (lastChunk) {
                // Readers keep seeing the previous map until the final chunk arrives, never a
                // partial snapshot.
                itemTiers = Map.copyOf(pendingSnapshot);
                pendingSnapshot = null;
            }
        } else {
            itemTiers = Map.copyOf(updatedTiers);
        }
    }

    public static int getTier(ResourceLocation itemId) {
        return itemTiers.getOrDefault(itemId, 0);
    }

    public static synchronized void clear() {
        itemTiers = Map.of();
        pendingSnapshot = null;
    }
}
