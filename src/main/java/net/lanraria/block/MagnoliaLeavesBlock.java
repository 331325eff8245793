/*
 * Defines leaves that keep LeavesBlock's behaviour but never take random ticks. isRandomlyTicking
 * returns false for every state and randomTick does nothing, so nothing LeavesBlock does during
 * random ticks, such as decay, ever happens to these leaves.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MagnoliaLeavesBlock extends LeavesBlock {

    public MagnoliaLeavesBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return false;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }
}
