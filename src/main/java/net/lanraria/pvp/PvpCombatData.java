/*
 * Stores one player's PvP lock deadline as an absolute game tick and saves it to NBT under a
 * single long key. The player counts as in PvP only while this tick is later than the current game
 * time, so zero, the default and the value left by clear, reads as not in PvP.
 */
package net.lanraria.pvp;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class PvpCombatData implements INBTSerializable<Tag> {
    private static final String PVP_LOCKED_UNTIL_TICK_TAG = "pvpLockedUntilTick";

    private long pvpLockedUntilTick;

    public long getPvpLockedUntilTick() {
        return pvpLockedUntilTick;
    }

    public void setPvpLockedUntilTick(long pvpLockedUntilTick) {
        this.pvpLockedUntilTick = pvpLockedUntilTick;
    }

    public void clear() {
        this.pvpLockedUntilTick = 0L;
    }

    @Override
    public Tag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putLong(PVP_LOCKED_UNTIL_TICK_TAG, pvpLockedUntilTick);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, Tag tag) {
        // A tag that is not a compound is ignored and the current value stays; a compound without
        // the key reads as 0 from getLong, which clears the lock.
        if (tag instanceof CompoundTag compoundTag) {
            this.pvpLockedUntilTick = compoundTag.getLong(PVP_LOCKED_UNTIL_TICK_TAG);
        }
    }
}
