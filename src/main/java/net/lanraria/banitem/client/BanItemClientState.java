/*
 * Keeps the client's copy of banned item ids and a bypass flag in static fields, read through
 * isBanned and isBypassEnabled, with clear resetting both to empty and off.
 */
package net.lanraria.banitem.client;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class BanItemClientState {
    private static final Set<ResourceLocation> BANNED_ITEM_IDS = new HashSet<>();
    private static boolean bypassEnabled = false;

    private BanItemClientState() {
    }

    /**
     * Clearing first makes this a full replacement: ids missing from itemIds stop counting as
     * banned, and duplicates collapse into one set entry.
     */
    public static void replaceAll(Collection<ResourceLocation> itemIds, boolean bypassEnabled) {
        BANNED_ITEM_IDS.clear();
        BANNED_ITEM_IDS.addAll(itemIds);
        BanItemClientState.bypassEnabled = bypassEnabled;
    }

    public static void clear() {
        BANNED_ITEM_IDS.clear();
        bypassEnabled = false;
    }

    public static boolean isBanned(ResourceLocation itemId) {
        return BANNED_ITEM_IDS.contains(itemId);
    }

    public static boolean isBypassEnabled() {
        return bypassEnabled;
    }
}
