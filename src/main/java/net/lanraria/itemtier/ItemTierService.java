/*
 * Resolves each item's effective tier from two layers, world overrides above configured tiers, and
 * pushes the results to clients. getState answers for one item together with where the value came
 * from, while getResolvedTiers builds the full map used for snapshots. The three mutators edit
 * ItemTierData and, only when something changed, send a single-item delta to every online player.
 * syncTo and syncAll send the whole resolved map split into chunked packets, to one player or to
 * everyone.
 */
package net.lanraria.itemtier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.TreeMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.itemtier.network.SyncItemTiersPacket;

public final class ItemTierService {
    private ItemTierService() {
    }

    public static TierState getState(MinecraftServer server, ResourceLocation itemId) {
        ItemTierOverride override = getData(server).getOverride(itemId);
        if (override != null) {
            // An override takes precedence over config; a hidden override yields an empty tier
            // instead of falling back, so hiding suppresses a configured tier.
            return override.hidden()
                    ? new TierState(OptionalInt.empty(), TierSource.HIDDEN)
                    : new TierState(OptionalInt.of(override.tier()), TierSource.OVERRIDE);
        }

        Integer configuredTier = ItemTierConfig.getConfiguredTiers().get(itemId);
        if (configuredTier != null) {
            return new TierState(OptionalInt.of(configuredTier), TierSource.CONFIG);
        }

        return new TierState(OptionalInt.empty(), TierSource.NONE);
    }

    public static Map<ResourceLocation, Integer> getResolvedTiers(MinecraftServer server) {
        // TreeMap orders entries by id; the LinkedHashMap copy returned at the end keeps that
        // order.
        Map<ResourceLocation, Integer> resolved = new TreeMap<>();

        for (Map.Entry<ResourceLocation, Integer> entry : ItemTierConfig.getConfiguredTiers().entrySet()) {
            // Config entries naming unknown items or air are left out of the result.
            if (isRegisteredItem(entry.getKey())) {
                resolved.put(entry.getKey(), entry.getValue());
            }
        }

        // Without a server or overworld only config tiers are returned, since the saved data
        // cannot be reached.
        if (server != null && server.overworld() != null) {
            for (Map.Entry<ResourceLocation, ItemTierOverride> entry : getData(server).getOverrides().entrySet()) {
                // Example: config a→3 and b→2 with overrides hiding a and setting b→7 gives only
                // b→7. Hidden removes the key even for unregistered ids, while override tiers are
                // added only for registered items.
                if (entry.getValue().hidden()) {
                    resolved.remove(entry.getKey());
                } else if (isRegisteredItem(entry.getKey())) {
                    resolved.put(entry.getKey(), entry.getValue().tier());
                }
            }
        }

        return new LinkedHashMap<>(resolved);
    }

    public static boolean setTier(MinecraftServer server, ResourceLocation itemId, int tier) {
        boolean changed = getData(server).setTier(itemId, tier);
        if (changed) {
            syncItem(server, itemId);
        }
        return changed;
    }

    public static boolean clearTier(MinecraftServer server, ResourceLocation itemId) {
        // A hidden marker is stored instead of deleting the override, so the configured tier stays
        // suppressed; resetTier removes the override so config applies again.
        boolean changed = getData(server).hideTier(itemId);
        if (changed) {
            syncItem(server, itemId);
        }
        return changed;
    }

    public static boolean resetTier(MinecraftServer server, ResourceLocation itemId) {
        boolean changed = getData(server).resetOverride(itemId);
        if (changed) {
            syncItem(server, itemId);
        }
        return changed;
    }

    public static void syncTo(ServerPlayer player) {
        for (SyncItemTiersPacket packet : SyncItemTiersPacket.snapshotChunks(getResolvedTiers(player.getServer()))) {
            PacketDistributor.sendToPlayer(player, packet);
        }
    }

    public static void syncAll(MinecraftServer server) {
        if (server == null) {
            return;
        }

        // The packet list is built once and reused for every online player.
        List<SyncItemTiersPacket> packets = SyncItemTiersPacket.snapshotChunks(getResolvedTiers(server));
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            for (SyncItemTiersPacket packet : packets) {
                PacketDistributor.sendToPlayer(player, packet);
            }
        }
    }

    public static boolean isRegisteredItem(ResourceLocation itemId) {
        // Excludes ids absent from the item registry as well as air itself.
        return BuiltInRegistries.ITEM.containsKey(itemId) && BuiltInRegistries.ITEM.get(itemId) != net.minecraft.world.item.Items.AIR;
    }

    private static void syncItem(MinecraftServer server, ResourceLocation itemId) {
        // No tier, whether hidden or unset, is sent as 0, which the client treats as removal;
        // after resetTier on an item configured at 4, the delta carries 4.
        int tier = getState(server, itemId).tier().orElse(0);
        SyncItemTiersPacket packet = SyncItemTiersPacket.delta(itemId, tier);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            PacketDistributor.sendToPlayer(player, packet);
        }
    }

    private static ItemTierData getData(MinecraftServer server) {
        return ItemTierData.get(server.overworld());
    }

    public record TierState(OptionalInt tier, TierSource source) {
    }

    /**
     * Each source carries a lowercase name exposed through getSerializedName.
     */
    public enum TierSource {
        CONFIG("config"),
        OVERRIDE("override"),
        HIDDEN("hidden"),
        NONE("none");

        private final String serializedName;

        TierSource(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }
}
