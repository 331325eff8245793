/*
 * Metal-sounding block with 1.8 hardness and 1.8 resistance; getLightBlock returns 15, the
 * maximum, for every state, so it blocks light completely.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TechBlockCyan extends Block {
    public TechBlockCyan() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.8f, 1.8f));
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}
