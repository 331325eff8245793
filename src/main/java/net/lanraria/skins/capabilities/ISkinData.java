/*
 * Contract for skin data: a skin URL, a model type and a transparency flag, plus conversion to and
 * from an NBT tag.
 */
package net.lanraria.skins.capabilities;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public interface ISkinData extends INBTSerializable<Tag> {
    String getSkinUrl();

    void setSkin(String url);

    String getModelType();

    void setModelType(String modelType);

    boolean isTransparent();

    @Override
    Tag serializeNBT(HolderLookup.Provider provider);

    @Override
    void deserializeNBT(HolderLookup.Provider provider, Tag nbt);

}
