/*
 * Builds particle positions for each shape in a ParticleShapeSpec. pointCount turns a spacing into
 * a point count and rejects totals above a limit with a translatable command error. point maps an
 * index to a world position, boundingRadius gives how far the shape reaches from start, and
 * velocity gives the random drift used only by POINT. Flat and axial shapes are built in local (a,
 * h, b) coordinates and placed through local. POLYGON, STAR and BOX share the count they are given
 * among sides and edges, so their layout matches pointCount only when point receives that same
 * count.
 */
package net.lanraria.particle;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/**
 * Pontos de cada forma. Planas e axiais são calculadas num referencial local (plano a/b, eixo h)
 * e levadas ao mundo pela orientação (XZ, XY, YZ ou LOOK) e pela rotação em graus (value3).
 */
public final class ParticleGeometry {
    private static final double TAU = Math.PI * 2.0D;
    /**
     * About 2.39996 radians (137.5°). Stepping by this angle spreads points around a circle
     * without lining them up.
     */
    private static final double GOLDEN_ANGLE = Math.PI * (3.0D - Math.sqrt(5.0D));
    /**
     * The error message takes the requested count and the maximum.
     */
    private static final Dynamic2CommandExceptionType TOO_MANY_POINTS = new Dynamic2CommandExceptionType(
        (requested, maximum) -> Component.translatable("lanraria.particles.error.limit", requested, maximum)
    );

    private ParticleGeometry() {}

    /**
     * Divides a length by the spacing, or an area by the spacing squared. For example, a CIRCLE of
     * radius 2 at spacing 0.5 gives ceil(12.57 / 0.5) = 26 points.
     */
    public static int pointCount(ParticleShapeSpec spec, double spacing, int maxPoints) throws CommandSyntaxException {
        double r = spec.radius();
        double count = switch (spec.shape()) {
            case POINT -> spec.intValue1();
            // The +1 puts a point on both ends: a 3-block line at spacing 1 gives 4 points.
            case LINE -> Math.floor(spec.start().distanceTo(spec.end()) / spacing) + 1;
            case BEZIER -> Math.floor(bezierLength(spec) / spacing) + 1;
            case TRAIL -> Math.floor(pathLength(spec.path()) / spacing) + 1;
            case CIRCLE -> Math.ceil(TAU * r / spacing);
            // Sphere surface area 4πr². Radius 1 at spacing 0.5 gives ceil(12.57 / 0.25) = 51
            // points.
            case SPHERE -> Math.ceil(4.0D * Math.PI * r * r / (spacing * spacing));
            case DISK -> Math.ceil(Math.PI * r * r / (spacing * spacing));
            // Side area of a cylinder, 2πr times the height in value1.
            case CYLINDER -> Math.ceil(TAU * r * spec.value1() / (spacing * spacing));
            // Side area of a cone, πr times the slant height.
            case CONE -> Math.ceil(Math.PI * r * Math.hypot(r, spec.value1()) / (spacing * spacing));
            // A box has three edge lengths, each repeated four times.
            case BOX -> 4 * (edge(r, spacing) + edge(spec.value1(), spacing) + edge(spec.value2(), spacing));
            // value2 is the sweep in degrees. The +1 adds the closing end of the arc.
            case ARC -> Math.ceil(Math.abs(spec.value2()) / 360.0D * TAU * r / spacing) + 1;
            // Unrolled length of the helix: the hypotenuse of value2 turns of circumference and
            // the height in value1.
            case HELIX -> Math.ceil(Math.hypot(TAU * r * spec.value2(), spec.value1()) / spacing) + 1;
            case ORBIT -> spec.intValue1();
            case PULSE -> {
                double maximum = Math.max(r, spec.value1());
                // intValue1 of 1 selects a sphere and anything else a ring, both sized for the
                // larger of the two radii.
                yield spec.intValue1() == 1
                    ? Math.ceil(4.0D * Math.PI * maximum * maximum / (spacing * spacing))
                    : Math.ceil(TAU * maximum / spacing);
            }
            case POLYGON, STAR -> {
                int corners = cornerCount(spec);
                yield corners * segmentsPerSide(spec, corners, spacing);
            }
        };
        // At least one point, so zero-length or zero-radius shapes still draw something.
        count = Math.max(1.0D, count);
        if (!Double.isFinite(count) || count > maxPoints) {
            // Infinite or NaN counts, such as those from a zero spacing, are reported as
            // Long.MAX_VALUE.
            throw TOO_MANY_POINTS.create(Double.isFinite(count) ? (long) count : Long.MAX_VALUE, maxPoints);
        }
        return (int) count;
    }

