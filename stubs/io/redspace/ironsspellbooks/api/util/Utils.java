// Stand-in for Iron's Spells' Utils (not the real class): maths, ray casts and ground lookups that spells use.
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public class Utils {
    private static final RandomSource RANDOM = RandomSource.create();

    public static String stringTruncation(double value, int places) {
        return String.format(java.util.Locale.ROOT, "%." + places + "f", value);
    }

    public static float intPow(float base, int exponent) {
        float result = 1.0F;
        for (int i = 0; i < exponent; i++) result *= base;
        return result;
    }

    public static int packRGB(Vector3f color) {
        return ((int) (color.x() * 255) << 16) | ((int) (color.y() * 255) << 8) | (int) (color.z() * 255);
    }

    public static Vec3 getRandomVec3(double scale) {
        return new Vec3((RANDOM.nextDouble() * 2 - 1) * scale, (RANDOM.nextDouble() * 2 - 1) * scale, (RANDOM.nextDouble() * 2 - 1) * scale);
    }

    // Steps along the segment one tenth of a block at a time; the first non-air block stops it.
    public static BlockHitResult raycastForBlock(Level level, Vec3 start, Vec3 end, ClipContext.Fluid fluid) {
        // The fluid argument is ignored and the hit face is always UP. Iron's Spells does a real
        // block clip that honours the fluid mode and reports the face it struck.
        Vec3 delta = end.subtract(start);
        int steps = Math.max(1, (int) Math.ceil(delta.length() * 10));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = start.add(delta.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(point);
            if (!level.getBlockState(pos).isAir()) return new BlockHitResult(point, Direction.UP, pos, false);
        }
        return BlockHitResult.miss(end, Direction.UP, BlockPos.containing(end));
    }

    public static boolean hasLineOfSight(Level level, Vec3 start, Vec3 end, boolean checkForShields) {
        // checkForShields is ignored here, so spell shields never block sight. Iron's Spells also
        // checks for them when it is true.
        return raycastForBlock(level, start, end, ClipContext.Fluid.NONE).getType() == HitResult.Type.MISS;
    }

    public static HitResult raycastForEntity(Level level, Entity origin, float distance, boolean checkForBlocks, float bbInflation) {
        Vec3 start = origin.getEyePosition();
        Vec3 end = start.add(origin.getLookAngle().scale(distance));
        BlockHitResult blockHit = checkForBlocks ? raycastForBlock(level, start, end, ClipContext.Fluid.NONE) : null;
        if (blockHit != null && blockHit.getType() != HitResult.Type.MISS) end = blockHit.getLocation();
        Entity best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : level.getEntities(origin, new AABB(start, end).inflate(1.0 + bbInflation))) {
            var clip = e.getBoundingBox().inflate(bbInflation).clip(start, end);
            if (clip.isPresent() && start.distanceToSqr(clip.get()) < bestDist) { best = e; bestDist = start.distanceToSqr(clip.get()); }
        }
        if (best != null) return new EntityHitResult(best);
        return blockHit != null ? blockHit : BlockHitResult.miss(end, Direction.UP, BlockPos.containing(end));
    }

    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxSteps) {
        return moveToRelativeGroundLevel(level, start, maxSteps, maxSteps);
    }

    // Up out of solid blocks, then down onto the first solid block below (each at most the given number of blocks).
    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxStepsUp, int maxStepsDown) {
        BlockPos pos = BlockPos.containing(start);
        for (int i = 0; i < maxStepsUp && !level.getBlockState(pos).isAir(); i++) pos = pos.above();
        for (int i = 0; i < maxStepsDown && level.getBlockState(pos.below()).isAir(); i++) pos = pos.below();
        return new Vec3(start.x, pos.getY(), start.z);
    }
}
