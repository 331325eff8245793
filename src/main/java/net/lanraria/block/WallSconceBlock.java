/*
 * Defines a horizontally facing block whose outline has a narrow lower box, a plate with two side
 * walls above it, and a back piece rising to 24.72308 on the second coordinate. m_7926_ registers
 * FACING, which starts as NORTH, is set on placement and follows rotation and mirroring. m_5940_
 * turns FACING into one of four box unions that are quarter-turn copies of one another, while the
 * remaining overrides ignore the state.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallSconceBlock extends Block {
	/**
	 * The same property object as HorizontalDirectionalBlock's field.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	public WallSconceBlock() {
		// The last step supplies a predicate that returns false for any state, getter and
		// position.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56742_)
				.m_60913_(1.0f, 10.0f)
				.m_60955_()
				.m_60924_((bs, br, bp) -> false));
		
		// f_49792_ already includes FACING from m_7926_ when this runs, and the NORTH default
		// sends an unplaced state to the NORTH case of m_5940_.
		this.m_49959_((BlockState)((BlockState)(this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// True for every state; facing is ignored.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Always 0, independent of FACING.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// One fixed Shapes.m_83040_() result, with none of the facing-dependent boxes below.
		return Shapes.m_83040_();
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// EAST, WEST and NORTH return inside the switch; SOUTH and any other value continue to the
		// return after it.
		switch ((Direction)state.m_61143_(FACING)) {
        case EAST: {
            // The lower box is 2.574 wide on both horizontal axes (6.6242..9.1982 and 6.76..9.334)
            // and runs from 0.078 to 9.7955. Above it are two side walls at the ends of the third
            // axis and a plate from 9.68449 to 12.059. The back piece sits at 1.40044..3.77495 on
            // the first axis.
            return Shapes.m_83124_(m_49796_(6.6242, 0.078, 6.76, 9.1982, 9.7955, 9.334), new VoxelShape[]
            		{m_49796_(3.42194, 9.68449, 0.14276, 13.27301, 14.75012, 1.72577), 
             			 m_49796_(3.42194, 9.68449, 14.38985, 13.27301, 14.75012, 16.00361), 
             			 m_49796_(1.40044, 9.68449, 1.72577, 14.85602, 12.059, 14.38985), 
             			 m_49796_(1.40044, 12.059, 1.72577, 3.77495, 24.72308, 14.38985)});
        }
        case WEST: {
            // Half-turn copy of EAST, with the first and third coordinates mapped to 16 - c. The
            // back piece at 1.40044..3.77495 moves to 12.22505..14.59956, and the side wall at
            // 0.14276..1.72577 becomes 14.27423..15.85724.
            return Shapes.m_83124_(m_49796_(6.8018, 0.078, 6.666, 9.3758, 9.7955, 9.24), new VoxelShape[]
            		{m_49796_(2.72699, 9.68449, 14.27423, 12.57806, 14.75012, 15.85724), 
             			 m_49796_(2.72699, 9.68449, -0.00361, 12.57806, 14.75012, 1.61015), 
             			 m_49796_(1.14398, 9.68449, 1.61015, 14.59956, 12.059, 14.27423), 
             			 m_49796_(12.22505, 12.059, 1.61015, 14.59956, 24.72308, 14.27423)});
        }
        case NORTH: {
            // Quarter turn from EAST: the first coordinate takes EAST's third, and the third takes
            // 16 minus EAST's first. This puts the back piece at 12.22505..14.59956 on the third
            // axis.
            return Shapes.m_83124_(m_49796_(6.76, 0.078, 6.8018, 9.334, 9.7955, 9.3758), new VoxelShape[]
            		{m_49796_(0.14276, 9.68449, 2.72699, 1.72577, 14.75012, 12.57806), 
             			 m_49796_(14.38985, 9.68449, 2.72699, 16.00361, 14.75012, 12.57806), 
             			 m_49796_(1.72577, 9.68449, 1.14398, 14.38985, 12.059, 14.59956), 
             			 m_49796_(1.72577, 12.059, 12.22505, 14.38985, 24.72308, 14.59956)});
        }
    }
    // Reached by SOUTH and any facing not listed above. Here the back piece lies at
    // 1.40044..3.77495 on the third axis, opposite NORTH's.
    return Shapes.m_83124_(m_49796_(6.666, 0.078, 6.6242, 9.24, 9.7955, 9.1982), new VoxelShape[]
    		{m_49796_(14.27423, 9.68449, 3.42194, 15.85724, 14.75012, 13.27301), 
    			 m_49796_(-0.00361, 9.68449, 3.42194, 1.61015, 14.75012, 13.27301), 
    			 m_49796_(1.61015, 9.68449, 1.40044, 14.27423, 12.059, 14.85602), 
    			 m_49796_(1.61015, 12.059, 1.40044, 14.27423, 24.72308, 3.77495)});
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Must be present for the constructor's default and for every FACING read in m_5940_ to
		// find the property on this block.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Only FACING is replaced on the parent's placement state, using context.m_8125_() passed
		// through m_122424_.
		return (BlockState)super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// rot.m_55954_ maps the old facing to the new one, which decides the next m_5940_ case.
		return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring goes through the state's m_60717_, fed by mirrorIn.m_54846_ of the current
		// facing, rather than setting FACING here.
		return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
	}
}