    public static double boundingRadius(ParticleShapeSpec spec) {
        double r = spec.radius();
        return switch (spec.shape()) {
            // Three standard deviations of POINT's Gaussian spread.
            case POINT -> 3.0D * Math.sqrt(spec.value1() * spec.value1() + spec.value2() * spec.value2()
                + spec.value3() * spec.value3());
            case LINE -> spec.start().distanceTo(spec.end());
            // A Bézier curve stays within the hull of its four points, so the farthest of them
            // from start bounds the curve.
            case BEZIER -> Math.max(spec.start().distanceTo(spec.end()),
                Math.max(spec.start().distanceTo(spec.control1()), spec.start().distanceTo(spec.control2())));
            case TRAIL -> {
                double farthest = 0.0D;
                for (Vec3 point : spec.path()) farthest = Math.max(farthest, spec.start().distanceTo(point));
                yield farthest;
            }
            // Combines the radius and the height in value1.
            case CYLINDER, CONE, HELIX -> Math.hypot(r, spec.value1());
            // Half the diagonal of the box.
            case BOX -> Math.sqrt(r * r + spec.value1() * spec.value1() + spec.value2() * spec.value2()) / 2.0D;
            // Larger of the two radii.
            case PULSE, STAR -> Math.max(r, spec.value1());
            default -> r;
        };
    }

    public static Vec3 point(ParticleShapeSpec spec, int index, int pointCount) {
        // The count is raised to at least 1, and floorMod wraps any index, including a negative
        // one, into 0..n-1.
        int n = Math.max(1, pointCount);
        int i = Math.floorMod(index, n);
        double r = spec.radius();
        return switch (spec.shape()) {
            case POINT -> {
                // Seeded per index, so the same spec and index always give the same position.
                Random random = random(spec, i);
                yield spec.start().add(random.nextGaussian() * spec.value1(), random.nextGaussian() * spec.value2(),
                    random.nextGaussian() * spec.value3());
            }
            // fraction puts the first index on start and the last on end.
            case LINE -> lerp(spec.start(), spec.end(), fraction(i, n));
            case BEZIER -> bezier(spec, fraction(i, n));
            case TRAIL -> alongPath(spec.path(), fraction(i, n));
            case SPHERE -> spec.start().add(fibonacci(i, n).scale(r));
            case CIRCLE -> local(spec, r * Math.cos(TAU * i / n), 0.0D, r * Math.sin(TAU * i / n));
            case DISK -> {
                // The square root gives each point an equal share of area. For r = 1 and n = 4,
                // index 0 sits at sqrt(0.125) ≈ 0.354.
                double distance = r * Math.sqrt((i + 0.5D) / n);
                double angle = i * GOLDEN_ANGLE;
                yield local(spec, distance * Math.cos(angle), 0.0D, distance * Math.sin(angle));
            }
            case CYLINDER, CONE -> {
                // Espiral áurea sobre a superfície lateral, da base (t = 0) ao topo/ápice (t = 1).
                double share = (i + 0.5D) / n;
                // For a cone, the square-root remap puts fewer points near the apex, where the
                // rings are smaller; share 0.75 gives t = 0.5.
                double t = spec.shape() == ParticleShapeType.CONE ? 1.0D - Math.sqrt(1.0D - share) : share;
                double ringRadius = spec.shape() == ParticleShapeType.CONE ? r * (1.0D - t) : r;
                double angle = i * GOLDEN_ANGLE;
                yield local(spec, ringRadius * Math.cos(angle), spec.value1() * t, ringRadius * Math.sin(angle));
            }
            case BOX -> boxPoint(spec, i, n);
            case ARC -> {
                // value1 is the start angle in degrees and value2 the sweep.
                double angle = Math.toRadians(spec.value1() + spec.value2() * fraction(i, n));
                yield local(spec, r * Math.cos(angle), 0.0D, r * Math.sin(angle));
            }
            case HELIX -> {
                double t = fraction(i, n);
                double angle = TAU * spec.value2() * t;
                yield local(spec, r * Math.cos(angle), spec.value1() * t, r * Math.sin(angle));
            }
            case ORBIT -> {
                // phase turns the whole ring; a phase of 0.25 shifts every point a quarter turn.
                double angle = TAU * ((double) i / n + spec.phase());
                yield local(spec, r * Math.cos(angle), 0.0D, r * Math.sin(angle));
            }
            case PULSE -> {
                // Eases between r at phase 0 and value1 at phase 0.5; a phase of 0.25 gives the
                // midpoint.
                double current = r + (spec.value1() - r) * (0.5D - 0.5D * Math.cos(TAU * spec.phase()));
                if (spec.intValue1() == 1) {
                    yield spec.start().add(fibonacci(i, n).scale(current));
                }
                yield local(spec, current * Math.cos(TAU * i / n), 0.0D, current * Math.sin(TAU * i / n));
            }
            case POLYGON, STAR -> {
                int corners = cornerCount(spec);
                // Index i falls on side i / perSide. A triangle with 30 points gives 10 per side,
                // so index 14 lies on side 1 at t = 0.4.
                int perSide = Math.max(1, n / corners);
                int side = Math.min(corners - 1, i / perSide);
                double[] from = corner(spec, side, corners);
                // When side + 1 equals corners, the angle is a full turn and matches corner 0,
                // which closes the outline.
                double[] to = corner(spec, side + 1, corners);
                double t = (double) (i - side * perSide) / perSide;
                yield local(spec, from[0] + (to[0] - from[0]) * t, 0.0D, from[1] + (to[1] - from[1]) * t);
            }
        };
    }

