/*
 * Defines a decorative block whose state holds a horizontal facing and a stone variant. On
 * placement the facing comes from the placer's horizontal direction, and the variant stays at its
 * default. Rotating or mirroring changes only the facing. Outline and collision queries both go
 * through one switch that picks one of four prebuilt composite shapes by facing. The occlusion
 * shape is empty.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class InkStoneVariantBlock extends Block {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Saved states and blockstate files use the string returned by each StoneType's
     * getSerializedName for this property.
     */
    public static final EnumProperty<StoneType> STONE =
            EnumProperty.create("stone", StoneType.class);

    /**
     * Each shape joins seven boxes in pixel units (0 to 16 per block edge). The east, south and
     * west shapes hold the same boxes turned in quarter turns about the block centre, so a changed
     * box must be changed in all four. For example, the tall box spans x 3 to 12, z 4 to 13 facing
     * north, and x 4 to 13, z 3 to 12 facing south.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.or(
            box(3,  0, 4, 12, 14, 13),
            box(6,  0, 10, 14, 9, 15),
            box(1,  0, 2, 9, 6, 7),
            box(12, 0, 7, 16, 5, 13),
            box(0,  0, 5, 4, 5, 11),
            box(5,  0, 1, 13, 3, 7),
            box(1,  0, 10, 9, 3, 16)
    );
    private static final VoxelShape SHAPE_EAST = Shapes.or(
            box(3, 0, 3, 12, 14, 12),
            box(1, 0, 6, 6, 9, 14),
            box(9, 0, 1, 14, 6, 9),
            box(3, 0, 12, 9, 5, 16),
            box(5, 0, 0, 11, 5, 4),
            box(9, 0, 5, 15, 3, 13),
            box(0, 0, 1, 6, 3, 9)
    );
    private static final VoxelShape SHAPE_SOUTH = Shapes.or(
            box(4, 0, 3, 13, 14, 12),
            box(2, 0, 1, 10, 9, 6),
            box(7, 0, 9, 15, 6, 14),
            box(0, 0, 3, 4, 5, 9),
            box(12, 0, 5, 16, 5, 11),
            box(3, 0, 9, 11, 3, 15),
            box(7, 0, 0, 15, 3, 6)
    );
    private static final VoxelShape SHAPE_WEST = Shapes.or(
            box(4, 0, 4, 13, 14, 13),
            box(10, 0, 2, 15, 9, 10),
            box(2, 0, 7, 7, 6, 15),
            box(7, 0, 0, 13, 5, 4),
            box(5, 0, 12, 11, 5, 16),
            box(1, 0, 3, 7, 3, 11),
            box(10, 0, 7, 16, 3, 15)
    );

    /**
     * The constructor stores each constant's string and getSerializedName returns it unchanged, so
     * these strings must stay unique.
     */
    public enum StoneType implements StringRepresentable {
        STONE("stone"),
        DEEPSLATE("deepslate"),
        NETHERRACK("netherrack"),
        BLACK_PEARL("black_pearl"),
        DARKSLATE("darkslate");

        private final String name;
        StoneType(String n) { this.name = n; }

        @Override
        public String getSerializedName() { return name; }
    }

    /**
     * Placement starts from this default state and only overrides the facing, so a placed block
     * always starts as the STONE variant.
     */
    public InkStoneVariantBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(STONE, StoneType.STONE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here, because the constructor's setValue calls on
        // stateDefinition.any() only work for properties this definition holds.
        builder.add(FACING, STONE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    /**
     * The mirror is turned into a rotation of the facing, so a mirrored block reuses one of its
     * four shapes rather than a reflected one.
     */
    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return getDirectionalShape(state);
    }

    /**
     * Collision returns the same shape as the outline, so entities collide exactly with the boxes
     * that are outlined.
     */
    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return getDirectionalShape(state);
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // The occlusion shape is empty for every facing and variant, so this block never hides the
        // faces of the blocks beside it.
        return Shapes.empty();
    }

    private static VoxelShape getDirectionalShape(BlockState state) {
        return switch (state.getValue(FACING)) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            // FACING only holds horizontal directions, so this branch is reached only for NORTH.
            default -> SHAPE_NORTH;
        };
    }
}
