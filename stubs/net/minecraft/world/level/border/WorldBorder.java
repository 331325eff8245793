// Stand-in for Minecraft's WorldBorder (not the real class): a square border with centre and size.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WorldBorder {
    public static final double MAX_SIZE = 5.999997E7F;
    private double centerX;
    private double centerZ;
    private double size = MAX_SIZE;
    private int absoluteMaxSize = 29999984;

    public double getMinX() { return Math.max(centerX - size / 2.0, -absoluteMaxSize); }
    public double getMinZ() { return Math.max(centerZ - size / 2.0, -absoluteMaxSize); }
    public double getMaxX() { return Math.min(centerX + size / 2.0, absoluteMaxSize); }
    public double getMaxZ() { return Math.min(centerZ + size / 2.0, absoluteMaxSize); }
    public double getSize() { return size; }

    /**
     * Only stores the size, while Minecraft's setSize also tells the border's listeners of the
     * change.
     */
    public void setSize(double size) { this.size = size; }

    public boolean isWithinBounds(double x, double z) {
        return x >= getMinX() && x < getMaxX() && z >= getMinZ() && z < getMaxZ();
    }

    public boolean isWithinBounds(double x, double z, double margin) {
        return x >= getMinX() - margin && x < getMaxX() + margin && z >= getMinZ() - margin && z < getMaxZ() + margin;
    }

    public boolean isWithinBounds(BlockPos pos) {
        return isWithinBounds((double) pos.getX(), (double) pos.getZ());
    }

    public boolean isWithinBounds(Vec3 pos) {
        return isWithinBounds(pos.x, pos.z);
    }

    public boolean isWithinBounds(ChunkPos pos) {
        return isWithinBounds(pos.getMinBlockX(), pos.getMinBlockZ(), pos.getMaxBlockX(), pos.getMaxBlockZ());
    }

    public boolean isWithinBounds(AABB box) {
        return isWithinBounds(box.minX, box.minZ, box.maxX - 1.0E-5F, box.maxZ - 1.0E-5F);
    }

    private boolean isWithinBounds(double x1, double z1, double x2, double z2) {
        return isWithinBounds(x1, z1) && isWithinBounds(x2, z2);
    }

    public double getDistanceToBorder(Entity entity) {
        return getDistanceToBorder(entity.getX(), entity.getZ());
    }

    public double getDistanceToBorder(double x, double z) {
        double dz = z - getMinZ(), dz2 = getMaxZ() - z, dx = x - getMinX(), dx2 = getMaxX() - x;
        return Math.min(Math.min(dx, dx2), Math.min(dz, dz2));
    }

    public boolean isInsideCloseToBorder(Entity entity, AABB box) {
        double d = Math.max(Math.abs(box.maxX - box.minX), Math.abs(box.maxZ - box.minZ));
        return getDistanceToBorder(entity) < d * 2.0 && isWithinBounds(entity.getX(), entity.getZ(), d);
    }
}