    public static Vec3 velocity(ParticleShapeSpec spec, int index) {
        // Only POINT shapes with a nonzero value4 drift.
        if (spec.shape() != ParticleShapeType.POINT || spec.value4() == 0.0D) {
            return Vec3.ZERO;
        }
        // The shifted index gives a random stream separate from the one used for the position.
        Random random = random(spec, index + 0x5DEECE66L);
        return new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).scale(spec.value4());
    }

    private static double fraction(int index, int count) {
        // A single point sits at t = 0; otherwise the last index reaches exactly 1.
        return count <= 1 ? 0.0D : (double) index / (count - 1);
    }

    private static Random random(ParticleShapeSpec spec, long index) {
        // Mixes the seed and the index so that each index gets its own repeatable stream.
        return new Random(spec.seed() * 31L + index * 0x9E3779B97F4A7C15L);
    }

    private static Vec3 lerp(Vec3 from, Vec3 to, double t) {
        return from.add(to.subtract(from).scale(t));
    }

    private static Vec3 bezier(ParticleShapeSpec spec, double t) {
        double u = 1.0D - t;
        // Cubic Bernstein form with the two control points.
        return spec.start().scale(u * u * u)
            .add(spec.control1().scale(3.0D * u * u * t))
            .add(spec.control2().scale(3.0D * u * t * t))
            .add(spec.end().scale(t * t * t));
    }

    private static double bezierLength(ParticleShapeSpec spec) {
        double length = 0.0D;
        Vec3 previous = spec.start();
        // Sums 32 straight chords. Chords cut corners, so the result never exceeds the true curve
        // length.
        for (int step = 1; step <= 32; step++) {
            Vec3 next = bezier(spec, step / 32.0D);
            length += previous.distanceTo(next);
            previous = next;
        }
        return length;
    }

    private static double pathLength(List<Vec3> path) {
        double length = 0.0D;
        for (int index = 1; index < path.size(); index++) length += path.get(index - 1).distanceTo(path.get(index));
        return length;
    }

    private static Vec3 alongPath(List<Vec3> path, double t) {
        double remaining = pathLength(path) * t;
        for (int index = 1; index < path.size(); index++) {
            Vec3 from = path.get(index - 1);
            Vec3 to = path.get(index);
            double segment = from.distanceTo(to);
            // Zero-length segments from repeated points are skipped. Leftover distance from
            // rounding falls through to the last point.
            if (remaining <= segment && segment > 0.0D) return lerp(from, to, remaining / segment);
            remaining -= segment;
        }
        return path.get(path.size() - 1);
    }

    private static Vec3 fibonacci(int index, int count) {
        // y steps evenly from near 1 down to near −1. ring is the horizontal radius of the unit
        // sphere at that height.
        double y = 1.0D - 2.0D * (index + 0.5D) / count;
        double ring = Math.sqrt(Math.max(0.0D, 1.0D - y * y));
        double angle = index * GOLDEN_ANGLE;
        return new Vec3(ring * Math.cos(angle), y, ring * Math.sin(angle));
    }

    private static double edge(double length, double spacing) {
        // Endpoints included: a length of 2 at spacing 0.5 gives 5 points.
        return Math.ceil(length / spacing) + 1;
    }

    private static Vec3 boxPoint(ParticleShapeSpec spec, int index, int count) {
        double[] size = {spec.radius(), spec.value1(), spec.value2()};
        // pointCount counted four copies of one set of three edges, so a quarter of the count is
        // one set.
        int perEdgeTotal = Math.max(1, count / 4);
        // Recupera o espaçamento de pointCount, para cada eixo ter os edge(comprimento, espaçamento) pontos contados.
        double narrow = 0.0D;
        double wide = size[0] + size[1] + size[2] + 1.0D;
        // A 64-step bisection for the smallest spacing whose three edge counts still fit in
        // perEdgeTotal; wide ends on the side that fits.
        for (int step = 0; step < 64; step++) {
            double spacing = (narrow + wide) / 2.0D;
            if (edge(size[0], spacing) + edge(size[1], spacing) + edge(size[2], spacing) > perEdgeTotal) narrow = spacing;
            else wide = spacing;
        }
        int[] perEdge = {(int) edge(size[0], wide), (int) edge(size[1], wide), 0};
        // The third axis takes what remains, so the set adds up exactly to perEdgeTotal.
        perEdge[2] = Math.max(1, perEdgeTotal - perEdge[0] - perEdge[1]);
        // edgeIndex 0–3 picks one of four parallel copies. Its two bits choose the plus or minus
        // half offset on the other two axes.
        int edgeIndex = Math.min(3, index / perEdgeTotal);
        int within = index - edgeIndex * perEdgeTotal;
        int axis = within < perEdge[0] ? 0 : within < perEdge[0] + perEdge[1] ? 1 : 2;
        int step = within - (axis == 0 ? 0 : axis == 1 ? perEdge[0] : perEdge[0] + perEdge[1]);
        double t = perEdge[axis] <= 1 ? 0.0D : (double) step / (perEdge[axis] - 1);
        double[] coordinate = new double[3];
        int first = (axis + 1) % 3;
        int second = (axis + 2) % 3;
        // The box is centred on start: t from 0 to 1 runs from −size/2 to +size/2.
        coordinate[axis] = (t - 0.5D) * size[axis];
        coordinate[first] = ((edgeIndex & 1) - 0.5D) * size[first];
        coordinate[second] = (((edgeIndex >> 1) & 1) - 0.5D) * size[second];
        return local(spec, coordinate[0], coordinate[1], coordinate[2]);
    }

    private static int cornerCount(ParticleShapeSpec spec) {
        // Fewer than 3 sides becomes 3. A star alternates outer and inner corners, so it has twice
        // as many.
        int sides = Math.max(3, spec.intValue1());
        return spec.shape() == ParticleShapeType.STAR ? sides * 2 : sides;
    }

    private static double[] corner(ParticleShapeSpec spec, int corner, int corners) {
        // The odd corners of a star sit at the inner radius in value1.
        double distance = spec.shape() == ParticleShapeType.STAR && corner % 2 == 1 ? spec.value1() : spec.radius();
        double angle = TAU * corner / corners;
        return new double[] {distance * Math.cos(angle), distance * Math.sin(angle)};
    }

    private static double segmentsPerSide(ParticleShapeSpec spec, int corners, double spacing) {
        double[] first = corner(spec, 0, corners);
        double[] second = corner(spec, 1, corners);
        // Every side has the same length, so measuring corner 0 to corner 1 sizes them all.
        return Math.max(1, Math.ceil(Math.hypot(second[0] - first[0], second[1] - first[1]) / spacing));
    }

    /** Local (a, h, b): a/b in the shape's plane, h along its axis; rotated by value3 degrees about the axis. */
    private static Vec3 local(ParticleShapeSpec spec, double a, double h, double b) {
        double rotation = Math.toRadians(spec.value3());
        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        // Rotates (a, b) by value3 within the shape's plane.
        double ra = a * cos - b * sin;
        double rb = a * sin + b * cos;
        // A null orientation is treated as XZ.
        Vec3 offset = switch (spec.orientation() == null ? ParticleOrientation.XZ : spec.orientation()) {
            case XZ -> new Vec3(ra, h, rb);
            case XY -> new Vec3(ra, rb, h);
            case YZ -> new Vec3(h, ra, rb);
            case LOOK -> {
                // A zero look direction falls back to +Z.
                Vec3 axis = spec.lookDirection().lengthSqr() < 1.0E-8D
                    ? new Vec3(0.0D, 0.0D, 1.0D) : spec.lookDirection().normalize();
                Vec3 u = axis.cross(new Vec3(0.0D, 1.0D, 0.0D));
                // Looking straight up or down makes the cross product vanish, so +X is used
                // instead.
                if (u.lengthSqr() < 1.0E-8D) u = new Vec3(1.0D, 0.0D, 0.0D);
                u = u.normalize();
                // u, v and axis form an orthonormal frame: a and b span the plane facing the look
                // direction, and h runs along it.
                Vec3 v = u.cross(axis).normalize();
                yield u.scale(ra).add(v.scale(rb)).add(axis.scale(h));
            }
        };
        return spec.start().add(offset);
    }
}
