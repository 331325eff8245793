/*
 * Checks particle shape requests against configured limits and sends one render packet to each
 * nearby player who is allowed to see it. Command use goes through render: it validates the
 * request, rejects a source that is still on cooldown, emits the packets, then stores the next
 * tick at which that source may render. emit can also be called on its own with an emission id, a
 * recipient cap and a cursor. It walks the level's players from that cursor and returns the cursor
 * for the next call, so capped sends rotate through the players. Cooldowns are static state kept
 * per server and are dropped by clearRuntime.
 */
package net.lanraria.particle;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.network.RenderParticleShapePacket;
import net.lanraria.vanish.VanishVisibility;

public final class ParticleShapeService {
    private static final double MAX_COORDINATE = 30_000_000.0D;
    /**
     * For each server instance, matched by identity, maps a source's cooldown key to the server
     * tick at which that source may render again.
     */
    private static final Map<MinecraftServer, Map<String, Long>> COOLDOWNS = new IdentityHashMap<>();
    private static final Dynamic2CommandExceptionType VALUE_EXCEEDS_LIMIT = new Dynamic2CommandExceptionType(
        (requested, maximum) -> Component.translatable("lanraria.particles.error.limit", requested, maximum)
    );
    private static final DynamicCommandExceptionType SPACING_TOO_SMALL = new DynamicCommandExceptionType(
        minimum -> Component.translatable("lanraria.particles.error.spacing", minimum)
    );
    private static final DynamicCommandExceptionType COOLDOWN_ACTIVE = new DynamicCommandExceptionType(
        ticks -> Component.translatable("lanraria.particles.error.cooldown", ticks)
    );
    private static final SimpleCommandExceptionType INVALID_POSITION =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.error.position"));
    private static final SimpleCommandExceptionType NO_VIEWERS =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.error.no_viewers"));

    private ParticleShapeService() {}

    /**
     * Builds a spec with only the shape, two points and the radius set, leaving every other
     * parameter at zero, and hands it to the spec-based overload.
     */
    public static int render(
        CommandSourceStack source,
        ServerLevel level,
        ParticleShapeType shape,
        ParticleOptions particle,
        Vec3 start,
        Vec3 end,
        double radius,
        double spacing,
        Collection<ServerPlayer> visibilityTargets
    ) throws CommandSyntaxException {
        return render(
            source,
            level,
            ParticleShapeSpec.legacy(shape, start, end, radius),
            particle,
            spacing,
            visibilityTargets
        );
    }

    /**
     * Validation runs first, so a malformed request fails without touching cooldown state. The
     * cooldown is recorded only after at least one player got the packet, so a request that
     * reached no one can be retried at once. Returns the number of players sent to.
     */
    public static int render(
        CommandSourceStack source,
        ServerLevel level,
        ParticleShapeSpec spec,
        ParticleOptions particle,
        double spacing,
        Collection<ServerPlayer> visibilityTargets
    ) throws CommandSyntaxException {
        validate(spec, spacing);

        var server = source.getServer();
        long now = server.getTickCount();
        String cooldownKey = cooldownKey(source);
        var serverCooldowns = COOLDOWNS.computeIfAbsent(server, ignored -> new HashMap<>());
        long availableAt = serverCooldowns.getOrDefault(cooldownKey, 0L);
        // Example: with a stored tick of 1200 and a current tick of 1150, the error reports 50
        // ticks left; at tick 1200 the request passes.
        if (now < availableAt) {
            throw COOLDOWN_ACTIVE.create(availableAt - now);
        }

        // Command rendering uses an empty emission id and no recipient cap, and starts the player
        // walk at index 0.
        EmissionResult result = emit(level, spec, particle, spacing, visibilityTargets, "", Integer.MAX_VALUE, 0);
        if (result.viewers() == 0) throw NO_VIEWERS.create();

        int cooldown = ParticleShapeConfig.COMMAND_COOLDOWN_TICKS.get();
        // A configured cooldown of zero or less stores nothing, so sources are never blocked.
        if (cooldown > 0) {
            // The cleanup below runs only on ticks that are multiples of 1024, such as 2048 but
            // not 2049. It removes entries whose tick has already been reached, which never
            // includes the one just stored because that lies a positive cooldown ahead.
            serverCooldowns.put(cooldownKey, now + cooldown);
            // Periodically drop expired cooldown entries
            if ((now & 1023L) == 0) serverCooldowns.entrySet().removeIf(entry -> entry.getValue() <= now);
        }
        source.sendSuccess(() -> Component.translatable(
            "lanraria.particles.success",
            result.pointCount(),
            result.viewers()
        ), true);
        return result.viewers();
    }

