// Stand-in for Minecraft's BucketItem (not the real class): places its fluid's legacy block where the player aims.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

public class BucketItem extends Item {
    public final Fluid content;

    public BucketItem(Fluid content, Item.Properties properties) { super(properties); this.content = content; }

    public Fluid getFluid() { return content; }

    /**
     * This stub places fluid through useOn at the clicked block; Minecraft's bucket acts in use by
     * ray-casting, and its empty bucket picks fluid up.
     */
    @Override public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos target = level.getBlockState(context.getClickedPos()).canBeReplaced() ? context.getClickedPos() : context.getClickedPos().relative(context.getClickedFace());
        if (!emptyContents(context.getPlayer(), level, target, null)) return InteractionResult.FAIL;
        Player player = context.getPlayer();
        if (player != null && !player.hasInfiniteMaterials()) player.setItemInHand(context.getHand(), getEmptySuccessItem(context.getItemInHand(), player));
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    public static ItemStack getEmptySuccessItem(ItemStack stack, Player player) {
        return !player.hasInfiniteMaterials() ? new ItemStack(Items.BUCKET) : stack;
    }

    public boolean emptyContents(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult result) {
        if (content == null) return false;
        if (!level.getBlockState(pos).canBeReplaced()) return false;
        return level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
    }
}
