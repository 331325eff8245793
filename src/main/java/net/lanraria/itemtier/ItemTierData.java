/*
 * Persists per-item tier overrides in the overworld's saved data, keyed by item id, where each
 * override is either a visible tier from 1 to 1000 or a hidden marker. get loads or creates the
 * single shared instance, load rebuilds the map from an "Overrides" list, and save writes it back
 * in map order. The three mutators report whether the stored value actually changed and mark the
 * data dirty only in that case, so callers can skip syncing after no-op edits.
 */
package net.lanraria.itemtier;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class ItemTierData extends SavedData {
    private static final String DATA_NAME = "lanraria_item_tiers";
    private static final String OVERRIDES_TAG = "Overrides";

    /**
     * Insertion order is kept, so save writes entries in the order they were first added;
     * replacing an existing key keeps its original position.
     */
    private final Map<ResourceLocation, ItemTierOverride> overrides = new LinkedHashMap<>();

    public static ItemTierData get(ServerLevel level) {
        // Storage is always taken from the overworld whatever level is passed, so every dimension
        // shares one instance; computeIfAbsent loads it from disk under DATA_NAME or builds an
        // empty one.
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(ItemTierData::new, ItemTierData::load, null),
                DATA_NAME
        );
    }

    public static ItemTierData load(CompoundTag tag, HolderLookup.Provider ignored) {
        ItemTierData data = new ItemTierData();
        ListTag entries = tag.getList(OVERRIDES_TAG, Tag.TAG_COMPOUND);
        for (int i = 0; i < entries.size(); i++) {
            CompoundTag entry = entries.getCompound(i);
            // tryParse returns null for malformed ids, and such entries are dropped without
            // stopping the load.
            ResourceLocation itemId = ResourceLocation.tryParse(entry.getString("Item"));
            if (itemId == null) {
                continue;
            }
            boolean hidden = entry.getBoolean("Hidden");
            int tier = entry.getInt("Tier");
            // Hidden wins over any stored tier; tiers outside 1..1000 are skipped here rather than
            // passed to ItemTierOverride, whose constructor would throw and abort the whole load.
            if (hidden) {
                data.overrides.put(itemId, ItemTierOverride.hiddenOverride());
            } else if (tier >= 1 && tier <= 1000) {
                data.overrides.put(itemId, ItemTierOverride.tier(tier));
            }
        }
        return data;
    }

    public ItemTierOverride getOverride(ResourceLocation itemId) {
        return overrides.get(itemId);
    }

    public Map<ResourceLocation, ItemTierOverride> getOverrides() {
        // A read-only view rather than a copy, so it reflects later edits made through this
        // object.
        return Collections.unmodifiableMap(overrides);
    }

    public boolean setTier(ResourceLocation itemId, int tier) {
        ItemTierOverride override = ItemTierOverride.tier(tier);
        ItemTierOverride previous = overrides.put(itemId, override);
        // Record equality compares tier and hidden, so setting tier 5 over an existing tier 5
        // returns false without marking dirty; an out-of-range tier throws in
        // ItemTierOverride.tier before the map is touched.
        if (override.equals(previous)) {
            return false;
        }
        setDirty();
        return true;
    }

    public boolean hideTier(ResourceLocation itemId) {
        ItemTierOverride override = ItemTierOverride.hiddenOverride();
        ItemTierOverride previous = overrides.put(itemId, override);
        if (override.equals(previous)) {
            return false;
        }
        setDirty();
        return true;
    }

    public boolean resetOverride(ResourceLocation itemId) {
        // Removing the entry differs from hideTier, which stores a hidden marker; after removal
        // the config tier applies again.
        ItemTierOverride removed = overrides.remove(itemId);
        if (removed == null) {
            return false;
        }
        setDirty();
        return true;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider ignored) {
        ListTag entries = new ListTag();
        for (Map.Entry<ResourceLocation, ItemTierOverride> entry : overrides.entrySet()) {
            CompoundTag serialized = new CompoundTag();
            serialized.putString("Item", entry.getKey().toString());
            serialized.putBoolean("Hidden", entry.getValue().hidden());
            // Tier is omitted for hidden entries; load then reads it as 0 but ignores it because
            // Hidden is checked first.
            if (!entry.getValue().hidden()) {
                serialized.putInt("Tier", entry.getValue().tier());
            }
            entries.add(serialized);
        }
        tag.put(OVERRIDES_TAG, entries);
        return tag;
    }
}
