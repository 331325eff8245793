/*
 * Defines a non-occluding decorative block that turns to one of four horizontal facings and has an
 * outline made of five boxes per facing. Placement points it toward the placing player, while
 * rotate and mirror keep FACING consistent when the block is transformed. getShape builds the box
 * set for the current facing on each call. Light and skylight pass through it, it does not conduct
 * redstone, and its visual shape is empty.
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

public class CadeiraEscritorioBlock extends Block {
    /**
     * Reuses the shared horizontal facing property, so FACING only ever holds NORTH, EAST, SOUTH
     * or WEST.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public CadeiraEscritorioBlock() {
        super(
            BlockBehaviour.Properties.of()
                .sound(SoundType.STONE)
                .strength(1.0F, 10.0F)
                .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
        );

        // This runs after super() because the Block constructor builds stateDefinition through
        // createBlockStateDefinition, which adds FACING; NORTH is the facing used until placement
        // sets another.
        registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        // Skylight keeps going down through this block's cell without being stopped.
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Zero opacity lets light pass through unreduced, unlike the full concrete blocks.
        return 0;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline is rebuilt on each call from five boxes in 0-16 pixel units; the last box of
        // each set rises to about 24.7, so the outline reaches above this block's own cell.
        return switch (state.getValue(FACING)) {
            case NORTH -> Shapes.or(
                box(6.76, 0.078, 6.8018, 9.334, 9.7955, 9.3758),
                box(0.14276, 9.68449, 2.72699, 1.72577, 14.75012, 12.57806),
                box(14.38985, 9.68449, 2.72699, 16.00361, 14.75012, 12.57806),
                box(1.72577, 9.68449, 1.14398, 14.38985, 12.059, 14.59956),
                box(1.72577, 12.059, 12.22505, 14.38985, 24.72308, 14.59956)
            );
            case EAST -> Shapes.or(
                box(6.6242, 0.078, 6.76, 9.1982, 9.7955, 9.334),
                box(3.42194, 9.68449, 0.14276, 13.27301, 14.75012, 1.72577),
                box(3.42194, 9.68449, 14.38985, 13.27301, 14.75012, 16.00361),
                box(1.40044, 9.68449, 1.72577, 14.85602, 12.059, 14.38985),
                box(1.40044, 12.059, 1.72577, 3.77495, 24.72308, 14.38985)
            );
            case WEST -> Shapes.or(
                box(6.8018, 0.078, 6.666, 9.3758, 9.7955, 9.24),
                box(2.72699, 9.68449, 14.27423, 12.57806, 14.75012, 15.85724),
                box(2.72699, 9.68449, -0.00361, 12.57806, 14.75012, 1.61015),
                box(1.14398, 9.68449, 1.61015, 14.59956, 12.059, 14.27423),
                box(12.22505, 12.059, 1.61015, 14.59956, 24.72308, 14.27423)
            );
            // FACING is horizontal, so default only handles SOUTH; its boxes are the NORTH set
            // turned half a turn, moving the tall back box from z 12.2-14.6 to z 1.4-3.8.
            default -> Shapes.or(
                box(6.666, 0.078, 6.6242, 9.24, 9.7955, 9.1982),
                box(14.27423, 9.68449, 3.42194, 15.85724, 14.75012, 13.27301),
                box(-0.00361, 9.68449, 3.42194, 1.61015, 14.75012, 13.27301),
                box(1.61015, 9.68449, 1.40044, 14.27423, 12.059, 14.85602),
                box(1.61015, 12.059, 1.40044, 14.27423, 24.72308, 3.77495)
            );
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // FACING must be declared here, or setting it in the constructor and at placement would
        // throw.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The block faces opposite the player's horizontal view, so a player looking north places
        // it facing south, toward them.
        return super.getStateForPlacement(context)
            .setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Only FACING changes under rotation; for example, a clockwise quarter turn maps NORTH to
        // EAST.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // A mirror is expressed as the rotation that takes the current facing to its mirrored
        // direction, then applied through rotate.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }
}
