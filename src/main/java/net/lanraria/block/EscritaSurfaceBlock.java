/*
 * Defines a thin plate that attaches to the floor, ceiling or wall of a neighbor with a sturdy
 * face, with each instance's footprint given to the constructor. The constructor builds outlines
 * for all three attachments and four facings by rotating the floor footprint about the block
 * center, so getShape only looks them up. Placement takes FACE from the clicked face and FACING
 * from the wall or the player's view, and refuses spots without support. updateShape removes the
 * plate when its supporting neighbor loses its sturdy face. Light passes through it, and its
 * visual shape is empty.
 */
package net.lanraria.block;

import java.util.EnumMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EscritaSurfaceBlock extends Block {
    /**
     * Before rotation every plate is one pixel unit thick, because the floor version spans y 0 to
     * 1.
     */
    private static final double THICKNESS = 1.0D;
    public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.FACE;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Keyed by FACE and then FACING, and filled in the constructor with all twelve combinations,
     * so getShape always finds an entry.
     */
    private final EnumMap<AttachFace, EnumMap<Direction, VoxelShape>> shapes = new EnumMap<>(AttachFace.class);

    /**
     * minX, minZ, maxX and maxZ give the floor footprint in 0-16 pixel units, and every other
     * orientation is derived from it.
     */
    public EscritaSurfaceBlock(double minX, double minZ, double maxX, double maxZ) {
        super(
            BlockBehaviour.Properties.of()
                .ignitedByLava()
                .instrument(NoteBlockInstrument.BASS)
                .sound(SoundType.WOOD)
                .strength(1.0F, 10.0F)
                .noOcclusion()
                .isRedstoneConductor((state, reader, pos) -> false)
        );
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(FACE, AttachFace.FLOOR)
            .setValue(FACING, Direction.NORTH));

        Bounds baseBounds = new Bounds(minX, 0.0D, minZ, maxX, THICKNESS, maxZ);
        // Rotation about X picks the attachment: 0 keeps the floor plate, 180 flips it to y 15-16
        // for the ceiling, and 270 stands it at z 15-16 for a NORTH-facing wall, where the
        // footprint's z range becomes its y range.
        this.shapes.put(AttachFace.FLOOR, createShapeMap(baseBounds, 0));
        this.shapes.put(AttachFace.CEILING, createShapeMap(baseBounds, 180));
        this.shapes.put(AttachFace.WALL, createShapeMap(baseBounds, 270));
    }

    /**
     * Each horizontal facing is paired with a quarter-turn count about Y, applied after the
     * rotation for the attachment.
     */
    private static EnumMap<Direction, VoxelShape> createShapeMap(Bounds baseBounds, int floorRotation) {
        EnumMap<Direction, VoxelShape> directionShapes = new EnumMap<>(Direction.class);
        directionShapes.put(Direction.NORTH, createShape(baseBounds, floorRotation, 0));
        directionShapes.put(Direction.EAST, createShape(baseBounds, floorRotation, 90));
        directionShapes.put(Direction.SOUTH, createShape(baseBounds, floorRotation, 180));
        directionShapes.put(Direction.WEST, createShape(baseBounds, floorRotation, 270));
        return directionShapes;
    }

    private static VoxelShape createShape(Bounds baseBounds, int floorRotation, int facingRotation) {
        Bounds transformed = rotateBounds(baseBounds, floorRotation, facingRotation);
        return Block.box(
            transformed.minX,
            transformed.minY,
            transformed.minZ,
            transformed.maxX,
            transformed.maxY,
            transformed.maxZ
        );
    }

    /**
     * All eight corners are rotated and their extremes kept; quarter turns keep the result an
     * exact axis-aligned box. Example: a floor footprint of x 2-14, z 3-13 facing EAST becomes x
     * 3-13, z 2-14.
     */
    private static Bounds rotateBounds(Bounds baseBounds, int floorRotation, int facingRotation) {
        double minX = Double.POSITIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double minZ = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        double maxZ = Double.NEGATIVE_INFINITY;

        double[] xs = new double[] { baseBounds.minX, baseBounds.maxX };
        double[] ys = new double[] { baseBounds.minY, baseBounds.maxY };
        double[] zs = new double[] { baseBounds.minZ, baseBounds.maxZ };

        for (double x : xs) {
            for (double y : ys) {
                for (double z : zs) {
                    Point rotated = rotatePoint(x, y, z, floorRotation, facingRotation);
                    minX = Math.min(minX, rotated.x);
                    minY = Math.min(minY, rotated.y);
                    minZ = Math.min(minZ, rotated.z);
                    maxX = Math.max(maxX, rotated.x);
                    maxY = Math.max(maxY, rotated.y);
                    maxZ = Math.max(maxZ, rotated.z);
                }
            }
        }

        return new Bounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    private static Point rotatePoint(double x, double y, double z, int floorRotation, int facingRotation) {
        // The point is shifted to the block center at 8 so rotations turn the box inside the cell
        // instead of swinging it around a corner, then shifted back; the X rotation runs before
        // the Y rotation.
        Point point = new Point(x - 8.0D, y - 8.0D, z - 8.0D);
        point = rotateAroundX(point, floorRotation);
        point = rotateAroundY(point, facingRotation);
        return new Point(point.x + 8.0D, point.y + 8.0D, point.z + 8.0D);
    }

    private static Point rotateAroundX(Point point, int degrees) {
        // floorMod maps negatives such as -90 to 270; angles that are not multiples of 90 fall to
        // default and leave the point unchanged.
        return switch (Math.floorMod(degrees, 360)) {
            case 90 -> new Point(point.x, -point.z, point.y);
            case 180 -> new Point(point.x, -point.y, -point.z);
            case 270 -> new Point(point.x, point.z, -point.y);
            default -> point;
        };
    }

    private static Point rotateAroundY(Point point, int degrees) {
        return switch (Math.floorMod(degrees, 360)) {
            case 90 -> new Point(-point.z, point.y, point.x);
            case 180 -> new Point(-point.x, point.y, -point.z);
            case 270 -> new Point(point.z, point.y, -point.x);
            default -> point;
        };
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        // Clicking the top of a block gives a floor plate, the bottom gives a ceiling plate, and
        // any side gives a wall plate.
        AttachFace attachFace = switch (face) {
            case UP -> AttachFace.FLOOR;
            case DOWN -> AttachFace.CEILING;
            default -> AttachFace.WALL;
        };

        // A wall plate faces along the clicked face, away from the clicked block; floor and
        // ceiling plates face the player instead, so one placed while looking north faces south.
        Direction facing = attachFace == AttachFace.WALL
            ? face
            : context.getHorizontalDirection().getOpposite();

        BlockState state = this.defaultBlockState()
            .setValue(FACE, attachFace)
            .setValue(FACING, facing);

        // Returning null makes the placement fail when the chosen support face is not sturdy.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction support = getSupportDirection(state);
        BlockPos supportPos = pos.relative(support);
        // This checks the neighbor's face that touches this block, for example the top face of the
        // block under a floor plate.
        return level.getBlockState(supportPos).isFaceSturdy(level, supportPos, support.getOpposite());
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the support side can remove the plate: it becomes air when that
        // neighbor can no longer hold it, and other neighbor changes get the default handling.
        return direction == getSupportDirection(state) && !state.canSurvive(level, pos)
            ? Blocks.AIR.defaultBlockState()
            : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * A wall plate rests on the block behind it, opposite its facing, so a NORTH-facing wall plate
     * is held by the block to its south, matching its z 15-16 shape.
     */
    private static Direction getSupportDirection(BlockState state) {
        return switch (state.getValue(FACE)) {
            case FLOOR -> Direction.DOWN;
            case CEILING -> Direction.UP;
            case WALL -> state.getValue(FACING).getOpposite();
        };
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return this.shapes.get(state.getValue(FACE)).get(state.getValue(FACING));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACE, FACING);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Rotation changes only FACING and FACE stays, so a ceiling plate stays on the ceiling.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    /**
     * Box corners in pixel units with min before max on each axis; rotateBounds keeps that order
     * by taking extremes.
     */
    private record Bounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    }

    private record Point(double x, double y, double z) {
    }
}
