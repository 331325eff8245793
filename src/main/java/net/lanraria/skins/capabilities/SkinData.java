/*
 * Holds a player's skin URL, model type and transparent flag and stores them as an NBT compound.
 * Both string setters map null to a default, so the getters never return null. deserializeNBT goes
 * through the same setters and skips any tag that isn't a compound, keeping the current values.
 */
package net.lanraria.skins.capabilities;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class SkinData implements ISkinData {
    private static final String SKIN_URL_TAG = "skinUrl";
    private static final String MODEL_TYPE_TAG = "modelType";
    private static final String TRANSPARENT_TAG = "transparent";

    private String skinUrl = "";
    private String modelType = "default";
    private boolean transparent = false;

    @Override
    public String getSkinUrl() {
        return skinUrl;
    }

    @Override
    public void setSkin(String url) {
        // Null is stored as an empty string, so serializeNBT always has a non-null string to
        // write.
        this.skinUrl = url == null ? "" : url;
    }

    @Override
    public String getModelType() {
        return modelType;
    }

    @Override
    public void setModelType(String modelType) {
        this.modelType = modelType == null ? "default" : modelType;
    }

    @Override
    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    @Override
    public Tag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putString(SKIN_URL_TAG, skinUrl);
        tag.putString(MODEL_TYPE_TAG, modelType);
        tag.putBoolean(TRANSPARENT_TAG, transparent);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, Tag nbt) {
        if (nbt instanceof CompoundTag tag) {
            setSkin(tag.getString(SKIN_URL_TAG));
            // Tags saved without a model type fall back to the default model, and a missing
            // transparent flag reads as false.
            setModelType(tag.contains(MODEL_TYPE_TAG) ? tag.getString(MODEL_TYPE_TAG) : "default");
            setTransparent(tag.getBoolean(TRANSPARENT_TAG));
        }
    }
}
