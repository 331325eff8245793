// Stand-in for Minecraft's Shapes (not the real class): building VoxelShapes from boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {
    }

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        return create(x1, y1, z1, x2, y2, z2);
    }

    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x2 - x1 < 1.0E-7 || y2 - y1 < 1.0E-7 || z2 - z1 < 1.0E-7) return EMPTY;
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static VoxelShape create(AABB box) {
        return create(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        // Boxes are only concatenated, with overlaps and duplicates kept, so toAabbs gives the
        // inputs back; Minecraft's Shapes.or merges the shapes into one voxel union with
        // re-derived boxes.
        List<AABB> all = new ArrayList<>(first.toAabbs());
        for (VoxelShape s : others) all.addAll(s.toAabbs());
        return new VoxelShape(all);
    }

    public static VoxelShape or(VoxelShape a, VoxelShape b) {
        return or(a, new VoxelShape[]{b});
    }

    public static boolean isFullBlock(VoxelShape shape) {
        if (shape.isEmpty()) return false;
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) if (!shape.coversFace(d)) return false;
        return shape.bounds().minX <= 0 && shape.bounds().maxX >= 1;
    }
}