    /**
     * Wraps the shape, points and radius with ParticleShapeSpec.legacy and hands them to the
     * spec-based overload.
     */
    public static EmissionResult emit(
        ServerLevel level,
        ParticleShapeType shape,
        ParticleOptions particle,
        Vec3 start,
        Vec3 end,
        double radius,
        double spacing,
        Collection<ServerPlayer> visibilityTargets,
        String emissionId,
        int maximumRecipients,
        int recipientCursor
    ) throws CommandSyntaxException {
        return emit(
            level,
            ParticleShapeSpec.legacy(shape, start, end, radius),
            particle,
            spacing,
            visibilityTargets,
            emissionId,
            maximumRecipients,
            recipientCursor
        );
    }

    /**
     * Validates again and puts the point count in the packet, so callers can invoke this directly;
     * the same packet instance goes to every recipient. eligibleRecipients gets every player who
     * passes the range and visibility checks, while sentRecipients gets only those actually sent
     * to; the two differ once maximumRecipients is reached. With no players the loop is skipped
     * and the cursor stays 0.
     */
    public static EmissionResult emit(
        ServerLevel level,
        ParticleShapeSpec spec,
        ParticleOptions particle,
        double spacing,
        Collection<ServerPlayer> visibilityTargets,
        String emissionId,
        int maximumRecipients,
        int recipientCursor
    ) throws CommandSyntaxException {
        int pointCount = validate(spec, spacing);
        // Extra reach beyond the start point, used by the range check for shapes other than lines.
        double shapeReach = ParticleGeometry.boundingRadius(spec);
        RenderParticleShapePacket packet = new RenderParticleShapePacket(emissionId, particle, spec, pointCount);
        int viewers = 0; double audienceRange = ParticleShapeConfig.AUDIENCE_RANGE.get(); var players = level.players();
        Set<UUID> eligibleRecipients = new HashSet<>();
        Set<UUID> sentRecipients = new HashSet<>();
        int size = players.size();
        // Round-robin over players, starting at the given cursor
        int cursor = size == 0 ? 0 : Math.floorMod(recipientCursor, size);
        int nextCursor = cursor;
        for (int offset = 0; offset < size; offset++) {
            // Example: 5 players and cursor 3 visit indices 3, 4, 0, 1, 2.
            int index = (cursor + offset) % size;
            ServerPlayer viewer = players.get(index);
            if (canReceive(viewer, spec.shape(), spec.start(), spec.end(), shapeReach, audienceRange, visibilityTargets)) {
                eligibleRecipients.add(viewer.getUUID());
                if (viewers < maximumRecipients) {
                    PacketDistributor.sendToPlayer(viewer, packet);
                    sentRecipients.add(viewer.getUUID());
                    viewers++;
                    // Points one past the last player sent to. Example: 5 players, cursor 3, cap 2
                    // and eligible players at 3, 0 and 1 give sends to 3 and 0 and a next cursor
                    // of 1, with all three listed as eligible.
                    nextCursor = (index + 1) % size;
                }
            }
        }
        // When nobody was sent to, the cursor still moves on by one, so the next call starts from
        // a different player.
        if (viewers == 0 && size > 0) nextCursor = (cursor + 1) % size;
        return new EmissionResult(pointCount, viewers, nextCursor, eligibleRecipients, sentRecipients);
    }

