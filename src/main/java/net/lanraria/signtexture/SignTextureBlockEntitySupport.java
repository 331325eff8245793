/*
 * Shared NBT helpers that let block entities store and restore a sign texture through
 * SignTextureHolder, and build item block-entity data that carries one.
 */
package net.lanraria.signtexture;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class SignTextureBlockEntitySupport {
    private SignTextureBlockEntitySupport() {
    }

    public static void save(CompoundTag tag, SignTextureHolder holder) {
        holder.lanraria$getSignTexture().ifPresent(descriptor -> tag.put(SignTextureDescriptor.TAG_KEY, descriptor.toTag()));
    }

    public static void load(CompoundTag tag, SignTextureHolder holder) {
        // A missing or invalid tag clears the holder, so a stale texture is not kept after
        // loading.
        SignTextureDescriptor.parse(tag).ifPresentOrElse(holder::lanraria$setSignTexture, holder::lanraria$clearSignTexture);
    }

    public static CompoundTag createItemBlockEntityData(BlockEntity blockEntity, SignTextureDescriptor descriptor) {
        CompoundTag tag = new CompoundTag();
        BlockEntity.addEntityType(tag, blockEntity.getType());
        tag.put(SignTextureDescriptor.TAG_KEY, descriptor.toTag());
        return tag;
    }
}
