/*
 * Geometry for carrying a player: where the rider sits relative to the carrier, whether the
 * rider's box fits there, and where the rider can be set down. adjustRidingPosition shifts the
 * vanilla seat onto a shoulder for small riders, or slightly back and down for others.
 * canRideAtCurrentPosition checks the rider's current box against block collisions and the world
 * border. findSafeDismount searches the blocks around the carrier for a valid landing spot.
 */
package net.lanraria.carry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CarryPosition {
    /**
     * Riders whose scale is above zero and at most this value count as small and use the shoulder
     * seat.
     */
    public static final float SMALL_RIDER_MAX_SCALE = 0.7F;
    public static final double BACKWARD_OFFSET = 0.22;
    public static final double DOWNWARD_OFFSET = 0.45;
    public static final double SHOULDER_SIDE_OFFSET = 0.44;
    public static final double SHOULDER_BACKWARD_OFFSET = 0.03;
    public static final double SHOULDER_DOWNWARD_OFFSET = 0.45;

    private CarryPosition() {
    }

    /**
     * Worked example with carrier scale 1 and yBodyRot 0, facing +Z: a small rider gets side
     * vector (-0.44, 0, 0), the carrier's right-hand side, plus backward (0, 0, -0.03), so the
     * seat moves by (-0.44, -0.45, -0.03). A larger rider moves by (0, -0.45, -0.22). Only the
     * shoulder offsets scale with the carrier's size.
     */
    public static Vec3 adjustRidingPosition(Vec3 vanillaPosition, Entity rider, LivingEntity carrier) {
        if (isSmallRider(rider)) {
            double carrierScale = carrier.getScale();
            Vec3 right = Vec3.directionFromRotation(0.0F, carrier.yBodyRot + 90.0F)
                    .scale(SHOULDER_SIDE_OFFSET * carrierScale);
            Vec3 backward = Vec3.directionFromRotation(0.0F, carrier.yBodyRot)
                    .scale(-SHOULDER_BACKWARD_OFFSET * carrierScale);
            return vanillaPosition.add(
                    right.x + backward.x,
                    -SHOULDER_DOWNWARD_OFFSET * carrierScale,
                    right.z + backward.z);
        }

        Vec3 backward = Vec3.directionFromRotation(0.0F, carrier.yBodyRot).scale(-BACKWARD_OFFSET);
        return vanillaPosition.add(backward.x, -DOWNWARD_OFFSET, backward.z);
    }

    public static boolean isSmallRider(Entity rider) {
        if (rider instanceof LivingEntity livingRider) {
            float scale = livingRider.getScale();
            // Requiring a scale above zero keeps zero or negative scales out of the small case.
            return scale > 0.0F && scale <= SMALL_RIDER_MAX_SCALE;
        }
        return false;
    }

    public static boolean canRideAtCurrentPosition(Entity rider, LivingEntity carrier) {
        // The current box is used, so callers must position the rider first, as startCarry does
        // with positionRider.
        AABB bounds = rider.getBoundingBox();
        for (VoxelShape collision : carrier.level().getBlockCollisions(rider, bounds)) {
            if (!collision.isEmpty()) {
                return false;
            }
        }
        // A box with no block collisions still fails if it crosses the world border.
        return carrier.level().getWorldBorder().isWithinBounds(bounds);
    }

    /**
     * Falls back to the rider's current position when no candidate passes; on success the rider's
     * pose is set to the pose that fitted.
     */
    public static Vec3 findSafeDismount(LivingEntity carrier, LivingEntity rider) {
        Direction direction = Direction.fromYRot(carrier.getYRot());
        int[][] offsets = DismountHelper.offsetsForDirection(direction);
        BlockPos origin = carrier.blockPosition();
        BlockPos.MutableBlockPos candidate = new BlockPos.MutableBlockPos();

        // Tries poses in the rider's order, and within each pose the direction-based offsets at
        // the carrier's height and one block up; the first candidate that passes in that order
        // wins.
        for (Pose pose : rider.getDismountPoses()) {
            AABB bounds = rider.getLocalBoundsForPose(pose);
            for (int[] offset : offsets) {
                for (int yOffset = 0; yOffset <= 1; yOffset++) {
                    candidate.set(
                            origin.getX() + offset[0],
                            origin.getY() + yOffset,
                            origin.getZ() + offset[1]);
                    // Skips a spot whose own block or the block beneath is dangerous to this
                    // entity type, or whose block or the block above is tagged as invalid to spawn
                    // inside.
                    if (rider.getType().isBlockDangerous(carrier.level().getBlockState(candidate))
                            || rider.getType().isBlockDangerous(carrier.level().getBlockState(candidate.below()))
                            || carrier.level().getBlockState(candidate).is(BlockTags.INVALID_SPAWN_INSIDE)
                            || carrier.level().getBlockState(candidate.above()).is(BlockTags.INVALID_SPAWN_INSIDE)) {
                        continue;
                    }
                    double floorHeight = carrier.level().getBlockFloorHeight(candidate);
                    if (!DismountHelper.isBlockFloorValid(floorHeight)) {
                        continue;
                    }
                    // Bottom centre of the block raised by the floor height; it is a new Vec3, so
                    // later changes to the mutable candidate do not affect it.
                    Vec3 position = Vec3.upFromBottomCenterOf(candidate, floorHeight);
                    if (DismountHelper.canDismountTo(carrier.level(), rider, bounds.move(position))) {
                        rider.setPose(pose);
                        return position;
                    }
                }
            }
        }

        return rider.position();
    }
}
