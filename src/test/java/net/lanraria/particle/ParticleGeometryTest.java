/*
 * Checks the pure geometry behind particle shapes. Each spec is built around the fixed center C,
 * `ParticleGeometry.pointCount` sizes it for a spacing, and `ParticleGeometry.point` is then
 * called for each index in turn. Every returned point must pass a per-shape predicate and, where
 * one is given, match an expected first and last point. The second test covers orientation planes,
 * a rotation angle, orientation parsing, bounding radius, and the point limit past which
 * `pointCount` throws.
 */
package net.lanraria.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ParticleGeometryTest {
    /**
     * Shared center for every spec. Its nonzero x and z and its y of 64 make any offset from the
     * origin show up in the checks.
     */
    private static final Vec3 C = new Vec3(10, 64, -5);

    /**
     * All four anchor points are C, the orientation is XZ and the direction is +Z. The r, v1, v2,
     * i1 and phase arguments fill their slots in the constructor, and the later slots hold the
     * fixed values 0, 0, 20 and 7L.
     */
    private static ParticleShapeSpec spec(ParticleShapeType shape, double r, double v1, double v2, int i1, double phase) {
        return new ParticleShapeSpec(shape, C, C, C, C, ParticleOrientation.XZ, new Vec3(0, 0, 1),
            r, v1, v2, 0, 0, i1, 20, phase, 7L, List.of());
    }

    /**
     * Samples a spec the way a consumer walks it. `pointCount` picks n with a cap of 8192, above
     * which it throws, then `point` is called for indexes 0 to n-1 with that same n.
     */
    private static List<Vec3> points(ParticleShapeSpec spec, double spacing) throws CommandSyntaxException {
        int n = ParticleGeometry.pointCount(spec, spacing, 8192);
        List<Vec3> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(ParticleGeometry.point(spec, i, n));
        return out;
    }

    /**
     * The 1e-6 tolerance absorbs trigonometric rounding.
     */
    private static boolean near(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }

    /**
     * Horizontal distance from C with y ignored, which is the radius for shapes lying in the XZ
     * plane.
     */
    private static double flat(Vec3 p) {
        return Math.hypot(p.x - C.x, p.z - C.z);
    }

    /**
     * One expectation row: the exact count, a predicate every point must pass, and optional first
     * and last points, where null means unchecked.
     */
    private record Case(ParticleShapeSpec spec, int count, Predicate<Vec3> each, Vec3 first, Vec3 last) {}

    @Test
    void everyShapeGivesItsCountAndPoints() throws CommandSyntaxException {
        // Three blocks along +x, used as the far end by the line and bezier rows.
        Vec3 end = C.add(3, 0, 0);
        // The counts agree with the 0.5 spacing rounded up. A radius-3 circle is about 18.85 long,
        // and 18.85 / 0.5 ≈ 37.7 gives 38. A radius-2 sphere's area of about 50.27 divided by 0.25
        // is about 201.1, which gives 202. A radius-2 disk's area of about 12.57 divided by 0.25
        // is about 50.3, which gives 51.
        List<Case> cases = List.of(
            new Case(spec(ParticleShapeType.CIRCLE, 3, 0, 0, 0, 0), 38, p -> near(flat(p), 3) && near(p.y, 64), C.add(3, 0, 0), null),
            new Case(spec(ParticleShapeType.SPHERE, 2, 0, 0, 0, 0), 202, p -> near(p.distanceTo(C), 2), null, null),
            new Case(spec(ParticleShapeType.DISK, 2, 0, 0, 0, 0), 51, p -> flat(p) <= 2 && near(p.y, 64), null, null),
            new Case(spec(ParticleShapeType.CYLINDER, 1, 2, 0, 0, 0), 51, p -> near(flat(p), 1) && p.y >= 64 && p.y <= 66, null, null),
            new Case(spec(ParticleShapeType.CONE, 1, 2, 0, 0, 0), 29, p -> near(flat(p), 1 - (p.y - 64) / 2), null, null),
            new Case(spec(ParticleShapeType.BOX, 2, 1, 1, 0, 0), 44, p -> {
                // Counts how many face planes of the box the point touches. The half-extents here
                // are 1 in x and 0.5 in y and z, and touching two or more planes puts the point on
                // an edge.
                int onFace = (near(Math.abs(p.x - C.x), 1) ? 1 : 0) + (near(Math.abs(p.y - 64), 0.5) ? 1 : 0)
                    + (near(Math.abs(p.z - C.z), 0.5) ? 1 : 0);
                // Also keeps x and y inside the box, with a small slack for rounding.
                return onFace >= 2 && Math.abs(p.x - C.x) <= 1 + 1e-9 && Math.abs(p.y - 64) <= 0.5 + 1e-9;
            }, null, null),
            new Case(spec(ParticleShapeType.ARC, 2, 0, 90, 0, 0), 8, p -> near(flat(p), 2), C.add(2, 0, 0), C.add(0, 0, 2)),
            new Case(spec(ParticleShapeType.HELIX, 1, 2, 2, 0, 0), 27, p -> near(flat(p), 1), C.add(1, 0, 0), C.add(1, 2, 0)),
            new Case(spec(ParticleShapeType.ORBIT, 2, 0, 0, 4, 0.25), 4, p -> near(flat(p), 2), C.add(0, 0, 2), C.add(2, 0, 0)),
            new Case(spec(ParticleShapeType.PULSE, 1, 3, 0, 0, 0.5), 38, p -> near(flat(p), 3), null, null),
            new Case(spec(ParticleShapeType.PULSE, 1, 3, 0, 1, 0.0), 453, p -> near(p.distanceTo(C), 1), null, null),
            new Case(spec(ParticleShapeType.POLYGON, 2, 0, 0, 4, 0), 24,
                p -> near(Math.abs(p.x - C.x) + Math.abs(p.z - C.z), 2), C.add(2, 0, 0), null),
            new Case(spec(ParticleShapeType.STAR, 2, 1, 0, 5, 0), 30, p -> flat(p) <= 2 + 1e-9, C.add(2, 0, 0), null),
            new Case(ParticleShapeSpec.legacy(ParticleShapeType.LINE, C, end, 0), 7,
                p -> near(p.y, 64) && near(p.z, C.z) && near((p.x - C.x) * 2, Math.rint((p.x - C.x) * 2)), C, end),
            new Case(new ParticleShapeSpec(ParticleShapeType.BEZIER, C, end, C.add(0, 2, 0), C.add(3, 2, 0),
                ParticleOrientation.XZ, new Vec3(0, 0, 1), 0, 0, 0, 0, 0, 0, 0, 0, 0, List.of()), 10,
                p -> p.y >= 64 && p.y <= 65.5, C, end),
            new Case(new ParticleShapeSpec(ParticleShapeType.POINT, C, C, C, C, ParticleOrientation.XZ, new Vec3(0, 0, 1),
                0, 0, 0, 0, 0, 5, 0, 0, 1, List.of()), 5, p -> p.equals(C), C, C),
            new Case(new ParticleShapeSpec(ParticleShapeType.TRAIL, C, C, C, C, ParticleOrientation.XZ, new Vec3(0, 0, 1),
                0, 0, 0, 0, 0, 20, 1, 0, 1, List.of(C, C.add(1, 0, 0), C.add(1, 0, 1))), 5,
                p -> near(p.y, 64), C, C.add(1, 0, 1))
        );
        // Every row is sampled at 0.5 spacing, and the shape name goes into each failure message
        // so the failing row can be identified.
        for (Case c : cases) {
            List<Vec3> points = points(c.spec(), 0.5);
            String shape = c.spec().shape().name();
            assertEquals(c.count(), points.size(), shape);
            for (Vec3 p : points) assertTrue(c.each().test(p), shape + " " + p);
            // First and last points are compared by distance rather than by equals, so rounding
            // cannot fail them.
            if (c.first() != null) assertTrue(points.get(0).distanceTo(c.first()) < 1e-6, shape + " first " + points.get(0));
            if (c.last() != null) assertTrue(points.get(points.size() - 1).distanceTo(c.last()) < 1e-6, shape + " last");
        }
        // A pulse's circle grows from its minimum to its maximum radius over the period.
        assertTrue(near(flat(ParticleGeometry.point(spec(ParticleShapeType.PULSE, 1, 3, 0, 0, 0), 0, 38)), 1));
        // Point spread and speed move points and give velocities.
        ParticleShapeSpec spread = new ParticleShapeSpec(ParticleShapeType.POINT, C, C, C, C, ParticleOrientation.XZ,
            new Vec3(0, 0, 1), 0, 1, 1, 1, 0.5, 5, 0, 0, 1, List.of());
        // Nonzero spread moves point 0 off C, and nonzero speed gives a nonzero velocity. A plain
        // circle without either has exactly zero velocity.
        assertTrue(ParticleGeometry.point(spread, 0, 5).distanceTo(C) > 0);
        assertTrue(ParticleGeometry.velocity(spread, 0).length() > 0);
        assertEquals(Vec3.ZERO, ParticleGeometry.velocity(spec(ParticleShapeType.CIRCLE, 3, 0, 0, 0, 0), 0));
    }

    @Test
    void orientationRotationAndLimits() throws CommandSyntaxException {
        // Each orientation must keep every point of the radius-2 circle on one coordinate of C. XY
        // keeps z, YZ keeps x, and LOOK with direction +x lays the plane across x.
        ParticleShapeSpec circle = spec(ParticleShapeType.CIRCLE, 2, 0, 0, 0, 0);
        for (Vec3 p : points(circle.withOrientation(ParticleOrientation.XY, new Vec3(0, 0, 1)), 0.5)) assertTrue(near(p.z, C.z));
        for (Vec3 p : points(circle.withOrientation(ParticleOrientation.YZ, new Vec3(0, 0, 1)), 0.5)) assertTrue(near(p.x, C.x));
        for (Vec3 p : points(circle.withOrientation(ParticleOrientation.LOOK, new Vec3(1, 0, 0)), 0.5)) assertTrue(near(p.x, C.x));
        // The 90 in the rotation slot turns point 0 from +x, where the unrotated circle starts,
        // onto +z. The n of 26 is the radius-2 count at 0.5 spacing: 12.57 / 0.5 ≈ 25.1, rounded
        // up.
        ParticleShapeSpec rotated = new ParticleShapeSpec(ParticleShapeType.CIRCLE, C, C, C, C, ParticleOrientation.XZ,
            new Vec3(0, 0, 1), 2, 0, 0, 90, 0, 0, 0, 0, 0, List.of());
        assertTrue(ParticleGeometry.point(rotated, 0, 26).distanceTo(C.add(0, 0, 2)) < 1e-6);
        // `parse` accepts both "look" and "YZ" and returns null, not an exception, for an unknown
        // word.
        assertEquals(ParticleOrientation.LOOK, ParticleOrientation.parse("look"));
        assertEquals(ParticleOrientation.YZ, ParticleOrientation.parse("YZ"));
        assertEquals(null, ParticleOrientation.parse("diagonal"));

        // The star's bounding radius is its outer radius of 6. The cylinder's 5 equals √(3² + 4²)
        // for radius 3 and height 4.
        assertEquals(6.0, ParticleGeometry.boundingRadius(spec(ParticleShapeType.STAR, 6, 2, 0, 5, 0)));
        assertEquals(5.0, ParticleGeometry.boundingRadius(spec(ParticleShapeType.CYLINDER, 3, 4, 0, 0, 0)));
        // A radius-10 sphere at 0.25 spacing needs about 4π·100 / 0.0625 ≈ 20106 points, far over
        // the 1024 cap. `pointCount` therefore throws, and its message names the cap.
        CommandSyntaxException tooMany = assertThrows(CommandSyntaxException.class,
            () -> ParticleGeometry.pointCount(spec(ParticleShapeType.SPHERE, 10, 0, 0, 0, 0), 0.25, 1024));
        assertTrue(tooMany.getMessage().contains("1024"), tooMany.getMessage());
        // A trail loop is validated before it has sampled any position: its empty path counts one point.
        assertEquals(1, ParticleGeometry.pointCount(
            new ParticleShapeSpec(ParticleShapeType.TRAIL, C, C, C, C, ParticleOrientation.XZ, new Vec3(0, 0, 1),
                0, 0, 0, 0, 0, 20, 1, 0, 1, List.of()), 0.5, 1024));
    }
}
