/*
 * Holds, as an immutable record, every parameter a particle shape can take; the generic value,
 * intValue and phase fields are read differently for each shape by the validation and geometry
 * code. The factories fill unused fields with defaults, and the with-methods return copies with
 * some fields replaced.
 */
package net.lanraria.particle;

import java.util.List;

import net.minecraft.world.phys.Vec3;

public record ParticleShapeSpec(
    ParticleShapeType shape,
    Vec3 start,
    Vec3 end,
    Vec3 control1,
    Vec3 control2,
    ParticleOrientation orientation,
    Vec3 lookDirection,
    double radius,
    double value1,
    double value2,
    double value3,
    double value4,
    int intValue1,
    int intValue2,
    double phase,
    long seed,
    List<Vec3> path
) {
    /**
     * A null path becomes an empty list; otherwise an unmodifiable copy is kept.
     */
    public ParticleShapeSpec {
        path = path == null ? List.of() : List.copyOf(path);
    }

    public static ParticleShapeSpec legacy(ParticleShapeType shape, Vec3 start, Vec3 end, double radius) {
        return basic(shape, start, end, radius, 0, 0, 0, 0, 0, 0);
    }

    public static ParticleShapeSpec basic(
        ParticleShapeType shape,
        Vec3 start,
        Vec3 end,
        double radius,
        double value1,
        double value2,
        double value3,
        double value4,
        int intValue1,
        int intValue2
    ) {
        // Control points default to start and end, orientation to XZ, lookDirection to (0,0,1),
        // phase and seed to 0, and path to empty.
        return new ParticleShapeSpec(shape, start, end, start, end, ParticleOrientation.XZ, new Vec3(0, 0, 1),
            radius, value1, value2, value3, value4, intValue1, intValue2, 0, 0, List.of());
    }

    /**
     * Keeps shape, orientation, numeric parameters and seed; replaces the positions, look
     * direction, phase and path.
     */
    public ParticleShapeSpec withResolved(
        Vec3 newStart,
        Vec3 newEnd,
        Vec3 newControl1,
        Vec3 newControl2,
        Vec3 newLookDirection,
        double newPhase,
        List<Vec3> newPath
    ) {
        return new ParticleShapeSpec(shape, newStart, newEnd, newControl1, newControl2, orientation, newLookDirection,
            radius, value1, value2, value3, value4, intValue1, intValue2, newPhase, seed, newPath);
    }

    /**
     * Replaces only orientation and lookDirection.
     */
    public ParticleShapeSpec withOrientation(ParticleOrientation newOrientation, Vec3 direction) {
        return new ParticleShapeSpec(shape, start, end, control1, control2, newOrientation, direction, radius,
            value1, value2, value3, value4, intValue1, intValue2, phase, seed, path);
    }
}
