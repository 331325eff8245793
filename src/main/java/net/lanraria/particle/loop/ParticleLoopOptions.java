/*
 * Holds an immutable, validated set of particle loop parameters and converts it to and from an NBT
 * compound. The compact constructor rejects nulls in required fields, non-finite numbers, and
 * out-of-range offsets or look direction. Every instance built by defaults, a with-method or load
 * passes through those checks. Each with-method copies every other component into a new record.
 * save writes named tags, and load reads them back, filling absent keys from defaults or zero.
 */
package net.lanraria.particle.loop;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.phys.Vec3;
import net.lanraria.particle.ParticleAnchor;
import net.lanraria.particle.ParticleOrientation;

/**
 * control1 and control2 are the only components that may be null. intValue1 and intValue2 are
 * never range-checked.
 */
public record ParticleLoopOptions(
        ParticleOrientation orientation,
        Vec3 lookDirection,
        Vec3 control1,
        Vec3 control2,
        double value1,
        double value2,
        double value3,
        double value4,
        int intValue1,
        int intValue2,
        ParticleAnchor firstAnchor,
        ParticleAnchor secondAnchor,
        Vec3 firstOffset,
        Vec3 secondOffset
) {

    public ParticleLoopOptions {
        // Both controls are optional, so they are tested for finiteness only when present. Every
        // other vector and every double must be non-null and finite.
        if (
                orientation == null
                        || lookDirection == null
                        || firstAnchor == null
                        || secondAnchor == null
                        || firstOffset == null
                        || secondOffset == null
                        || !isFinite(lookDirection)
                        || !isFinite(firstOffset)
                        || !isFinite(secondOffset)
                        || (control1 != null && !isFinite(control1))
                        || (control2 != null && !isFinite(control2))
                        || !Double.isFinite(value1)
                        || !Double.isFinite(value2)
                        || !Double.isFinite(value3)
                        || !Double.isFinite(value4)
        ) {
            throw new IllegalArgumentException("Invalid particle loop options");
        }

        // Each offset component may reach ±4096 inclusive, because only a strictly greater
        // absolute value fails. The look direction may be at most length 2: (1.5, 1.5, 0) has
        // squared length 4.5 and is rejected.
        if (
                Math.abs(firstOffset.x) > 4096.0
                        || Math.abs(firstOffset.y) > 4096.0
                        || Math.abs(firstOffset.z) > 4096.0
                        || Math.abs(secondOffset.x) > 4096.0
                        || Math.abs(secondOffset.y) > 4096.0
                        || Math.abs(secondOffset.z) > 4096.0
                        || lookDirection.lengthSqr() > 4.0
        ) {
            throw new IllegalArgumentException(
                    "Particle loop options exceed protocol limits"
            );
        }
    }

    /**
     * Supplies the fallback values used by load. It uses XZ orientation, a unit look direction
     * along +Z, no controls, zero numbers, BODY anchors and zero offsets.
     */
    public static ParticleLoopOptions defaults() {
        return new ParticleLoopOptions(
                ParticleOrientation.XZ,
                new Vec3(0.0, 0.0, 1.0),
                null,
                null,
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                ParticleAnchor.BODY,
                ParticleAnchor.BODY,
                Vec3.ZERO,
                Vec3.ZERO
        );
    }

    /**
     * The new direction goes through the constructor checks, so a null or overlong direction
     * throws IllegalArgumentException here rather than later.
     */
    public ParticleLoopOptions withOrientation(
            ParticleOrientation newOrientation,
            Vec3 direction
    ) {
        return new ParticleLoopOptions(
                newOrientation,
                direction,
                control1,
                control2,
                value1,
                value2,
                value3,
                value4,
                intValue1,
                intValue2,
                firstAnchor,
                secondAnchor,
                firstOffset,
                secondOffset
        );
    }

    /**
     * Replaces all six numeric values at once. A NaN or infinite double is rejected by the
     * constructor.
     */
    public ParticleLoopOptions withValues(
            double newValue1,
            double newValue2,
            double newValue3,
            double newValue4,
            int newIntValue1,
            int newIntValue2
    ) {
        return new ParticleLoopOptions(
                orientation,
                lookDirection,
                control1,
                control2,
                newValue1,
                newValue2,
                newValue3,
                newValue4,
                newIntValue1,
                newIntValue2,
                firstAnchor,
                secondAnchor,
                firstOffset,
                secondOffset
        );
    }

    /**
     * Either argument may be null, which clears that control. save then omits it.
     */
    public ParticleLoopOptions withControls(
            Vec3 newControl1,
            Vec3 newControl2
    ) {
        return new ParticleLoopOptions(
                orientation,
                lookDirection,
                newControl1,
                newControl2,
                value1,
                value2,
                value3,
                value4,
                intValue1,
                intValue2,
                firstAnchor,
                secondAnchor,
                firstOffset,
                secondOffset
        );
    }

    /**
     * This and the other anchor and offset with-methods swap exactly one component. A null anchor
     * or offset, or an offset beyond 4096, throws.
     */
    public ParticleLoopOptions withFirstAnchor(
            ParticleAnchor anchor
    ) {
        return new ParticleLoopOptions(
                orientation,
                lookDirection,
                control1,
                control2,
                value1,
                value2,
                value3,
                value4,
                intValue1,
                intValue2,
                anchor,
                secondAnchor,
                firstOffset,
                secondOffset
        );
    }

    public ParticleLoopOptions withFirstOffset(
            Vec3 offset
    ) {
        return new ParticleLoopOptions(
                orientation,
                lookDirection,
                control1,
                control2,
                value1,
                value2,
                value3,
                value4,
                intValue1,
                intValue2,
                firstAnchor,
                secondAnchor,
                offset,
                secondOffset
        );
    }

    public ParticleLoopOptions withSecondAnchor(
            ParticleAnchor anchor
    ) {
        return new ParticleLoopOptions(
                orientation,
                lookDirection,
                control1,
                control2,
                value1,
                value2,
                value3,
                value4,
                intValue1,
                intValue2,
                firstAnchor,
                anchor,
                firstOffset,
                secondOffset
        );
    }

    public ParticleLoopOptions withSecondOffset(
            Vec3 offset
    ) {
        return new ParticleLoopOptions(
                orientation,
                lookDirection,
                control1,
                control2,
                value1,
                value2,
                value3,
                value4,
                intValue1,
                intValue2,
                firstAnchor,
                secondAnchor,
                firstOffset,
                offset
        );
    }

    /**
     * Writes enums by name() and vectors as nested compounds with X, Y and Z doubles. These are
     * the keys load reads back.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();

        tag.putString("Orientation", orientation.name());
        putVec3(tag, "LookDirection", lookDirection);

        // A null control is left out entirely rather than stored. load maps a missing key back to
        // null, so the absence round-trips.
        if (control1 != null) {
            putVec3(tag, "Control1", control1);
        }

        if (control2 != null) {
            putVec3(tag, "Control2", control2);
        }

        tag.putDouble("Value1", value1);
        tag.putDouble("Value2", value2);
        tag.putDouble("Value3", value3);
        tag.putDouble("Value4", value4);
        tag.putInt("IntValue1", intValue1);
        tag.putInt("IntValue2", intValue2);

        tag.putString("FirstAnchor", firstAnchor.name());
        tag.putString("SecondAnchor", secondAnchor.name());
        putVec3(tag, "FirstOffset", firstOffset);
        putVec3(tag, "SecondOffset", secondOffset);

        return tag;
    }

    /**
     * Tolerates partial tags. A missing or wrongly typed key falls back to the default, or to null
     * for controls. Out-of-range stored data still makes the constructor throw
     * IllegalArgumentException.
     */
    public static ParticleLoopOptions load(CompoundTag tag) {
        ParticleLoopOptions defaults = defaults();

        // The enums are parsed from their stored names. A null parse result is replaced by the
        // default in the constructor call below.
        ParticleOrientation orientation = tag.contains("Orientation", Tag.TAG_STRING)
                ? ParticleOrientation.parse(tag.getString("Orientation"))
                : defaults.orientation();

        ParticleAnchor firstAnchor = tag.contains("FirstAnchor", Tag.TAG_STRING)
                ? ParticleAnchor.parse(tag.getString("FirstAnchor"))
                : defaults.firstAnchor();

        ParticleAnchor secondAnchor = tag.contains("SecondAnchor", Tag.TAG_STRING)
                ? ParticleAnchor.parse(tag.getString("SecondAnchor"))
                : defaults.secondAnchor();

        // CompoundTag.getDouble and getInt return 0 for absent keys, so missing numbers load as
        // zero, matching defaults.
        return new ParticleLoopOptions(
                orientation == null ? defaults.orientation() : orientation,
                tag.contains("LookDirection", Tag.TAG_COMPOUND)
                        ? getVec3(tag, "LookDirection")
                        : defaults.lookDirection(),
                tag.contains("Control1", Tag.TAG_COMPOUND)
                        ? getVec3(tag, "Control1")
                        : null,
                tag.contains("Control2", Tag.TAG_COMPOUND)
                        ? getVec3(tag, "Control2")
                        : null,
                tag.getDouble("Value1"),
                tag.getDouble("Value2"),
                tag.getDouble("Value3"),
                tag.getDouble("Value4"),
                tag.getInt("IntValue1"),
                tag.getInt("IntValue2"),
                firstAnchor == null ? defaults.firstAnchor() : firstAnchor,
                secondAnchor == null ? defaults.secondAnchor() : secondAnchor,
                tag.contains("FirstOffset", Tag.TAG_COMPOUND)
                        ? getVec3(tag, "FirstOffset")
                        : Vec3.ZERO,
                tag.contains("SecondOffset", Tag.TAG_COMPOUND)
                        ? getVec3(tag, "SecondOffset")
                        : Vec3.ZERO
        );
    }

    /**
     * Nests the vector under its key so that load can test for it with TAG_COMPOUND.
     */
    private static void putVec3(
            CompoundTag parent,
            String key,
            Vec3 value
    ) {
        CompoundTag vector = new CompoundTag();

        vector.putDouble("X", value.x);
        vector.putDouble("Y", value.y);
        vector.putDouble("Z", value.z);

        parent.put(key, vector);
    }

    /**
     * Reads a nested vector. Any missing axis reads as 0.0, so a compound holding only X = 2 loads
     * as (2, 0, 0).
     */
    private static Vec3 getVec3(
            CompoundTag parent,
            String key
    ) {
        CompoundTag vector = parent.getCompound(key);

        return new Vec3(
                vector.getDouble("X"),
                vector.getDouble("Y"),
                vector.getDouble("Z")
        );
    }

    /**
     * True only when no axis is NaN or infinite. The constructor uses it for every vector it
     * checks.
     */
    private static boolean isFinite(
            Vec3 position
    ) {
        return Double.isFinite(position.x)
                && Double.isFinite(position.y)
                && Double.isFinite(position.z);
    }
}
