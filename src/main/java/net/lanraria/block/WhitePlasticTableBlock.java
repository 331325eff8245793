/*
 * A four-way rotatable table block that lets light and skylight through and never conducts
 * redstone. Its single state, a horizontal FACING, is set at placement to point back toward the
 * placing player and follows structure rotation and mirroring. getShape builds a full 16 by 16 top
 * between y 15 and 16 resting on four L-shaped corner legs that rise from y 0 to 15. The geometry
 * is nearly symmetric, so NORTH and SOUTH yield the same set of boxes, as do EAST and WEST.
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

public class WhitePlasticTableBlock extends Block {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public WhitePlasticTableBlock(){
		// noOcclusion keeps faces behind the open legs drawn, and the lambda makes every state a
		// non-conductor for redstone.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false));
		// Registered only after the base constructor has built stateDefinition; NORTH stays until
		// placement chooses a direction.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos){
		// Skylight falls through the table unreduced, in line with the zero light blocking below.
		return true;
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos){
		// With 0, light crossing the table only drops the normal one level per block, as through
		// air.
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context){
		return Shapes.empty();
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context){
		// Only the four horizontal directions can occur, so default covers SOUTH; all values are
		// in pixels out of 16.
		return switch (state.getValue(FACING)){
			// The centre top spans y 15.5 to 16 and four rim strips span y 15 to 16, together
			// covering x and z 0 to 16; each corner leg is two thin boxes forming an L.
			default -> Shapes.or(box(1.5, 15.5, 1.5, 14.5, 16, 14.5), box(1.5, 15, 14.5, 14.5, 16, 16), box(1.5, 15, 0, 14.5, 16, 1.5), box(0, 15, 1.5, 1.5, 16, 14.5), box(14.5, 15, 1.5, 16, 16, 14.5), box(14.5, 0, 14, 16, 15, 14.5), box(14, 0, 14, 14.5, 15, 16), box(14, 0, 0, 14.5, 15, 2), box(14.5, 0, 1.5, 16, 15, 2), box(0, 0, 1.5, 1.5, 15, 2), box(1.5, 0, 0, 2, 15, 2), box(1.5, 0, 14, 2, 15, 16), box(0, 0, 14, 1.5, 15, 14.5));
			// EAST splits the corner legs differently from NORTH and SOUTH, but the union is the
			// same set of boxes WEST returns.
			case EAST -> Shapes.or(box(1.5, 15.5, 1.5, 14.5, 16, 14.5), box(14.5, 15, 1.5, 16, 16, 14.5), box(0, 15, 1.5, 1.5, 16, 14.5), box(1.5, 15, 14.5, 14.5, 16, 16), box(1.5, 15, 0, 14.5, 16, 1.5), box(14, 0, 0, 14.5, 15, 1.5), box(14, 0, 1.5, 16, 15, 2), box(0, 0, 1.5, 2, 15, 2), box(1.5, 0, 0, 2, 15, 1.5), box(1.5, 0, 14.5, 2, 15, 16), box(0, 0, 14, 2, 15, 14.5), box(14, 0, 14, 16, 15, 14.5), box(14, 0, 14.5, 14.5, 15, 16));
			case WEST -> Shapes.or(box(1.5, 15.5, 1.5, 14.5, 16, 14.5), box(0, 15, 1.5, 1.5, 16, 14.5), box(14.5, 15, 1.5, 16, 16, 14.5), box(1.5, 15, 0, 14.5, 16, 1.5), box(1.5, 15, 14.5, 14.5, 16, 16), box(1.5, 0, 14.5, 2, 15, 16), box(0, 0, 14, 2, 15, 14.5), box(14, 0, 14, 16, 15, 14.5), box(14, 0, 14.5, 14.5, 15, 16), box(14, 0, 0, 14.5, 15, 1.5), box(14, 0, 1.5, 16, 15, 2), box(0, 0, 1.5, 2, 15, 2), box(1.5, 0, 0, 2, 15, 1.5));
			// Identical to the default SOUTH list, so turning the table between NORTH and SOUTH
			// leaves its outline unchanged.
			case NORTH -> Shapes.or(box(1.5, 15.5, 1.5, 14.5, 16, 14.5), box(1.5, 15, 14.5, 14.5, 16, 16), box(1.5, 15, 0, 14.5, 16, 1.5), box(0, 15, 1.5, 1.5, 16, 14.5), box(14.5, 15, 1.5, 16, 16, 14.5), box(14.5, 0, 14, 16, 15, 14.5), box(14, 0, 14, 14.5, 15, 16), box(14, 0, 0, 14.5, 15, 2), box(14.5, 0, 1.5, 16, 15, 2), box(0, 0, 1.5, 1.5, 15, 2), box(1.5, 0, 0, 2, 15, 2), box(1.5, 0, 14, 2, 15, 16), box(0, 0, 14, 1.5, 15, 14.5));
		};
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder){
		// super keeps any inherited properties; FACING has to be added here for the setValue calls
		// elsewhere to succeed.
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context){
		// The opposite of the placer's look direction faces the table toward them, e.g. looking
		// east gives FACING WEST.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot){
		// Rotation maps FACING through the given turn, e.g. CLOCKWISE_180 takes EAST to WEST,
		// which here keeps the same shape.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn){
		// The mirror becomes the rotation it applies to the current FACING, and only FACING is
		// changed.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
