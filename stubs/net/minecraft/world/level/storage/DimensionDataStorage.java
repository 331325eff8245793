// Stand-in for Minecraft's DimensionDataStorage (not the real class): SavedData kept per level by name; what would be
// written to disk is kept as CompoundTags in memory (save) and read back by the factory's deserializer.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> stored = new HashMap<>();
    private final Supplier<HolderLookup.Provider> registries;

    public DimensionDataStorage(Supplier<HolderLookup.Provider> registries) {
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        T data = get(factory, name);
        if (data == null) {
            data = factory.constructor().get();
            set(name, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        SavedData data = cache.get(name);
        if (data == null && stored.containsKey(name)) {
            CompoundTag tag = stored.get(name);
            data = factory.deserializer().apply(tag.getCompound("data"), registries.get());
            cache.put(name, data);
        }
        return (T) data;
    }

    public void set(String name, SavedData data) {
        cache.put(name, data);
    }

    // Stand-in for writing each dirty SavedData to data/<name>.dat: returns name -> {data: ...} of all kept data.
    public CompoundTag save() {
        CompoundTag all = new CompoundTag();
        cache.forEach((name, data) -> {
            if (data.isDirty() || !stored.containsKey(name)) {
                CompoundTag file = new CompoundTag();
                file.put("data", data.save(new CompoundTag(), registries.get()));
                stored.put(name, file);
                data.setDirty(false);
            }
        });
        stored.forEach(all::put);
        return all;
    }
}
