// Stand-in for Minecraft's VoxelShape (not the real class): a union of boxes, in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = Collections.unmodifiableList(boxes);
    }

    public boolean isEmpty() { return boxes.isEmpty(); }
    public List<AABB> toAabbs() { return boxes; }

    public double min(Direction.Axis axis) {
        double m = Double.POSITIVE_INFINITY;
        for (AABB b : boxes) m = Math.min(m, b.min(axis));
        return m;
    }

    public double max(Direction.Axis axis) {
        double m = Double.NEGATIVE_INFINITY;
        for (AABB b : boxes) m = Math.max(m, b.max(axis));
        return m;
    }

    public AABB bounds() {
        if (isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(min(Direction.Axis.X), min(Direction.Axis.Y), min(Direction.Axis.Z), max(Direction.Axis.X), max(Direction.Axis.Y), max(Direction.Axis.Z));
    }

    public VoxelShape move(double dx, double dy, double dz) {
        List<AABB> out = new ArrayList<>();
        for (AABB b : boxes) out.add(b.move(dx, dy, dz));
        return new VoxelShape(out);
    }

    public boolean intersects(AABB box) {
        for (AABB b : boxes) if (b.intersects(box)) return true;
        return false;
    }

    // True when the face of the unit cube on the given side is fully covered (checked on a 16x16 grid of the face).
    public boolean coversFace(Direction side) {
        Direction.Axis axis = side.getAxis();
        double plane = side.getAxisDirection() == Direction.AxisDirection.POSITIVE ? 1.0 : 0.0;
        for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) {
            double u = (i + 0.5) / 16.0, v = (j + 0.5) / 16.0;
            boolean covered = false;
            for (AABB b : boxes) {
                if (Math.abs((plane == 1.0 ? b.max(axis) : b.min(axis)) - plane) > 1.0E-7) continue;
                double[] uv = switch (axis) {
                    case X -> new double[]{b.minY, b.maxY, b.minZ, b.maxZ};
                    case Y -> new double[]{b.minX, b.maxX, b.minZ, b.maxZ};
                    case Z -> new double[]{b.minX, b.maxX, b.minY, b.maxY};
                };
                if (u >= uv[0] && u <= uv[1] && v >= uv[2] && v <= uv[3]) { covered = true; break; }
            }
            if (!covered) return false;
        }
        return true;
    }

    // Ray/box slab test against each box moved to the block position; nearest hit or null.
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        // Minecraft returns null at once for a ray whose squared length is under 1.0E-7; this stub
        // has no such check, so a near-zero ray starting inside a box is still reported as a hit.
        BlockHitResult best = null;
        double bestT = Double.POSITIVE_INFINITY;
        double[] o = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        for (AABB b0 : boxes) {
            AABB b = b0.move(pos.getX(), pos.getY(), pos.getZ());
            double[] mn = {b.minX, b.minY, b.minZ}, mx = {b.maxX, b.maxY, b.maxZ};
            double tmin = 0, tmax = 1;
            int hitAxis = -1;
            boolean ok = true;
            for (int a = 0; a < 3 && ok; a++) {
                if (Math.abs(d[a]) < 1.0E-12) {
                    if (o[a] < mn[a] || o[a] > mx[a]) ok = false;
                    continue;
                }
                double t1 = (mn[a] - o[a]) / d[a], t2 = (mx[a] - o[a]) / d[a];
                if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
                if (t1 > tmin) { tmin = t1; hitAxis = a; }
                tmax = Math.min(tmax, t2);
                if (tmin > tmax) ok = false;
            }
            if (!ok || tmin >= bestT) continue;
            bestT = tmin;
            Vec3 at = new Vec3(o[0] + d[0] * tmin, o[1] + d[1] * tmin, o[2] + d[2] * tmin);
            Direction face = switch (hitAxis) {
                case 0 -> d[0] > 0 ? Direction.WEST : Direction.EAST;
                case 1 -> d[1] > 0 ? Direction.DOWN : Direction.UP;
                case 2 -> d[2] > 0 ? Direction.NORTH : Direction.SOUTH;
                default -> Direction.getNearest(-d[0], -d[1], -d[2]);
            };
            // A start inside a box leaves hitAxis at -1, so the hit is reported at the start point
            // itself; Minecraft reports such an inside hit at the point 0.001 of the way along the
            // ray.
            best = new BlockHitResult(at, face, pos, hitAxis == -1);
        }
        return best;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