    public static int validate(
        ParticleShapeType shape,
        Vec3 start,
        Vec3 end,
        double radius,
        double spacing
    ) throws CommandSyntaxException {
        return validate(ParticleShapeSpec.legacy(shape, start, end, radius), spacing);
    }

    /**
     * Returns the point count computed from the spec and spacing, capped by the configured
     * per-shape maximum; any failing check throws a command error instead. A legacy spec copies
     * start and end into the control points, so the control point checks pass whenever start and
     * end are valid.
     */
    public static int validate(ParticleShapeSpec spec, double spacing) throws CommandSyntaxException {
        validatePosition(spec.start()); validatePosition(spec.end());
        validatePosition(spec.control1()); validatePosition(spec.control2());
        validateSpacing(spacing);
        validateFinite(spec.radius(), spec.value1(), spec.value2(), spec.value3(), spec.value4(), spec.phase());
        // The sphere radius limit applies to SPHERE and to PULSE with intValue1 equal to 1; every
        // other shape uses the circle limit.
        double maxRadius = spec.shape() == ParticleShapeType.SPHERE || (spec.shape() == ParticleShapeType.PULSE && spec.intValue1() == 1)
            ? ParticleShapeConfig.MAX_SPHERE_RADIUS.get()
            : ParticleShapeConfig.MAX_CIRCLE_RADIUS.get();
        switch (spec.shape()) {
            case LINE -> validateMaximum(spec.start().distanceTo(spec.end()), ParticleShapeConfig.MAX_LINE_DISTANCE.get());
            // Either control point may sit exactly on the start (distance 0). The largest of the
            // three distances must still be above zero, so a curve whose points all coincide is
            // rejected.
            case BEZIER -> {
                double first = spec.start().distanceTo(spec.control1());
                double second = spec.start().distanceTo(spec.control2());
                double end = spec.start().distanceTo(spec.end());
                validateAtMost(first, ParticleShapeConfig.MAX_LINE_DISTANCE.get());
                validateAtMost(second, ParticleShapeConfig.MAX_LINE_DISTANCE.get());
                validateMaximum(Math.max(first, Math.max(second, end)), ParticleShapeConfig.MAX_LINE_DISTANCE.get());
            }
            case TRAIL -> {
                if (spec.path().size() > 64) {
                    throw VALUE_EXCEEDS_LIMIT.create(spec.path().size(), 64);
                }
            }
            // Requires a point count from 1 to the configured maximum, and value1 to value4 each
            // between 0 and 4096 inclusive.
            case POINT -> {
                if (spec.intValue1() < 1 || spec.intValue1() > ParticleShapeConfig.MAX_POINTS_PER_SHAPE.get()
                    || spec.value1() < 0 || spec.value2() < 0 || spec.value3() < 0 || spec.value4() < 0
                    || spec.value1() > 4096 || spec.value2() > 4096
                    || spec.value3() > 4096 || spec.value4() > 4096) {
                    throw VALUE_EXCEEDS_LIMIT.create(spec.intValue1(), ParticleShapeConfig.MAX_POINTS_PER_SHAPE.get());
                }
            }
            // Radius, value1 and value2 must all be positive and within the line distance limit.
            case BOX -> {
                validateMaximum(spec.radius(), ParticleShapeConfig.MAX_LINE_DISTANCE.get());
                validateMaximum(spec.value1(), ParticleShapeConfig.MAX_LINE_DISTANCE.get());
                validateMaximum(spec.value2(), ParticleShapeConfig.MAX_LINE_DISTANCE.get());
            }
            // Radius must be positive and within the radial limit, and value1 positive and within
            // the line distance limit. value2 may be negative but its size is capped at 4096; for
            // HELIX it must also be non-zero.
            case CYLINDER, CONE, HELIX -> {
                validateMaximum(spec.radius(), maxRadius);
                validateMaximum(spec.value1(), ParticleShapeConfig.MAX_LINE_DISTANCE.get());
                if (spec.shape() == ParticleShapeType.HELIX && spec.value2() == 0) {
                    throw VALUE_EXCEEDS_LIMIT.create(spec.value2(), "non-zero");
                }
                if (Math.abs(spec.value2()) > 4096) {
                    throw VALUE_EXCEEDS_LIMIT.create(spec.value2(), 4096.0);
                }
            }
            case ARC -> {
                validateMaximum(spec.radius(), maxRadius);
                // The size of value1 is capped at 4096; value2 must be non-zero and at most 360 in
                // size.
                if (Math.abs(spec.value1()) > 4096 || spec.value2() == 0 || Math.abs(spec.value2()) > 360) {
                    throw VALUE_EXCEEDS_LIMIT.create(spec.value2(), 360.0);
                }
            }
            case PULSE -> {
                validateMaximum(spec.radius(), maxRadius);
                validateMaximum(spec.value1(), maxRadius);
                // value1 must exceed radius, intValue1 must be 0 or 1, and intValue2 must be from
                // 1 to 1,728,000. For example, radius 2 with value1 2 fails.
                if (spec.value1() <= spec.radius() || spec.intValue1() < 0 || spec.intValue1() > 1
                    || spec.intValue2() < 1 || spec.intValue2() > 1_728_000
                ) throw VALUE_EXCEEDS_LIMIT.create(spec.value1(), maxRadius);
            }
            case POLYGON -> {
                validateMaximum(spec.radius(), maxRadius);
                if (spec.intValue1() < 3 || spec.intValue1() > 64) {
                    throw VALUE_EXCEEDS_LIMIT.create(spec.intValue1(), 64);
                }
            }
            case STAR -> {
                validateMaximum(spec.radius(), maxRadius); validateMaximum(spec.value1(), maxRadius);
                // value1 must be strictly smaller than radius, and the point count intValue1 from
                // 3 to 64.
                if (spec.value1() >= spec.radius() || spec.intValue1() < 3 || spec.intValue1() > 64)
                    throw VALUE_EXCEEDS_LIMIT.create(spec.value1(), spec.radius());
            }
            case ORBIT -> {
                validateMaximum(spec.radius(), maxRadius);
                // intValue1 must be from 1 to 64 and intValue2 from 1 to 1,728,000.
                if (spec.intValue1() < 1 || spec.intValue1() > 64 || spec.intValue2() < 1 || spec.intValue2() > 1_728_000) throw VALUE_EXCEEDS_LIMIT.create(spec.intValue1(), 64);
            }
            case CIRCLE, SPHERE, DISK -> validateMaximum(spec.radius(), maxRadius);
            default -> { }
        }
        // Applies to every shape after the shape checks: value3 may be at most 1,000,000 in size,
        // and lookDirection at most length 2, since its squared length is compared with 4.
        if (Math.abs(spec.value3()) > 1_000_000 || spec.lookDirection().lengthSqr() > 4) throw VALUE_EXCEEDS_LIMIT.create(spec.value3(), 1_000_000.0);
        return ParticleGeometry.pointCount(spec, spacing, ParticleShapeConfig.MAX_POINTS_PER_SHAPE.get());
    }

