// Stand-in for Minecraft's DismountHelper (not the real class): where a rider may be set down.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DismountHelper {
    public static int[][] offsetsForDirection(Direction direction) {
        Direction cw = direction.getClockWise(), ccw = cw.getOpposite(), back = direction.getOpposite();
        return new int[][]{
            {cw.getStepX(), cw.getStepZ()}, {ccw.getStepX(), ccw.getStepZ()},
            {back.getStepX() + cw.getStepX(), back.getStepZ() + cw.getStepZ()}, {back.getStepX() + ccw.getStepX(), back.getStepZ() + ccw.getStepZ()},
            {direction.getStepX() + cw.getStepX(), direction.getStepZ() + cw.getStepZ()}, {direction.getStepX() + ccw.getStepX(), direction.getStepZ() + ccw.getStepZ()},
            {back.getStepX(), back.getStepZ()}, {direction.getStepX(), direction.getStepZ()}};
    }
    public static boolean isBlockFloorValid(double height) { return !Double.isInfinite(height) && height < 1.0; }
    /**
     * This stub rejects a box that touches any non-air block and ignores the world border. The
     * game checks block collision shapes and requires the box to lie inside the border.
     */
    public static boolean canDismountTo(Level level, LivingEntity passenger, AABB box) {
        int x0 = (int) Math.floor(box.minX), y0 = (int) Math.floor(box.minY), z0 = (int) Math.floor(box.minZ);
        int x1 = (int) Math.floor(box.maxX - 1.0E-7), y1 = (int) Math.floor(box.maxY - 1.0E-7), z1 = (int) Math.floor(box.maxZ - 1.0E-7);
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            if (!level.getBlockState(new BlockPos(x, y, z)).isAir()) return false;
        return true;
    }
}
