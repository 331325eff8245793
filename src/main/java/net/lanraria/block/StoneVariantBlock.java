package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A horizontally facing block with a shiny flag and a floor value. Only FACING changes its shape;
 * the other two properties just add states.
 */
public class StoneVariantBlock extends Block {
    public static final BooleanProperty SHINY = BooleanProperty.create("shiny");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * The range is inclusive, 1 to 100, so the block has 2 × 4 × 100 = 800 states. Widening the
     * range multiplies that count.
     */
    public static final IntegerProperty FLOOR = IntegerProperty.create("floor", 1, 100);

    /**
     * Coordinates are in sixteenths of a block (0 to 16). Each facing is a union of seven boxes,
     * and the tallest part reaches 14. Edit all four shapes together so the facings stay matched.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.or(
        Block.box(3, 0, 4, 12, 14, 13),       // Centro
        Block.box(6, 0, 10, 14, 9, 15),       // Bloque derecha
        Block.box(1, 0, 2, 9, 6, 7),          // Bloque izquierda
        Block.box(12, 0, 7, 16, 5, 13),       // Bloque derecha trasero
        Block.box(0, 0, 5, 4, 5, 11),         // Bloque izquierda trasero
        Block.box(5, 0, 1, 13, 3, 7),         // Bloque central trasero
        Block.box(1, 0, 10, 9, 3, 16)         // Bloque izquierda delantero
    );

    private static final VoxelShape SHAPE_EAST = Shapes.or(
    	Block.box(3, 0, 3, 12, 14, 12),       // Centro (Z=3-12, X=3-12)
    	Block.box(1, 0, 6, 6, 9, 14),         // Bloque izquierda (X=1-6, Z=6-14)
    	Block.box(9, 0, 1, 14, 6, 9),         // Bloque derecha (X=9-14, Z=1-9)
    	Block.box(3, 0, 12, 9, 5, 16),        // Bloque delantero (X=3-9, Z=12-16)
    	Block.box(5, 0, 0, 11, 5, 4),         // Bloque trasero (X=5-11, Z=0-4)
    	Block.box(9, 0, 5, 15, 3, 13),        // Bloque derecha central (X=9-15, Z=5-13)
    	Block.box(0, 0, 1, 6, 3, 9)           // Bloque izquierda trasera (X=0-6, Z=1-9)
    );

    private static final VoxelShape SHAPE_SOUTH = Shapes.or(
    	Block.box(4, 0, 3, 13, 14, 12),       // Centro (Z=3-12, X=4-13)
    	Block.box(2, 0, 1, 10, 9, 6),         // Bloque delantero-izquierda (X=2-10, Z=1-6)
    	Block.box(7, 0, 9, 15, 6, 14),        // Bloque trasero-derecha (X=7-15, Z=9-14)
    	Block.box(0, 0, 3, 4, 5, 9),          // Bloque izquierda (X=0-4, Z=3-9)
    	Block.box(12, 0, 5, 16, 5, 11),       // Bloque derecha (X=12-16, Z=5-11)
    	Block.box(3, 0, 9, 11, 3, 15),        // Bloque delantero-central (X=3-11, Z=9-15)
    	Block.box(7, 0, 0, 15, 3, 6)          // Bloque trasero-central (X=7-15, Z=0-6)
    );

    private static final VoxelShape SHAPE_WEST = Shapes.or(
    	Block.box(4, 0, 4, 13, 14, 13),       // Centro (Z=4-13, X=4-13)
    	Block.box(10, 0, 2, 15, 9, 10),       // Bloque derecha (X=10-15, Z=2-10)
    	Block.box(2, 0, 7, 7, 6, 15),         // Bloque izquierda (X=2-7, Z=7-15)
    	Block.box(7, 0, 0, 13, 5, 4),         // Bloque trasero (X=7-13, Z=0-4)
    	Block.box(5, 0, 12, 11, 5, 16),       // Bloque delantero (X=5-11, Z=12-16)
    	Block.box(1, 0, 3, 7, 3, 11),         // Bloque izquierda trasera (X=1-7, Z=3-11)
    	Block.box(10, 0, 7, 16, 3, 15)        // Bloque derecha central (X=10-16, Z=7-15)
    );

    public StoneVariantBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every registered property is set, so the default is fixed: not shiny, facing north, and
        // floor 1, the lowest value FLOOR allows.
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(SHINY, false)
            .setValue(FACING, Direction.NORTH)
            .setValue(FLOOR, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SHINY, FACING, FLOOR);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The block faces the way the player is looking, not towards the player as the chair and
        // table do. SHINY and FLOOR keep their defaults.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror is turned into the rotation it implies for the current facing, so only FACING
        // changes.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getDirectionalShape(state);
    }

    /**
     * Collision matches the outline, so entities bump into the same seven boxes that the outline
     * shows.
     */
    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getDirectionalShape(state);
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // An empty occlusion shape means this block never hides the faces of neighbouring blocks.
        return Shapes.empty();
    }

    private static VoxelShape getDirectionalShape(BlockState state) {
        // Direction also has UP and DOWN, which FACING can never hold. The default arm is there
        // only so the switch is exhaustive.
        return switch (state.getValue(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }
}
