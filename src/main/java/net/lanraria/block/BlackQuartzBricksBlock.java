/*
 * Defines a full block with stone sounds, hardness 0.8 and explosion resistance 10, and complete
 * light blocking.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlackQuartzBricksBlock extends Block {
    public BlackQuartzBricksBlock() {
        super(
            BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.8F, 10F)
        );
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // 15 is the highest light opacity value, so no light passes through this block.
        return 15;
    }
}
