/*
 * Holds one ghost flag per holder and saves or loads it as a compound tag with a single boolean
 * entry.
 */
package net.lanraria.ghost.capabilities;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class GhostData implements INBTSerializable<Tag> {
    private boolean isGhost = false;
    private static final String GHOST_TAG = "isGhost";

    public boolean isGhost() {
        return isGhost;
    }

    public void setGhost(boolean isGhost) {
        this.isGhost = isGhost;
    }

    @Override
    public Tag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean(GHOST_TAG, isGhost);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, Tag tag) {
        // A tag that is not a compound is ignored, leaving the flag unchanged; a compound without
        // the key reads as false.
        if (tag instanceof CompoundTag compoundTag) {
            setGhost(compoundTag.getBoolean(GHOST_TAG));
        }
    }
}
