/*
 * Defines a wall hanging sign that creates ModHangingSignBlockEntity for its block entity instead
 * of the parent's. For pick-block, the stack from the parent class goes, with the level and
 * position, through SignTextureItemSupport.copyTexture, and the result of that call is returned.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.lanraria.blockentity.ModHangingSignBlockEntity;
import net.lanraria.signtexture.SignTextureItemSupport;

public class ModWallHangingSignBlock extends WallHangingSignBlock {

    public ModWallHangingSignBlock(WoodType wood, Properties props) {
        super(wood, props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ModHangingSignBlockEntity(pos, state);
    }

    /**
     * The parent stack is built first and then passed on, so copyTexture decides the final item.
     */
    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return SignTextureItemSupport.copyTexture(level, pos, super.getCloneItemStack(level, pos, state));
    }
}
