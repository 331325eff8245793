/*
 * Client cache of custom names keyed by player UUID, changed only through these static methods.
 * The sync packet handler sets or removes entries, and getName returns null when no name is held.
 */
package net.lanraria.jade.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class JadePlayerNameClientState {
    private static final Map<UUID, String> CUSTOM_NAMES = new HashMap<>();

    private JadePlayerNameClientState() {
    }

    public static void setName(UUID playerUUID, String customName) {
        CUSTOM_NAMES.put(playerUUID, customName);
    }

    public static void clearName(UUID playerUUID) {
        CUSTOM_NAMES.remove(playerUUID);
    }

    public static String getName(UUID playerUUID) {
        return CUSTOM_NAMES.get(playerUUID);
    }

    public static void clear() {
        CUSTOM_NAMES.clear();
    }
}
