/*
 * Keeps, on the server, a per-player snapshot of client resource packs in a concurrent map keyed
 * by UUID. markPending records that a report is awaited with an empty list, store replaces it with
 * the received list as READY, and clear drops it. getSnapshot returns null for a player never
 * marked or already cleared. Each snapshot also keeps the player's profile name as it was when
 * stored.
 */
package net.lanraria.resourcepack;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class ClientResourcePackService {
    private static final Map<UUID, ResourcePackSnapshot> SNAPSHOTS = new ConcurrentHashMap<>();

    private ClientResourcePackService() {
    }

    public static void markPending(ServerPlayer player) {
        SNAPSHOTS.put(player.getUUID(), ResourcePackSnapshot.pending(player.getGameProfile().getName()));
    }

    public static void store(ServerPlayer player, List<ClientResourcePackEntry> packs) {
        SNAPSHOTS.put(player.getUUID(), ResourcePackSnapshot.ready(player.getGameProfile().getName(), packs));
    }

    public static ResourcePackSnapshot getSnapshot(ServerPlayer player) {
        return SNAPSHOTS.get(player.getUUID());
    }

    public static void clear(UUID playerId) {
        SNAPSHOTS.remove(playerId);
    }

    public enum Status {
        PENDING,
        READY
    }

    public record ResourcePackSnapshot(String playerName, Status status, List<ClientResourcePackEntry> packs) {
        public ResourcePackSnapshot {
            // Copies packs into an unmodifiable list so later changes to the caller's list do not
            // show up; List.copyOf throws on a null list or null entries.
            packs = List.copyOf(packs);
        }

        public static ResourcePackSnapshot pending(String playerName) {
            return new ResourcePackSnapshot(playerName, Status.PENDING, List.of());
        }

        public static ResourcePackSnapshot ready(String playerName, List<ClientResourcePackEntry> packs) {
            return new ResourcePackSnapshot(playerName, Status.READY, packs);
        }
    }
}
