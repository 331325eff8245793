/*
 * Decorative wall block with a horizontal FACING. Placement turns it back towards the player,
 * getShape picks a one-pixel-thin box on the side away from the player, and rotate and mirror keep
 * FACING correct when structures are transformed. The block has no collision, so the shape serves
 * only as the outline.
 */
package net.lanraria.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PaintingStormvikBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    // A thin canvas against the wall behind it (the block faces the player who placed it)
    private static final Map<Direction, VoxelShape> SHAPES = Map.of(
            Direction.NORTH, Block.box(0, 0, 15, 16, 16, 16),
            Direction.SOUTH, Block.box(0, 0, 0, 16, 16, 1),
            Direction.WEST, Block.box(15, 0, 0, 16, 16, 16),
            Direction.EAST, Block.box(0, 0, 0, 1, 16, 16));

    public PaintingStormvikBlock() {
        // noOcclusion is needed because the thin canvas does not cover the block's faces; without
        // it, neighbouring faces would be culled behind it.
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(1f, 10f).noCollission().noOcclusion());
        // NORTH is only the fallback; getStateForPlacement replaces it whenever a player places
        // the block.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Example: a player looking north gets FACING=SOUTH, whose box spans z 0 to 1, the block's
        // north edge, so the canvas sits on the far side.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The map covers all four values that HORIZONTAL_FACING allows, so this lookup never
        // returns null.
        return SHAPES.get(state.getValue(FACING));
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // For example, CLOCKWISE_90 turns NORTH into EAST.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // The mirror becomes a rotation for the current facing: FRONT_BACK on an EAST-facing block
        // gives CLOCKWISE_180, so it ends up WEST; on NORTH or SOUTH it gives NONE.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }
}
