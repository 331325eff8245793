/*
 * Full-width soil block with gravel sounds and 0.6 strength whose outline stops one pixel short of
 * a full cube.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

// Tilled dead soil: farmland height (15/16 of a block)
public class DeadGrassFarmlandBlock extends Block {
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 15, 16);

    public DeadGrassFarmlandBlock() {
        // noOcclusion keeps neighbours from hiding their faces against this block, because its top
        // does not reach the block above.
        super(BlockBehaviour.Properties.of().sound(SoundType.GRAVEL).strength(0.6f).noOcclusion());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same box is returned for every state, and the default collision shape is taken from
        // it too.
        return SHAPE;
    }
}
