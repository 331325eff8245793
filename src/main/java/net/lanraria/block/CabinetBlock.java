/*
 * Defines a block that keeps a horizontal FACING value in its state and picks a detailed outline
 * from it. m_7926_ adds FACING to the state definition, the constructor then makes NORTH the
 * default, placement sets FACING from the context, and rotation and mirror calls transform it.
 * m_5940_ reads FACING back to choose one of four box unions that are turned copies of each other.
 * m_5909_, m_7420_ and m_7753_ return fixed results that ignore the state.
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

public class CabinetBlock extends Block {
	/**
	 * Reuses the property object held by HorizontalDirectionalBlock rather than creating a new
	 * one, so reads and writes here use that same property.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	public CabinetBlock() {
		// The final builder step receives a predicate that answers false for every state, getter
		// and position.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56742_)
				.m_60913_(1.0f, 10.0f)
				.m_60955_()
				.m_60924_((bs, br, bp) -> false));
		
		// Runs after super has built f_49792_, which by then carries FACING from m_7926_. The
		// default passed to m_49959_ faces NORTH, so a state untouched by placement or rotation
		// gets the NORTH case of m_5940_.
		this.m_49959_((BlockState)((BlockState)(this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// True for any state and position; FACING plays no part.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Fixed at 0, whichever way the block faces.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The same Shapes.m_83040_() result for every facing, so it does not follow the switched
		// box unions of m_5940_.
		return Shapes.m_83040_();
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Only EAST, WEST and NORTH have cases, and each one returns, so nothing falls through.
		// SOUTH, like any unlisted value, skips the switch and reaches the return after it; the
		// annotation silences the warning about those values.
		switch ((Direction)state.m_61143_(FACING)) {
        case EAST: {
            // A main box spanning 9.2..11.48 on the second coordinate is combined with ten thinner
            // pieces. Every call gives two corner triples, the first below the second, and all
            // coordinates lie between 0.02 and 15.98.
            return Shapes.m_83124_(m_49796_(1.73, 9.2, 2.3, 13.7, 11.48, 13.7), new VoxelShape[]
            		{m_49796_(0.533, 14.33, 0.02, 10.85, 14.9, 2.3), 
             			 m_49796_(0.533, 14.33, 13.7, 10.85, 14.9, 15.98), 
             			 m_49796_(10.85, 0.08, 0.02, 11.42, 14.9, 2.3), 
             			 m_49796_(10.85, 0.08, 13.7, 11.42, 14.9, 15.98), 
             			 m_49796_(10.85, 0.08, 2.3, 13.7, 9.2, 2.87), 
             			 m_49796_(10.85, 0.08, 13.13, 13.7, 9.2, 13.7), 
             			 m_49796_(2.3, 0.08, 2.3, 3.44, 9.2, 2.87), 
             			 m_49796_(2.3, 0.08, 13.13, 3.44, 9.2, 13.7), 
             			 m_49796_(1.73, 0.08, 2.3, 2.3, 9.2, 4.01), 
             			 m_49796_(1.73, 0.08, 11.99, 2.3, 9.2, 13.7)});
        }
        case WEST: {
            // Half-turn copy of EAST: each first and third coordinate c becomes 16 - c with its
            // ends swapped. The main box's 1.73..13.7 becomes 2.3..14.27, while the second
            // coordinate, 9.2..11.48, stays the same.
            return Shapes.m_83124_(m_49796_(2.3, 9.2, 2.3, 14.27, 11.48, 13.7), new VoxelShape[]
            		{m_49796_(5.15, 14.33, 13.7, 15.467, 14.9, 15.98), 
             			 m_49796_(5.15, 14.33, 0.02, 15.467, 14.9, 2.3), 
             			 m_49796_(4.58, 0.08, 13.7, 5.15, 14.9, 15.98), 
             			 m_49796_(4.58, 0.08, 0.02, 5.15, 14.9, 2.3), 
             			 m_49796_(2.3, 0.08, 13.13, 5.15, 9.2, 13.7), 
             			 m_49796_(2.3, 0.08, 2.3, 5.15, 9.2, 2.87), 
             			 m_49796_(12.56, 0.08, 13.13, 13.7, 9.2, 13.7), 
             			 m_49796_(12.56, 0.08, 2.3, 13.7, 9.2, 2.87), 
             			 m_49796_(13.7, 0.08, 11.99, 14.27, 9.2, 13.7), 
             			 m_49796_(13.7, 0.08, 2.3, 14.27, 9.2, 4.01)});
        }
        case NORTH: {
            // Quarter turn from EAST: the first coordinate takes EAST's third, and the third takes
            // 16 minus EAST's first. The top strip at 0.533..10.85 on the first axis thus becomes
            // 5.15..15.467 on the third.
            return Shapes.m_83124_(m_49796_(2.3, 9.2, 2.3, 13.7, 11.48, 14.27), new VoxelShape[]
            		{m_49796_(0.02, 14.33, 5.15, 2.3, 14.9, 15.467), 
             			 m_49796_(13.7, 14.33, 5.15, 15.98, 14.9, 15.467), 
             			 m_49796_(0.02, 0.08, 4.58, 2.3, 14.9, 5.15), 
             			 m_49796_(13.7, 0.08, 4.58, 15.98, 14.9, 5.15), 
             			 m_49796_(2.3, 0.08, 2.3, 2.87, 9.2, 5.15), 
             			 m_49796_(13.13, 0.08, 2.3, 13.7, 9.2, 5.15), 
             			 m_49796_(2.3, 0.08, 12.56, 2.87, 9.2, 13.7), 
             			 m_49796_(13.13, 0.08, 12.56, 13.7, 9.2, 13.7), 
             			 m_49796_(2.3, 0.08, 13.7, 4.01, 9.2, 14.27), 
             			 m_49796_(11.99, 0.08, 13.7, 13.7, 9.2, 14.27)});
        }
    }
    // Reached by SOUTH and by any value the switch does not list. It mirrors NORTH through the
    // centre: NORTH's main box at 2.3..14.27 on the third axis becomes 1.73..13.7 here.
    return Shapes.m_83124_(m_49796_(2.3, 9.2, 1.73, 13.7, 11.48, 13.7), new VoxelShape[]
    		{m_49796_(13.7, 14.33, 0.533, 15.98, 14.9, 10.85), 
    			 m_49796_(0.02, 14.33, 0.533, 2.3, 14.9, 10.85), 
    			 m_49796_(13.7, 0.08, 10.85, 15.98, 14.9, 11.42), 
    			 m_49796_(0.02, 0.08, 10.85, 2.3, 14.9, 11.42), 
    			 m_49796_(13.13, 0.08, 10.85, 13.7, 9.2, 13.7), 
    			 m_49796_(2.3, 0.08, 10.85, 2.87, 9.2, 13.7), 
    			 m_49796_(13.13, 0.08, 2.3, 13.7, 9.2, 3.44), 
    			 m_49796_(2.3, 0.08, 2.3, 2.87, 9.2, 3.44), 
    			 m_49796_(11.99, 0.08, 1.73, 13.7, 9.2, 2.3), 
    			 m_49796_(2.3, 0.08, 1.73, 4.01, 9.2, 2.3)});
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Calling super first keeps whatever the parent registers before FACING is added.
		super.m_7926_(builder);
		// Without this, the constructor's m_61124_ and every m_61143_ read of FACING would find no
		// matching property on this block's states.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Starts from the parent's placement state and replaces only FACING, using
		// context.m_8125_() passed through m_122424_; other values from the parent are kept.
		return (BlockState)super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Feeds the current FACING to rot.m_55954_ and stores the result, so turning the block
		// changes which m_5940_ case applies.
		return (BlockState)state.m_61124_(FACING, rot.m_55954_((Direction)state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Unlike the rotation path, this sets no property itself: mirrorIn.m_54846_ turns the
		// current FACING into the argument for the state's own m_60717_, which yields the new
		// state.
		return state.m_60717_(mirrorIn.m_54846_((Direction)state.m_61143_(FACING)));
	}
}