    /**
     * A viewer qualifies only if it can see every visibility target according to VanishVisibility,
     * and an empty collection passes this check. It must then be in range. Lines compare the
     * distance to the nearest point of the segment against audienceRange alone. Other shapes
     * compare the distance to start against audienceRange plus shapeReach, for example 64 plus 10
     * giving 74 blocks. Squared distances are compared, so no square roots are taken.
     */
    private static boolean canReceive(
        ServerPlayer viewer,
        ParticleShapeType shape,
        Vec3 start,
        Vec3 end,
        double shapeReach,
        double audienceRange,
        Collection<ServerPlayer> visibilityTargets
    ) {
        for (var target : visibilityTargets) {
            if (!VanishVisibility.canSee(viewer, target)) {
                return false;
            }
        }
        double distance = audienceRange + shapeReach;
        if (shape == ParticleShapeType.LINE) {
            return distanceToSegmentSquared(viewer.position(), start, end) <= audienceRange * audienceRange;
        }
        return viewer.distanceToSqr(start) <= distance * distance;
    }

    /**
     * Projects the point onto the segment and clamps the fraction to the segment's ends. Example:
     * start (0,0,0), end (10,0,0) and point (15,3,0) give t 1.5, clamped to 1, so the nearest
     * point is (10,0,0) and the result is 34. A zero-length segment returns the distance to start,
     * which avoids division by zero.
     */
    private static double distanceToSegmentSquared(Vec3 point, Vec3 start, Vec3 end) {
        Vec3 segment = end.subtract(start);
        double lengthSquared = segment.lengthSqr();
        if (lengthSquared == 0.0D) return point.distanceToSqr(start);
        double t = point.subtract(start).dot(segment) / lengthSquared;
        double clamped = Math.max(0.0D, Math.min(1.0D, t));
        return point.distanceToSqr(start.add(segment.scale(clamped)));
    }

