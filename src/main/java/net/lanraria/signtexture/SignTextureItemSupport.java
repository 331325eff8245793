/*
 * Copies a placed custom sign's texture descriptor and preserved name onto an item stack,
 * modifying and returning the stack passed in.
 */
package net.lanraria.signtexture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.item.RemoteTextureSignItem;

public final class SignTextureItemSupport {
    private SignTextureItemSupport() {
    }

    public static ItemStack copyTexture(LevelReader level, BlockPos pos, ItemStack stack) {
        // Any other block leaves the stack untouched.
        if (!level.getBlockState(pos).is(LanrariaModBlocks.CUSTOM_SIGN.get())
                && !level.getBlockState(pos).is(LanrariaModBlocks.CUSTOM_WALL_SIGN.get())) {
            return stack;
        }
        if (level.getBlockEntity(pos) instanceof SignTextureHolder holder) {
            holder.lanraria$getSignTexture().ifPresent(descriptor ->
                    RemoteTextureSignItem.setTexture(stack, descriptor, "lanraria:mod_sign"));
            // The name is copied so the stack does not share the block entity's component.
            holder.lanraria$getPreservedName().ifPresent(name -> stack.set(DataComponents.CUSTOM_NAME, name.copy()));
        }
        return stack;
    }
}
