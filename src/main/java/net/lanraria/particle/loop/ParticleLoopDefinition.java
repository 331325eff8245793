/*
 * Immutable description of one particle loop: which shape and particle to draw, at a place or on
 * one or two players, how densely, how often, and whether it runs. The compact constructor
 * enforces the field rules, and every factory and with-method builds through it, so no instance
 * breaks them and each change can throw IllegalArgumentException. save and load convert to and
 * from NBT, writing optional fields only when set. createSpec combines a definition with positions
 * resolved by the caller into the spec the shape code consumes.
 */
package net.lanraria.particle.loop;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanraria.particle.ParticleShapeSpec;
import net.lanraria.particle.ParticleShapeType;

public record ParticleLoopDefinition(
        String id,
        ParticleShapeType shape,
        ParticleLoopTargetType targetType,
        ParticleOptions particle,
        ResourceKey<Level> dimension,
        Vec3 start,
        Vec3 end,
        UUID firstPlayerId,
        UUID secondPlayerId,
        double radius,
        double spacing,
        int intervalTicks,
        ParticleLoopOptions options,
        boolean active
) {
    public ParticleLoopDefinition {
        // Start, end, dimension and player ids may be null here; which of them must be present
        // depends on the target type checked below.
        if (id == null || shape == null || targetType == null || particle == null || options == null) {
            throw new IllegalArgumentException("Missing particle loop data");
        }
        // Spacing must be positive and the interval at least 1 tick; radius only has to be finite
        // at this point.
        if (!Double.isFinite(radius) || !Double.isFinite(spacing)
                || spacing <= 0.0D || intervalTicks <= 0) {
            throw new IllegalArgumentException("Invalid particle loop values");
        }
        // Null positions pass here; NaN or infinite components are rejected.
        if ((start != null && !isFinite(start)) || (end != null && !isFinite(end))) {
            throw new IllegalArgumentException("Invalid particle loop position");
        }
        // Radial shapes need a radius above zero; other shapes need exactly zero unless they are
        // BOX, which accepts any finite radius.
        if (shape.isRadial() && radius <= 0.0D) {
            throw new IllegalArgumentException("Radial particle loops require a positive radius");
        }
        if (!shape.isRadial() && shape != ParticleShapeType.BOX && radius != 0.0D) {
            throw new IllegalArgumentException("Line particle loops cannot have a radius");
        }

        // Each target type fixes which location fields are set: POSITION needs dimension, start
        // and end and no players; PLAYER needs only the first player; PLAYERS needs two different
        // players and no positions. The switch is exhaustive over the enum, so a new target type
        // will not compile without a case here.
        boolean validTarget = switch (targetType) {
            // TRAIL is not allowed at a fixed position.
            case POSITION -> shape != ParticleShapeType.TRAIL
                    && dimension != null
                    && start != null
                    && end != null
                    && firstPlayerId == null
                    && secondPlayerId == null;
            // A player-following loop accepts any shape except LINE and BEZIER.
            case PLAYER -> shape != ParticleShapeType.LINE
                    && shape != ParticleShapeType.BEZIER
                    && firstPlayerId != null
                    && dimension == null
                    && start == null
                    && end == null
                    && secondPlayerId == null;
            // Only LINE links two players; the same UUID twice is rejected.
            case PLAYERS -> shape == ParticleShapeType.LINE
                    && firstPlayerId != null
                    && secondPlayerId != null
                    && !firstPlayerId.equals(secondPlayerId)
                    && dimension == null
                    && start == null
                    && end == null;
        };
        if (!validTarget) {
            throw new IllegalArgumentException("Invalid target for particle loop shape");
        }
        // start and end are non-null here because validTarget required them for POSITION; a line
        // whose endpoints coincide, such as both at (0, 64, 0), throws.
        if (targetType == ParticleLoopTargetType.POSITION
                && shape == ParticleShapeType.LINE
                && start.distanceToSqr(end) == 0.0D) {
            throw new IllegalArgumentException("Line particle loops require different positions");
        }
    }

    /**
     * Creates an active fixed-position loop with default options.
     */
    public static ParticleLoopDefinition atPosition(
            String id,
            ParticleShapeType shape,
            ParticleOptions particle,
            ResourceKey<Level> dimension,
            Vec3 start,
            Vec3 end,
            double radius,
            double spacing,
            int intervalTicks
    ) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.POSITION,
                particle,
                dimension,
                start,
                end,
                null,
                null,
                radius,
                spacing,
                intervalTicks,
                ParticleLoopOptions.defaults(),
                true
        );
    }

    /**
     * Like the other atPosition, but with options supplied by the caller.
     */
    public static ParticleLoopDefinition atPosition(
            String id,
            ParticleShapeType shape,
            ParticleOptions particle,
            ResourceKey<Level> dimension,
            Vec3 start,
            Vec3 end,
            double radius,
            double spacing,
            int intervalTicks,
            ParticleLoopOptions options
    ) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.POSITION,
                particle,
                dimension,
                start,
                end,
                null,
                null,
                radius,
                spacing,
                intervalTicks,
                options,
                true
        );
    }

    /**
     * Creates an active loop following one player with default options; dimension and positions
     * stay null as PLAYER requires.
     */
    public static ParticleLoopDefinition atPlayer(
            String id,
            ParticleShapeType shape,
            ParticleOptions particle,
            UUID firstPlayerId,
            double radius,
            double spacing,
            int intervalTicks
    ) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.PLAYER,
                particle,
                null,
                null,
                null,
                firstPlayerId,
                null,
                radius,
                spacing,
                intervalTicks,
                ParticleLoopOptions.defaults(),
                true
        );
    }

    public static ParticleLoopDefinition atPlayer(
            String id,
            ParticleShapeType shape,
            ParticleOptions particle,
            UUID firstPlayerId,
            double radius,
            double spacing,
            int intervalTicks,
            ParticleLoopOptions options
    ) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.PLAYER,
                particle,
                null,
                null,
                null,
                firstPlayerId,
                null,
                radius,
                spacing,
                intervalTicks,
                options,
                true
        );
    }

    /**
     * Always a LINE with zero radius, active and with default options; the constructor rejects
     * equal player ids.
     */
    public static ParticleLoopDefinition betweenPlayers(
            String id,
            ParticleOptions particle,
            UUID firstPlayerId,
            UUID secondPlayerId,
            double spacing,
            int intervalTicks
    ) {
        return new ParticleLoopDefinition(
                id,
                ParticleShapeType.LINE,
                ParticleLoopTargetType.PLAYERS,
                particle,
                null,
                null,
                null,
                firstPlayerId,
                secondPlayerId,
                0.0D,
                spacing,
                intervalTicks,
                ParticleLoopOptions.defaults(),
                true
        );
    }

    /**
     * Each with-method copies every field but the named ones and reruns the constructor checks, so
     * for example withRadius(0.0) on a radial shape throws IllegalArgumentException.
     */
    public ParticleLoopDefinition withActive(boolean nextActive) {
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                radius,
                spacing,
                intervalTicks,
                options,
                nextActive
        );
    }

    public ParticleLoopDefinition withParticle(ParticleOptions nextParticle) {
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                nextParticle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                radius,
                spacing,
                intervalTicks,
                options,
                active
        );
    }

    public ParticleLoopDefinition withRadius(double nextRadius) {
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                nextRadius,
                spacing,
                intervalTicks,
                options,
                active
        );
    }

    public ParticleLoopDefinition withSpacing(double nextSpacing) {
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                radius,
                nextSpacing,
                intervalTicks,
                options,
                active
        );
    }

    public ParticleLoopDefinition withOptions(ParticleLoopOptions nextOptions) {
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                radius,
                spacing,
                intervalTicks,
                nextOptions,
                active
        );
    }

    public ParticleLoopDefinition withInterval(int nextIntervalTicks) {
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                radius,
                spacing,
                nextIntervalTicks,
                options,
                active
        );
    }

    /**
     * Changes the id and active flag together; the new id is neither checked with isValidId nor
     * normalized here.
     */
    public ParticleLoopDefinition withId(String nextId, boolean nextActive) {
        return new ParticleLoopDefinition(
                nextId,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                radius,
                spacing,
                intervalTicks,
                options,
                nextActive
        );
    }

    /**
     * Switches to a fixed position and clears both player ids while keeping the shape and radius,
     * so it throws for a TRAIL or for a LINE whose two points match.
     */
    public ParticleLoopDefinition withFixedPosition(
            ResourceKey<Level> nextDimension,
            Vec3 nextStart,
            Vec3 nextEnd
    ) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.POSITION,
                particle,
                nextDimension,
                nextStart,
                nextEnd,
                null,
                null,
                radius,
                spacing,
                intervalTicks,
                options,
                active
        );
    }

    /**
     * Switches to following one player and clears dimension, positions and the second player; LINE
     * and BEZIER shapes throw.
     */
    public ParticleLoopDefinition withPlayer(UUID playerId) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.PLAYER,
                particle,
                null,
                null,
                null,
                playerId,
                null,
                radius,
                spacing,
                intervalTicks,
                options,
                active
        );
    }

    /**
     * Switches to linking two players; the constructor throws unless the shape is already LINE and
     * the ids differ.
     */
    public ParticleLoopDefinition withPlayers(UUID nextFirstPlayerId, UUID nextSecondPlayerId) {
        return new ParticleLoopDefinition(
                id,
                shape,
                ParticleLoopTargetType.PLAYERS,
                particle,
                null,
                null,
                null,
                nextFirstPlayerId,
                nextSecondPlayerId,
                radius,
                spacing,
                intervalTicks,
                options,
                active
        );
    }

    public ParticleShapeSpec createSpec(
            Vec3 resolvedStart,
            Vec3 resolvedEnd,
            Vec3 resolvedLookDirection,
            double phase,
            List<Vec3> path
    ) {
        // Missing control points fall back to the resolved endpoints, so a curve with no stored
        // controls uses its start and end as controls.
        Vec3 resolvedControl1 = options.control1() == null ? resolvedStart : options.control1();
        Vec3 resolvedControl2 = options.control2() == null ? resolvedEnd : options.control2();
        // The id's hash is passed as the spec's last numeric value, so a given id always yields
        // the same number, even across restarts; phase and path are passed through from the
        // caller.
        return new ParticleShapeSpec(
                shape,
                resolvedStart,
                resolvedEnd,
                resolvedControl1,
                resolvedControl2,
                options.orientation(),
                resolvedLookDirection,
                radius,
                options.value1(),
                options.value2(),
                options.value3(),
                options.value4(),
                options.intValue1(),
                options.intValue2(),
                phase,
                id.hashCode(),
                path
        );
    }

    public CompoundTag save(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Id", id);
        tag.putString("Shape", shape.name());
        tag.putString("TargetType", targetType.name());
        // Encoded with the registry-aware context from provider; getOrThrow throws on failure,
        // which ParticleLoopData.save catches and logs.
        tag.put("Particle", ParticleTypes.CODEC.encodeStart(
                provider.createSerializationContext(NbtOps.INSTANCE),
                particle
        ).getOrThrow());
        tag.putDouble("Radius", radius);
        tag.putDouble("Spacing", spacing);
        tag.putInt("IntervalTicks", intervalTicks);
        tag.putBoolean("Active", active);
        tag.put("Options", options.save());

        // Optional fields are written only when non-null, and load reads key presence to restore
        // the nulls, so the target rules still hold after a round trip.
        if (dimension != null) {
            tag.putString("Dimension", dimension.location().toString());
        }
        if (start != null) {
            putVec3(tag, "Start", start);
        }
        if (end != null) {
            putVec3(tag, "End", end);
        }
        if (firstPlayerId != null) {
            tag.putUUID("FirstPlayer", firstPlayerId);
        }
        if (secondPlayerId != null) {
            tag.putUUID("SecondPlayer", secondPlayerId);
        }
        return tag;
    }

    public static ParticleLoopDefinition load(CompoundTag tag, HolderLookup.Provider provider) {
        String id = tag.getString("Id");
        // valueOf throws IllegalArgumentException for an unknown name or a missing one, since a
        // missing string reads as empty.
        ParticleShapeType shape = ParticleShapeType.valueOf(tag.getString("Shape"));
        ParticleLoopTargetType targetType = ParticleLoopTargetType.valueOf(tag.getString("TargetType"));

        Tag serializedParticle = tag.get("Particle");
        if (serializedParticle == null) {
            throw new IllegalArgumentException("Missing particle data");
        }
        // Decoded with the same registry-aware context as save; getOrThrow throws when the stored
        // particle no longer parses.
        ParticleOptions particle = ParticleTypes.CODEC.parse(
                provider.createSerializationContext(NbtOps.INSTANCE),
                serializedParticle
        ).getOrThrow();

        ResourceKey<Level> dimension = null;
        if (tag.contains("Dimension", Tag.TAG_STRING)) {
            // tryParse gives null for a malformed location, which becomes an exception instead of
            // a loop loaded without its dimension.
            ResourceLocation location = ResourceLocation.tryParse(tag.getString("Dimension"));
            if (location == null) {
                throw new IllegalArgumentException("Invalid dimension");
            }
            dimension = ResourceKey.create(Registries.DIMENSION, location);
        }

        Vec3 start = tag.contains("Start", Tag.TAG_COMPOUND) ? getVec3(tag, "Start") : null;
        Vec3 end = tag.contains("End", Tag.TAG_COMPOUND) ? getVec3(tag, "End") : null;
        // hasUUID checks for the form that putUUID writes in save.
        UUID firstPlayerId = tag.hasUUID("FirstPlayer") ? tag.getUUID("FirstPlayer") : null;
        UUID secondPlayerId = tag.hasUUID("SecondPlayer") ? tag.getUUID("SecondPlayer") : null;
        // Entries without an Options compound load with default options.
        ParticleLoopOptions options = tag.contains("Options", Tag.TAG_COMPOUND)
                ? ParticleLoopOptions.load(tag.getCompound("Options"))
                : ParticleLoopOptions.defaults();

        // Missing numeric keys read as zero and a missing Active reads as false, so an entry
        // lacking Spacing or IntervalTicks fails the constructor checks and the caller drops it.
        return new ParticleLoopDefinition(
                id,
                shape,
                targetType,
                particle,
                dimension,
                start,
                end,
                firstPlayerId,
                secondPlayerId,
                tag.getDouble("Radius"),
                tag.getDouble("Spacing"),
                tag.getInt("IntervalTicks"),
                options,
                tag.getBoolean("Active")
        );
    }

    /**
     * Each vector is stored as a compound of X, Y and Z doubles; getVec3 reads missing components
     * as 0.0.
     */
    private static void putVec3(CompoundTag parent, String key, Vec3 value) {
        CompoundTag tag = new CompoundTag();
        tag.putDouble("X", value.x);
        tag.putDouble("Y", value.y);
        tag.putDouble("Z", value.z);
        parent.put(key, tag);
    }

    private static Vec3 getVec3(CompoundTag parent, String key) {
        CompoundTag tag = parent.getCompound(key);
        return new Vec3(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
    }

    private static boolean isFinite(Vec3 vector) {
        // False when any component is NaN or infinite.
        return Double.isFinite(vector.x) && Double.isFinite(vector.y) && Double.isFinite(vector.z);
    }
}