    /**
     * Rejects NaN, infinity and any axis beyond 30,000,000 in either direction.
     */
    private static void validatePosition(Vec3 position) throws CommandSyntaxException {
        if (!Double.isFinite(position.x) || !Double.isFinite(position.y) || !Double.isFinite(position.z)
            || Math.abs(position.x) > MAX_COORDINATE || Math.abs(position.z) > MAX_COORDINATE
            || Math.abs(position.y) > MAX_COORDINATE) throw INVALID_POSITION.create();
    }

    private static void validateSpacing(double spacing) throws CommandSyntaxException {
        double minimum = ParticleShapeConfig.MINIMUM_SPACING.get();
        // NaN fails isFinite, so it cannot slip past the comparison with the minimum.
        if (!Double.isFinite(spacing) || spacing < minimum) throw SPACING_TOO_SMALL.create(minimum);
    }

    /**
     * Requires a strictly positive value; validateAtMost below differs only in also accepting
     * zero.
     */
    private static void validateMaximum(double value, double maximum) throws CommandSyntaxException {
        if (!Double.isFinite(value) || value <= 0 || value > maximum) throw VALUE_EXCEEDS_LIMIT.create(value, maximum);
    }

    private static void validateAtMost(double value, double maximum) throws CommandSyntaxException {
        if (!Double.isFinite(value) || value < 0 || value > maximum) throw VALUE_EXCEEDS_LIMIT.create(value, maximum);
    }

    /**
     * Non-finite numeric parameters reuse the invalid position error.
     */
    private static void validateFinite(double... values) throws CommandSyntaxException {
        for (double value : values) if (!Double.isFinite(value)) throw INVALID_POSITION.create();
    }

    /**
     * An entity source is keyed by its UUID, so its cooldown follows that entity across commands;
     * other sources are keyed by the identity hash of the underlying command source object.
     */
    private static String cooldownKey(CommandSourceStack source) {
        if (source.getEntity() != null) return "entity:" + source.getEntity().getUUID();
        return "source:" + System.identityHashCode(source.source);
    }

    /**
     * Drops every cooldown stored for this server.
     */
    public static void clearRuntime(MinecraftServer server) {
        COOLDOWNS.remove(server);
    }

    public record EmissionResult(
        int pointCount,
        int viewers,
        int nextRecipientCursor,
        Set<UUID> eligibleRecipients,
        Set<UUID> sentRecipients
    ) {
        /**
         * Set.copyOf makes unmodifiable copies, so later changes to the sets passed in do not show
         * through the result.
         */
        public EmissionResult {
            eligibleRecipients = Set.copyOf(eligibleRecipients);
            sentRecipients = Set.copyOf(sentRecipients);
        }
    }
}
