/*
 * Identifies a restock endpoint by dimension, block position and a top flag, and converts it to
 * and from an NBT compound. save and load use the same five keys, so renaming one breaks reading
 * saved data. Because it is a record, keys with equal fields are equal and hash alike.
 */
package net.lanraria.shoprestock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

// One restock endpoint: a shop block (and, on shelves, which of its two inventories)
public record RestockEndpointKey(ResourceKey<Level> dimension, BlockPos pos, boolean top) {
    private static final String TAG_DIMENSION = "dimension";
    private static final String TAG_X = "x";
    private static final String TAG_Y = "y";
    private static final String TAG_Z = "z";
    private static final String TAG_TOP = "top";

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString(TAG_DIMENSION, dimension.location().toString());
        tag.putInt(TAG_X, pos.getX());
        tag.putInt(TAG_Y, pos.getY());
        tag.putInt(TAG_Z, pos.getZ());
        tag.putBoolean(TAG_TOP, top);
        return tag;
    }

    public static RestockEndpointKey load(CompoundTag tag) {
        ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(tag.getString(TAG_DIMENSION)));
        // Absent coordinates or flag read as 0 or false, since CompoundTag getters return defaults
        // instead of throwing.
        BlockPos pos = new BlockPos(tag.getInt(TAG_X), tag.getInt(TAG_Y), tag.getInt(TAG_Z));
        return new RestockEndpointKey(dimension, pos, tag.getBoolean(TAG_TOP));
    }
}
