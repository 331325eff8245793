/*
 * Holds vampire state saved as NBT: a bite stack count, the tick when bite decay is next due, the
 * bite heavy tier and anemia amplifier already applied, and two booleans for bloodmoon buffs and
 * bloodmoon anemia. Setters clamp counts and ticks at zero, while the anemia amplifier keeps -1 as
 * its "none applied" value. clearBiteData and clearAnemiaState each reset only their own group.
 * serializeNBT writes every field, and deserializeNBT reads them back, falling back to defaults
 * for missing keys.
 */
package net.lanraria.vampire;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class VampireBloodData implements INBTSerializable<Tag> {
    /**
     * These key strings are the stored format; renaming one makes existing saves load that field
     * as its default.
     */
    private static final String BITE_STACKS_TAG = "biteStacks";
    private static final String NEXT_BITE_DECAY_TICK_TAG = "nextBiteDecayTick";
    private static final String APPLIED_BITE_HEAVY_TIER_TAG = "appliedBiteHeavyTier";
    private static final String BLOODMOON_BUFFS_APPLIED_TAG = "bloodmoonBuffsApplied";
    private static final String APPLIED_ANEMIA_AMPLIFIER_TAG = "appliedAnemiaAmplifier";
    private static final String APPLIED_ANEMIA_BLOODMOON_TAG = "appliedAnemiaBloodmoon";

    private int biteStacks;
    private long nextBiteDecayTick;
    private int appliedBiteHeavyTier;
    private boolean bloodmoonBuffsApplied;
    /**
     * Starts at -1 rather than 0 so "none applied" stays distinct from amplifier 0, which is why
     * this field is never clamped.
     */
    private int appliedAnemiaAmplifier = -1;
    private boolean appliedAnemiaBloodmoon;

    public int getBiteStacks() {
        return biteStacks;
    }

    public void setBiteStacks(int biteStacks) {
        // Negative input is clamped, e.g. setBiteStacks(-3) stores 0.
        this.biteStacks = Math.max(0, biteStacks);
    }

    public long getNextBiteDecayTick() {
        return nextBiteDecayTick;
    }

    public void setNextBiteDecayTick(long nextBiteDecayTick) {
        this.nextBiteDecayTick = Math.max(0L, nextBiteDecayTick);
    }

    public int getAppliedBiteHeavyTier() {
        return appliedBiteHeavyTier;
    }

    public void setAppliedBiteHeavyTier(int appliedBiteHeavyTier) {
        this.appliedBiteHeavyTier = Math.max(0, appliedBiteHeavyTier);
    }

    public boolean isBloodmoonBuffsApplied() {
        return bloodmoonBuffsApplied;
    }

    public void setBloodmoonBuffsApplied(boolean bloodmoonBuffsApplied) {
        this.bloodmoonBuffsApplied = bloodmoonBuffsApplied;
    }

    public int getAppliedAnemiaAmplifier() {
        return appliedAnemiaAmplifier;
    }

    public void setAppliedAnemiaAmplifier(int appliedAnemiaAmplifier) {
        // Unlike the other numeric setters there is no clamp, so callers can store -1 to mark that
        // no amplifier is applied.
        this.appliedAnemiaAmplifier = appliedAnemiaAmplifier;
    }

    public boolean isAppliedAnemiaBloodmoon() {
        return appliedAnemiaBloodmoon;
    }

    public void setAppliedAnemiaBloodmoon(boolean appliedAnemiaBloodmoon) {
        this.appliedAnemiaBloodmoon = appliedAnemiaBloodmoon;
    }

    public void clearBiteData() {
        this.biteStacks = 0;
        this.nextBiteDecayTick = 0L;
        this.appliedBiteHeavyTier = 0;
    }

    public void clearAnemiaState() {
        // Resets to the same -1 sentinel as the field's initial value, not to 0.
        this.appliedAnemiaAmplifier = -1;
        this.appliedAnemiaBloodmoon = false;
    }

    @Override
    public Tag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putInt(BITE_STACKS_TAG, biteStacks);
        tag.putLong(NEXT_BITE_DECAY_TICK_TAG, nextBiteDecayTick);
        tag.putInt(APPLIED_BITE_HEAVY_TIER_TAG, appliedBiteHeavyTier);
        tag.putBoolean(BLOODMOON_BUFFS_APPLIED_TAG, bloodmoonBuffsApplied);
        tag.putInt(APPLIED_ANEMIA_AMPLIFIER_TAG, appliedAnemiaAmplifier);
        tag.putBoolean(APPLIED_ANEMIA_BLOODMOON_TAG, appliedAnemiaBloodmoon);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, Tag tag) {
        // A tag of any other type leaves the current values untouched instead of resetting them.
        if (!(tag instanceof CompoundTag compoundTag)) {
            return;
        }

        // A missing key reads as 0, so older saves start these fields at zero, and the clamp also
        // repairs negative stored values.
        this.biteStacks = Math.max(0, compoundTag.getInt(BITE_STACKS_TAG));
        this.nextBiteDecayTick = Math.max(0L, compoundTag.getLong(NEXT_BITE_DECAY_TICK_TAG));
        this.appliedBiteHeavyTier = Math.max(0, compoundTag.getInt(APPLIED_BITE_HEAVY_TIER_TAG));
        this.bloodmoonBuffsApplied = compoundTag.getBoolean(BLOODMOON_BUFFS_APPLIED_TAG);
        // The contains check is needed because a missing key would read as 0, which would look
        // like an applied amplifier instead of the -1 sentinel.
        this.appliedAnemiaAmplifier = compoundTag.contains(APPLIED_ANEMIA_AMPLIFIER_TAG) ? compoundTag.getInt(APPLIED_ANEMIA_AMPLIFIER_TAG) : -1;
        this.appliedAnemiaBloodmoon = compoundTag.getBoolean(APPLIED_ANEMIA_BLOODMOON_TAG);
    }
}
