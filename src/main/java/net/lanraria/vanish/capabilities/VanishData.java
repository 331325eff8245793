/*
 * Holds one vanished flag per holder and round-trips it through a compound tag under the key
 * "vanished".
 */
package net.lanraria.vanish.capabilities;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class VanishData implements INBTSerializable<Tag> {
    private static final String VANISHED_TAG = "vanished";
    private boolean vanished;

    public boolean isVanished() {
        return vanished;
    }

    public void setVanished(boolean vanished) {
        this.vanished = vanished;
    }

    @Override
    public Tag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean(VANISHED_TAG, this.vanished);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, Tag tag) {
        // A tag that is not a compound leaves the current flag unchanged. A compound without the
        // key reads back as false.
        if (tag instanceof CompoundTag compoundTag) {
            setVanished(compoundTag.getBoolean(VANISHED_TAG));
        }
    }
}
