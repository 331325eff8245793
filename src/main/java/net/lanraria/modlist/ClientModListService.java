/*
 * Keeps the mod list each client reported, with one entry per player UUID. A player can first be
 * marked pending and is later replaced by a ready snapshot holding the reported mods. clear
 * removes the entry. Each put overwrites whatever snapshot that UUID already had.
 */
package net.lanraria.modlist;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class ClientModListService {
    /**
     * A concurrent map, so reads and writes from different threads need no external locking.
     */
    private static final Map<UUID, ModListSnapshot> SNAPSHOTS = new ConcurrentHashMap<>();

    private ClientModListService() {
    }

    public static void markPending(ServerPlayer player) {
        SNAPSHOTS.put(player.getUUID(), ModListSnapshot.pending(player.getGameProfile().getName()));
    }

    public static void store(ServerPlayer player, List<ClientModListEntry> mods) {
        SNAPSHOTS.put(player.getUUID(), ModListSnapshot.ready(player.getGameProfile().getName(), mods));
    }

    public static ModListSnapshot getSnapshot(ServerPlayer player) {
        // Returns null when the player was never marked or stored, or has since been cleared.
        return SNAPSHOTS.get(player.getUUID());
    }

    public static void clear(UUID playerId) {
        SNAPSHOTS.remove(playerId);
    }

    public enum Status {
        PENDING,
        READY
    }

    public record ModListSnapshot(
            String playerName,
            Status status,
            List<ClientModListEntry> mods
    ) {
        /**
         * Turns mods into an unmodifiable copy. List.copyOf throws on a null list or on null
         * elements.
         */
        public ModListSnapshot {
            mods = List.copyOf(mods);
        }

        public static ModListSnapshot pending(String playerName) {
            return new ModListSnapshot(playerName, Status.PENDING, List.of());
        }

        public static ModListSnapshot ready(String playerName, List<ClientModListEntry> mods) {
            return new ModListSnapshot(playerName, Status.READY, mods);
        }
    }
}
