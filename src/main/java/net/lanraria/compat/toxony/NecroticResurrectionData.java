/*
 * Holds a ready flag and a long timestamp for one holder, and stores them as a compound tag with
 * two fixed keys so the value can be saved and loaded through NBT.
 */
package net.lanraria.compat.toxony;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class NecroticResurrectionData implements INBTSerializable<Tag> {
    private static final String READY_TAG = "ready";
    private static final String NEXT_READY_AT_EPOCH_MS_TAG = "nextReadyAtEpochMs";

    private boolean ready;
    private long nextReadyAtEpochMs;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public long getNextReadyAtEpochMs() {
        return nextReadyAtEpochMs;
    }

    public void setNextReadyAtEpochMs(long nextReadyAtEpochMs) {
        this.nextReadyAtEpochMs = nextReadyAtEpochMs;
    }

    /**
     * Resets both fields to the values a new instance starts with.
     */
    public void clear() {
        ready = false;
        nextReadyAtEpochMs = 0L;
    }

    @Override
    public Tag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean(READY_TAG, ready);
        tag.putLong(NEXT_READY_AT_EPOCH_MS_TAG, nextReadyAtEpochMs);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, Tag tag) {
        // A tag that is not a compound leaves both fields unchanged. A compound that lacks a key
        // reads it as false or 0 through CompoundTag's defaults.
        if (!(tag instanceof CompoundTag compoundTag)) {
            return;
        }
        ready = compoundTag.getBoolean(READY_TAG);
        nextReadyAtEpochMs = compoundTag.getLong(NEXT_READY_AT_EPOCH_MS_TAG);
    }
}
