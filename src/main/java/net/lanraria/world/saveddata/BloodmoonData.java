/*
 * Keeps two booleans for the bloodmoon feature in a single saved-data file on the overworld, so
 * get returns the same instance from any dimension's level. Each setter marks the data dirty, even
 * when the value is unchanged, so it is written at the next save. save and load use the keys
 * Active and PlayerBloodOnlySatiation, and a missing key reads back as false.
 */
package net.lanraria.world.saveddata;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent Bloodmoon state for the overworld.
 */
public class BloodmoonData extends SavedData {
    
    // 月下血夜模块的运行状态。
    private boolean active;
    private boolean playerBloodOnlySatiation;

    public static BloodmoonData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
                .computeIfAbsent(
                        new Factory<>(BloodmoonData::new, BloodmoonData::load, null),
                        DATA_NAME
                );
    }

    public static BloodmoonData load(CompoundTag tag, HolderLookup.Provider provider) {
        BloodmoonData data = new BloodmoonData();
        data.active = tag.getBoolean("Active");
        data.playerBloodOnlySatiation = tag.getBoolean("PlayerBloodOnlySatiation");
        return data;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        this.setDirty();
    }

    public boolean isPlayerBloodOnlySatiation() {
        return playerBloodOnlySatiation;
    }

    public void setPlayerBloodOnlySatiation(boolean playerBloodOnlySatiation) {
        this.playerBloodOnlySatiation = playerBloodOnlySatiation;
        this.setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putBoolean("Active", active);
        tag.putBoolean("PlayerBloodOnlySatiation", playerBloodOnlySatiation);
        return tag;
    }

    /**
     * File name in the overworld's data storage. Renaming it means previously saved state is no
     * longer read.
     */
    private static final String DATA_NAME = "lanraria_bloodmoon";
}
