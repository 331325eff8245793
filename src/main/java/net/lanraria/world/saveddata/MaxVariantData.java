/*
 * Persists one server-wide cursed flag in the overworld's data storage. get takes the server
 * rather than a level. setCursed returns early when the value is unchanged, so repeated sets of
 * the same value cause no extra write.
 */
package net.lanraria.world.saveddata;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Tracks whether the "Max Variant" cursed state is currently active.
 */
public final class MaxVariantData extends SavedData {
    
    private boolean cursed;

    public static MaxVariantData get(MinecraftServer server) {
        return server.overworld().getDataStorage()
                .computeIfAbsent(
                new Factory<>(MaxVariantData::new, MaxVariantData::load, null),
                        DATA_NAME
                );
    }

    /**
     * Used only through the factory reference in get. A missing Cursed key reads as false.
     */
    private static MaxVariantData load(CompoundTag tag, HolderLookup.Provider provider) {
        final MaxVariantData data = new MaxVariantData();
        data.cursed = tag.getBoolean("Cursed");
        return data;
    }

    public boolean isCursed() {
        return cursed;
    }

    public void setCursed(boolean cursed) {
        if (this.cursed == cursed) return;
        this.cursed = cursed;
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putBoolean("Cursed", cursed);
        return tag;
    }

    /**
     * File name in the overworld's data storage.
     */
    private static final String DATA_NAME = "lanraria_max_variant";
}
