/*
 * Places a sign and then copies extra data from the stack onto the placed sign's block entity: the
 * stack's custom name, and a texture descriptor read from its block-entity data component.
 * setTexture writes the descriptor and block-entity id into the stack. After placement,
 * applyCustomData parses that data on the server and hands any descriptor to the
 * SignTextureHolder. When it changed anything, it sends a block update so clients receive the new
 * data.
 */
package net.lanraria.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;

public class RemoteTextureSignItem extends SignItem {
    public RemoteTextureSignItem(Properties properties, Block standingBlock, Block wallBlock) {
        super(properties, standingBlock, wallBlock);
    }

    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        // Vanilla handling runs first and the custom step then sets name and texture on the same
        // block entity. The result is true if either step applied something.
        boolean vanillaApplied = super.updateCustomBlockEntityTag(pos, level, player, stack, state);
        boolean customDataApplied = applyCustomData(level, pos, stack);
        return vanillaApplied || customDataApplied;
    }

    protected static boolean applyCustomData(Level level, BlockPos pos, ItemStack stack) {
        // Only the server changes the block entity, and only when that entity implements
        // SignTextureHolder; otherwise nothing is applied and no update is sent.
        if (level.isClientSide() || !(level.getBlockEntity(pos) instanceof SignTextureHolder holder)) {
            return false;
        }

        boolean applied = false;

        if (stack.has(DataComponents.CUSTOM_NAME)) {
            holder.lanraria$setPreservedName(stack.get(DataComponents.CUSTOM_NAME));
            applied = true;
        } else {
            // A stack without a custom name clears the preserved name rather than leaving whatever
            // the holder had before.
            holder.lanraria$clearPreservedName();
        }

        CustomData customData = stack.getOrDefault(DataComponents.BLOCK_ENTITY_DATA, CustomData.EMPTY);

        // With no block-entity data there is no descriptor to read, so the name result is returned
        // without sending a block update.
        if (customData.isEmpty()) {
            return applied;
        }

        // An empty Optional from parse leaves the texture untouched and counts as not applied.
        boolean remoteApplied = SignTextureDescriptor.parse(customData.copyTag())
                .map(descriptor -> {
                    holder.lanraria$setSignTexture(descriptor);
                    return true;
                })
                .orElse(false);

        if (applied || remoteApplied) {
            // Flag 3 notifies neighbours and sends the change to clients; old and new state are
            // passed as the same value because only block-entity data changed.
            level.sendBlockUpdated(pos, level.getBlockState(pos), level.getBlockState(pos), 3);
        }

        return applied || remoteApplied;
    }

    /**
     * Starts from a copy of the existing block-entity data so other keys survive. It then sets the
     * id naming the block-entity type and stores the descriptor under its own key.
     */
    public static void setTexture(ItemStack stack, SignTextureDescriptor descriptor, String blockEntityId) {
        CompoundTag tag = stack.getOrDefault(DataComponents.BLOCK_ENTITY_DATA, CustomData.EMPTY).copyTag();
        tag.putString("id", blockEntityId);
        tag.put("lanraria:remote_texture", descriptor.toTag());
        stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
    }
}
