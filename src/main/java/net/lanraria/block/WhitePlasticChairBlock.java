/*
 * A small four-way rotatable chair block that lets light and skylight through and never conducts
 * redstone. Its only state is a horizontal FACING, set at placement to point back toward the
 * placing player and kept in step with structure rotation and mirroring. getShape picks one of
 * four hand-built box unions from FACING, and the base class also uses that shape for collision,
 * while the visual shape is empty. In each direction the tall pieces, reaching y 14.9, sit on the
 * half of the block that FACING points to.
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

public class WhitePlasticChairBlock extends Block {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public WhitePlasticChairBlock(){
		// noOcclusion keeps neighbouring faces drawn around the open frame, and the lambda answers
		// false for every state, so the chair never acts as a redstone conductor.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false));
		// The default state can only be registered after the base constructor has built
		// stateDefinition from createBlockStateDefinition; NORTH holds until placement picks a
		// direction.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos){
		// Skylight passes straight down through the chair, matching the zero light blocking below.
		return true;
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos){
		// 0 means light crossing the chair loses only the usual one level per block, as through
		// air.
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context){
		return Shapes.empty();
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context){
		// FACING is horizontal, so it only holds NORTH, SOUTH, EAST or WEST, and default therefore
		// serves SOUTH. Box units are pixels, 16 to a block.
		return switch (state.getValue(FACING)){
			// For SOUTH the tall pieces span z 10.85 to 11.42 and rise to y 14.9, nearer the south
			// edge at z 16; the widest slab lies at y 9.2 to 11.48.
			default -> Shapes.or(box(2.3, 9.2, 1.73, 13.7, 11.48, 13.7), box(13.7, 14.33, 0.533, 15.98, 14.9, 10.85), box(0.02, 14.33, 0.533, 2.3, 14.9, 10.85), box(13.7, 0.08, 10.85, 15.98, 14.9, 11.42), box(0.02, 0.08, 10.85, 2.3, 14.9, 11.42), box(13.13, 0.08, 10.85, 13.7, 9.2, 13.7), box(2.3, 0.08, 10.85, 2.87, 9.2, 13.7), box(13.13, 0.08, 2.3, 13.7, 9.2, 3.44), box(2.3, 0.08, 2.3, 2.87, 9.2, 3.44), box(11.99, 0.08, 1.73, 13.7, 9.2, 2.3), box(2.3, 0.08, 1.73, 4.01, 9.2, 2.3));
			// EAST moves the tall pieces to x 10.85 to 11.42, nearer the east edge at x 16.
			case EAST -> Shapes.or(box(1.73, 9.2, 2.3, 13.7, 11.48, 13.7), box(0.533, 14.33, 0.02, 10.85, 14.9, 2.3), box(0.533, 14.33, 13.7, 10.85, 14.9, 15.98), box(10.85, 0.08, 0.02, 11.42, 14.9, 2.3), box(10.85, 0.08, 13.7, 11.42, 14.9, 15.98), box(10.85, 0.08, 2.3, 13.7, 9.2, 2.87), box(10.85, 0.08, 13.13, 13.7, 9.2, 13.7), box(2.3, 0.08, 2.3, 3.44, 9.2, 2.87), box(2.3, 0.08, 13.13, 3.44, 9.2, 13.7), box(1.73, 0.08, 2.3, 2.3, 9.2, 4.01), box(1.73, 0.08, 11.99, 2.3, 9.2, 13.7));
			// WEST puts the tall pieces at x 4.58 to 5.15, nearer the west edge at x 0.
			case WEST -> Shapes.or(box(2.3, 9.2, 2.3, 14.27, 11.48, 13.7), box(5.15, 14.33, 13.7, 15.467, 14.9, 15.98), box(5.15, 14.33, 0.02, 15.467, 14.9, 2.3), box(4.58, 0.08, 13.7, 5.15, 14.9, 15.98), box(4.58, 0.08, 0.02, 5.15, 14.9, 2.3), box(2.3, 0.08, 13.13, 5.15, 9.2, 13.7), box(2.3, 0.08, 2.3, 5.15, 9.2, 2.87), box(12.56, 0.08, 13.13, 13.7, 9.2, 13.7), box(12.56, 0.08, 2.3, 13.7, 9.2, 2.87), box(13.7, 0.08, 11.99, 14.27, 9.2, 13.7), box(13.7, 0.08, 2.3, 14.27, 9.2, 4.01));
			// NORTH puts the tall pieces at z 4.58 to 5.15, nearer the north edge at z 0.
			case NORTH -> Shapes.or(box(2.3, 9.2, 2.3, 13.7, 11.48, 14.27), box(0.02, 14.33, 5.15, 2.3, 14.9, 15.467), box(13.7, 14.33, 5.15, 15.98, 14.9, 15.467), box(0.02, 0.08, 4.58, 2.3, 14.9, 5.15), box(13.7, 0.08, 4.58, 15.98, 14.9, 5.15), box(2.3, 0.08, 2.3, 2.87, 9.2, 5.15), box(13.13, 0.08, 2.3, 13.7, 9.2, 5.15), box(2.3, 0.08, 12.56, 2.87, 9.2, 13.7), box(13.13, 0.08, 12.56, 13.7, 9.2, 13.7), box(2.3, 0.08, 13.7, 4.01, 9.2, 14.27), box(11.99, 0.08, 13.7, 13.7, 9.2, 14.27));
		};
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder){
		// Calling super first keeps any properties the base class adds; FACING must be added here
		// or setValue on it would throw for this block.
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context){
		// getHorizontalDirection is the way the placing player looks, so taking the opposite turns
		// the chair toward them: a player looking north gets FACING SOUTH.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot){
		// Structure rotation turns FACING, e.g. CLOCKWISE_90 takes NORTH to EAST, which then
		// selects the EAST shape.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn){
		// A mirror is applied as the rotation it implies for the current FACING, so only the
		// direction changes.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
