/*
 * Holds per-player custom name overrides in one overworld saved-data file, stored as a compound
 * keyed by UUID strings. load skips keys that do not parse as UUIDs and values that are blank, so
 * such entries disappear on the next save. setName always marks the data dirty, and clearName does
 * so only when a name was actually removed. Readers get either a single name, or null when none is
 * set, or a read-only view of the whole map.
 */
package net.lanraria.world.saveddata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stores UUID -> custom name overrides.
 */
public class JadePlayerNameStorage extends SavedData {
    private static final String DATA_NAME = "lanraria_jade_player_names";
    private static final String NAMES_TAG = "Names";

    private final Map<UUID, String> names = new HashMap<>();

    public static JadePlayerNameStorage get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
                .computeIfAbsent(
                        new SavedData.Factory<>(JadePlayerNameStorage::new, JadePlayerNameStorage::load, null),
                        DATA_NAME
                );
    }

    public static JadePlayerNameStorage load(CompoundTag tag, HolderLookup.Provider provider) {
        JadePlayerNameStorage storage = new JadePlayerNameStorage();
        CompoundTag namesTag = tag.getCompound(NAMES_TAG);
        for (String key : namesTag.getAllKeys()) {
            try {
                UUID uuid = UUID.fromString(key);
                String value = namesTag.getString(key);
                // Blank values, for example whitespace only, are dropped instead of becoming
                // overrides.
                if (!value.isBlank()) {
                    storage.names.put(uuid, value);
                }
            } catch (IllegalArgumentException ignored) {
                // Keys that are not valid UUIDs are skipped.
            }
        }
        return storage;
    }

    public String getName(UUID playerId) {
        return names.get(playerId);
    }

    public Map<UUID, String> getAllNames() {
        // The view is read-only but live, so it reflects later setName and clearName calls.
        return Collections.unmodifiableMap(names);
    }

    public void setName(UUID playerId, String name) {
        // No blank check happens here. A blank name is saved but is dropped on the next load.
        names.put(playerId, name);
        setDirty();
    }

    public void clearName(UUID playerId) {
        if (names.remove(playerId) != null) {
            setDirty();
        }
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        CompoundTag namesTag = new CompoundTag();
        for (Map.Entry<UUID, String> entry : names.entrySet()) {
            // The toString form of each UUID is the same form that UUID.fromString parses in load.
            namesTag.putString(entry.getKey().toString(), entry.getValue());
        }
        tag.put(NAMES_TAG, namesTag);
        return tag;
    }
}
