package net.lanraria.particle.loop;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.network.CancelParticleShapePacket;
import net.lanraria.particle.ParticleOrientation;
import net.lanraria.particle.ParticleShapeService;
import net.lanraria.particle.ParticleShapeService.EmissionResult;
import net.lanraria.particle.ParticleShapeSpec;
import net.lanraria.particle.ParticleShapeType;

/**
 * Runs the stored particle loops for each server on its tick. Each loop is spread over its
 * interval by a hash of its id. Per-tick caps limit how many loops are attempted, how many packets
 * go out and how many recipients they reach.
 */
public final class ParticleLoopManager {

    private static final String EMISSION_PREFIX = "loop:";
    /**
     * Keyed by server instance identity. Everything here is runtime only and can be rebuilt from
     * the saved definitions.
     */
    private static final Map<MinecraftServer, SchedulerState> STATES = new IdentityHashMap<>();

    private ParticleLoopManager() {
    }

    /**
     * Call once per server tick. The order matters: sample trails, mark due loops, prune stale
     * state, then emit within budget.
     */
    public static void tick(MinecraftServer server) {
        List<ParticleLoopDefinition> active = ParticleLoopData.get(server).all().stream()
                .filter(ParticleLoopDefinition::active)
                .toList();

        // With no active loops the whole state is dropped without sending cancel packets. Any
        // markDue from before is lost too.
        if (active.isEmpty()) {
            STATES.remove(server);
            return;
        }

        SchedulerState state = STATES.computeIfAbsent(
                server,
                ignored -> new SchedulerState()
        );

        // All due times use overworld game time, whatever dimension a loop lives in.
        long now = server.overworld().getGameTime();

        // 所有 TRAIL 都先采样, 即使本 tick 因预算不发包
        sampleTrails(server, state, active, now);

        Set<String> activeIds = new HashSet<>();

        for (ParticleLoopDefinition definition : active) {
            activeIds.add(definition.id());

            // A first due time is assigned once per id. After that it only changes when the loop
            // is consumed below, so several missed due ticks still give one pending emission.
            long nextDue = state.nextDueById.computeIfAbsent(
                    definition.id(),
                    ignored -> firstDueAtOrAfter(definition, now)
            );

            if (now >= nextDue) {
                state.pendingIds.add(definition.id());
            }
        }

        // Pending ids from markDue that are not active are discarded here, along with every other
        // per-id entry.
        state.retain(activeIds);

        int uploadScans = ParticleShapeConfig.MAXIMUM_LOOP_ATTEMPTS_PER_TICK.get();
        int packetBudget = ParticleShapeConfig.MAXIMUM_LOOP_EMISSIONS_PER_TICK.get();
        int recipientBudget = ParticleShapeConfig.MAXIMUM_LOOP_RECIPIENT_PACKETS_PER_TICK.get();

        // The cursor carries over between ticks so loops left out by a budget get first turn next
        // tick. floorMod keeps it in range when the active list has shrunk.
        int index = Math.floorMod(state.cursor, active.size());
        int scanned = 0;

        // At most one pass over the list. Any cap reaching zero ends the tick, and pending ids
        // wait for the next one.
        while (
                scanned < active.size()
                        && uploadScans > 0
                        && packetBudget > 0
                        && recipientBudget > 0
        ) {
            ParticleLoopDefinition definition = active.get(index);

            index = (index + 1) % active.size();
            scanned++;

            if (!state.pendingIds.contains(definition.id())) {
                continue;
            }

            // Counts every attempt on a pending loop, including ones that resolve to nothing or
            // reach no viewers.
            uploadScans--;

            // 无论发送结果如何都消费本次调度
            // 只有存在可见接收者时才消耗发包预算
            state.pendingIds.remove(definition.id());
            // The next due time is taken from now, not from the missed due time, so a late loop
            // does not burst to catch up.
            state.nextDueById.put(
                    definition.id(),
                    nextDueAfter(definition, now)
            );

            // The remaining recipient budget is passed as that emission's recipient cap.
            EmissionResult result = emit(
                    server,
                    state,
                    definition,
                    recipientBudget
            );

            if (result.viewers() > 0) {
                packetBudget--;
                recipientBudget -= result.viewers();
            }
        }

        // Saves the position after the last scanned definition.
        state.cursor = index;
    }

    /**
     * Stops one loop on this server. Cancel packets go only to players recorded as having received
     * it. Nothing is sent when no state exists.
     */
    public static void cancel(MinecraftServer server, String id) {
        SchedulerState state = STATES.get(server);

        if (state != null) {
            state.pendingIds.remove(id);
            state.nextDueById.remove(id);

            cancelRecipients(
                    server,
                    id,
                    state.deliveredRecipientsById.remove(id)
            );

            state.recipientCursorById.remove(id);
            state.trailsById.remove(id);
        }
    }

    /**
     * Makes the id pending on the next tick. It only emits if the id is active by then, and it
     * bypasses the hash-spread schedule once.
     */
    public static void markDue(MinecraftServer server, String id) {
        STATES.computeIfAbsent(
                server,
                ignored -> new SchedulerState()
        ).pendingIds.add(id);
    }

    /**
     * The wildcard cancel goes to every player, even when this server holds no state.
     */
    public static void cancelAll(MinecraftServer server) {
        SchedulerState state = STATES.get(server);

        if (state != null) {
            state.pendingIds.clear();
            state.nextDueById.clear();
            state.recipientCursorById.clear();
            state.deliveredRecipientsById.clear();
            state.trailsById.clear();
        }

        PacketDistributor.sendToAllPlayers(
                new CancelParticleShapePacket(EMISSION_PREFIX + "*")
        );
    }

    /**
     * Drops state silently. Clients keep whatever they already received.
     */
    public static void clearRuntime(MinecraftServer server) {
        STATES.remove(server);
    }

    /**
     * Every loop emission id shares this prefix, which is what the wildcard cancel in cancelAll
     * relies on.
     */
    public static String emissionId(String id) {
        return EMISSION_PREFIX + id;
    }

    /**
     * Emits one loop and records who received it. Players who got it earlier but are no longer
     * eligible are sent a cancel. An unresolvable loop cancels it for every earlier recipient.
     */
    private static EmissionResult emit(
            MinecraftServer server,
            SchedulerState state,
            ParticleLoopDefinition definition,
            int maximumRecipients
    ) {
        ResolvedLoop resolved = resolve(
                server,
                state,
                definition,
                server.overworld().getGameTime()
        );

        if (resolved == null) {
            cancelNoLongerEligible(
                    server,
                    state,
                    definition.id(),
                    Set.of()
            );

            return emptyResult();
        }

        try {
            EmissionResult result = ParticleShapeService.emit(
                    resolved.level(),
                    resolved.spec(),
                    definition.particle(),
                    definition.spacing(),
                    resolved.visibilityTargets(),
                    emissionId(definition.id()),
                    maximumRecipients,
                    state.recipientCursorById.getOrDefault(
                            definition.id(),
                            0
                    )
            );

            // Keeps the recipient cursor so a capped emission resumes with later recipients next
            // time.
            state.recipientCursorById.put(
                    definition.id(),
                    result.nextRecipientCursor()
            );

            cancelNoLongerEligible(
                    server,
                    state,
                    definition.id(),
                    result.eligibleRecipients()
            );

            // Delivered players only accumulate here. They leave the set only through
            // cancelNoLongerEligible, cancel or retain.
            state.deliveredRecipientsById
                    .computeIfAbsent(
                            definition.id(),
                            ignored -> new HashSet<>()
                    )
                    .addAll(result.sentRecipients());

            return result;
        } catch (CommandSyntaxException ignored) {
            cancelNoLongerEligible(
                    server,
                    state,
                    definition.id(),
                    Set.of()
            );

            return emptyResult();
        }
    }

    /**
     * Returns null when the dimension or a target player is missing. It also returns null when two
     * target players are in different levels.
     */
    private static ResolvedLoop resolve(
            MinecraftServer server,
            SchedulerState state,
            ParticleLoopDefinition definition,
            long now
    ) {
        ParticleLoopOptions options = definition.options();

        return switch (definition.targetType()) {
            case POSITION -> {
                ServerLevel level = server.getLevel(definition.dimension());

                if (level == null) {
                    yield null;
                }

                // Unset control points default to the fixed start and end.
                ParticleShapeSpec spec = createSpec(
                        definition,
                        definition.start(),
                        definition.end(),
                        options.control1() == null
                                ? definition.start()
                                : options.control1(),
                        options.control2() == null
                                ? definition.end()
                                : options.control2(),
                        options.lookDirection(),
                        phase(definition, now),
                        List.of()
                );

                yield new ResolvedLoop(level, spec, List.of());
            }

            case PLAYER -> {
                ServerPlayer player = server.getPlayerList().getPlayer(
                        definition.firstPlayerId()
                );

                if (player == null) {
                    yield null;
                }

                Vec3 center = options.firstAnchor()
                        .position(player)
                        .add(options.firstOffset());

                // Only TRAIL gets the sampled path. Other shapes on a player get an empty one.
                List<Vec3> path = definition.shape() == ParticleShapeType.TRAIL
                        ? trailPath(state, definition.id())
                        : List.of();

                ParticleShapeSpec spec = createSpec(
                        definition,
                        center,
                        center,
                        options.control1() == null
                                ? center
                                : options.control1(),
                        options.control2() == null
                                ? center
                                : options.control2(),
                        options.orientation() == ParticleOrientation.LOOK
                                ? player.getLookAngle()
                                : options.lookDirection(),
                        phase(definition, now),
                        path
                );

                yield new ResolvedLoop(
                        player.serverLevel(),
                        spec,
                        List.of(player)
                );
            }

            case PLAYERS -> {
                ServerPlayer first = server.getPlayerList().getPlayer(
                        definition.firstPlayerId()
                );

                ServerPlayer second = server.getPlayerList().getPlayer(
                        definition.secondPlayerId()
                );

                if (
                        first == null
                                || second == null
                                || first.serverLevel() != second.serverLevel()
                ) {
                    yield null;
                }

                Vec3 firstPosition = options.firstAnchor()
                        .position(first)
                        .add(options.firstOffset());

                Vec3 secondPosition = options.secondAnchor()
                        .position(second)
                        .add(options.secondOffset());

                // Unset control points default to the anchor positions without the offsets, unlike
                // start and end.
                ParticleShapeSpec spec = createSpec(
                        definition,
                        firstPosition,
                        secondPosition,
                        options.control1() == null
                                ? options.firstAnchor().position(first)
                                : options.control1(),
                        options.control2() == null
                                ? options.secondAnchor().position(second)
                                : options.control2(),
                        options.lookDirection(),
                        phase(definition, now),
                        List.of()
                );

                yield new ResolvedLoop(
                        first.serverLevel(),
                        spec,
                        List.of(first, second)
                );
            }
        };
    }

    /**
     * The id hash gives a fixed slot within the interval. For example, interval 20, slot 7, now
     * 100 gives 100 + floorMod(-93, 20) = 107, and now 107 gives 107. An interval of 0 makes
     * floorMod throw ArithmeticException.
     */
    private static long firstDueAtOrAfter(ParticleLoopDefinition definition, long now) {
        int interval = definition.intervalTicks();
        int phase = Math.floorMod(stableHash(definition.id()), interval);

        return now + Math.floorMod(phase - now, interval);
    }

    /**
     * Strictly after now. For example, interval 20, slot 7: now 107 gives 127, and a late now 110
     * also gives 127.
     */
    private static long nextDueAfter(ParticleLoopDefinition definition, long now) {
        long currentDue = firstDueAtOrAfter(definition, now);

        return currentDue == now
                ? currentDue + definition.intervalTicks()
                : currentDue;
    }

    /**
     * 32-bit FNV-1a over UTF-16 chars. It depends only on the id, so the schedule slot and spec
     * value are the same across restarts. The result may be negative, and callers reduce it with
     * floorMod.
     */
    private static int stableHash(String value) {
        int hash = 0x811c9dc5;

        for (int index = 0; index < value.length(); index++) {
            hash ^= value.charAt(index);
            hash *= 0x01000193;
        }

        return hash;
    }

    /**
     * Rebuilds the spec to put in the resolved control points and the id hash, so each emission of
     * one loop carries the same hash value.
     */
    private static ParticleShapeSpec createSpec(
            ParticleLoopDefinition definition,
            Vec3 start,
            Vec3 end,
            Vec3 control1,
            Vec3 control2,
            Vec3 lookDirection,
            double phase,
            List<Vec3> path
    ) {
        ParticleShapeSpec spec = definition.createSpec(
                start,
                end,
                lookDirection,
                phase,
                path
        );

        return new ParticleShapeSpec(
                spec.shape(),
                spec.start(),
                spec.end(),
                control1,
                control2,
                spec.orientation(),
                spec.lookDirection(),
                spec.radius(),
                spec.value1(),
                spec.value2(),
                spec.value3(),
                spec.value4(),
                spec.intValue1(),
                spec.intValue2(),
                spec.phase(),
                stableHash(definition.id()),
                spec.path()
        );
    }

    /**
     * Fraction of a period of intValue2 ticks, in [0, 1), for ORBIT, PULSE and TRAIL only. For
     * example, period 40 at tick 130 gives 10 / 40 = 0.25. A period of 0 or less is treated as 1,
     * which always gives 0.
     */
    private static double phase(
            ParticleLoopDefinition definition,
            long now
    ) {
        int period = definition.options().intValue2();

        if (
                definition.shape() != ParticleShapeType.ORBIT
                        && definition.shape() != ParticleShapeType.PULSE
                        && definition.shape() != ParticleShapeType.TRAIL
        ) {
            return 0.0;
        }

        int safePeriod = Math.max(1, period);

        return (double) Math.floorMod(now, safePeriod) / safePeriod;
    }

    /**
     * Runs every tick for TRAIL loops on one player, whether or not they are due or within budget,
     * so the path has no gaps. An offline player loses their trail.
     */
    private static void sampleTrails(
            MinecraftServer server,
            SchedulerState state,
            List<ParticleLoopDefinition> definitions,
            long now
    ) {
        for (ParticleLoopDefinition definition : definitions) {
            if (
                    definition.shape() != ParticleShapeType.TRAIL
                            || definition.targetType() != ParticleLoopTargetType.PLAYER
            ) {
                continue;
            }

            ServerPlayer player = server.getPlayerList().getPlayer(
                    definition.firstPlayerId()
            );

            if (player == null) {
                state.trailsById.remove(definition.id());
                continue;
            }

            Vec3 center = definition.options()
                    .firstAnchor()
                    .position(player)
                    .add(definition.options().firstOffset());

            updateTrail(
                    state,
                    definition,
                    player,
                    center,
                    now
            );
        }
    }

    private static void updateTrail(
            SchedulerState state,
            ParticleLoopDefinition definition,
            ServerPlayer player,
            Vec3 center,
            long now
    ) {
        TrailState trail = state.trailsById.computeIfAbsent(
                definition.id(),
                ignored -> new TrailState()
        );

        // Starts a new trail after a change of level or a jump of more than 16 blocks (256 = 16²)
        // since the last sample. Otherwise a straight segment would join the two places.
        if (
                trail.dimension != player.serverLevel()
                        || trail.lastPosition != null
                        && trail.lastPosition.distanceToSqr(center) > 256.0
        ) {
            trail.samples.clear();
        }

        trail.dimension = player.serverLevel();
        trail.lastPosition = center;
        trail.samples.addLast(
                new TrailSample(now, center)
        );

        // Keeps samples from the last intValue1 ticks, at least 1. For example, intValue1 20 at
        // tick 100 keeps ticks 80 to 100, up to 21 samples.
        long minimumTick = now - Math.max(
                1,
                definition.options().intValue1()
        );

        while (
                !trail.samples.isEmpty()
                        && trail.samples.peekFirst().tick() < minimumTick
        ) {
            trail.samples.removeFirst();
        }

        // Hard cap on path length regardless of intValue1; the oldest samples go first.
        while (trail.samples.size() > 64) {
            trail.samples.removeFirst();
        }
    }

    /**
     * Positions oldest first. Empty when no trail has been sampled.
     */
    private static List<Vec3> trailPath(
            SchedulerState state,
            String id
    ) {
        TrailState trail = state.trailsById.get(id);

        return trail == null
                ? List.of()
                : trail.samples.stream()
                .map(TrailSample::position)
                .toList();
    }

    /**
     * Sends a cancel to delivered players missing from the eligible set and forgets them. An empty
     * eligible set cancels the loop for all of them.
     */
    private static void cancelNoLongerEligible(
            MinecraftServer server,
            SchedulerState state,
            String id,
            Set<UUID> eligibleRecipients
    ) {
        Set<UUID> delivered = state.deliveredRecipientsById.get(id);

        if (delivered == null || delivered.isEmpty()) {
            return;
        }

        Set<UUID> removed = new HashSet<>(delivered);
        removed.removeAll(eligibleRecipients);

        cancelRecipients(
                server,
                id,
                removed
        );

        delivered.removeAll(removed);

        if (delivered.isEmpty()) {
            state.deliveredRecipientsById.remove(id);
        }
    }

    /**
     * Offline players are skipped. A null or empty set sends nothing.
     */
    private static void cancelRecipients(
            MinecraftServer server,
            String id,
            Set<UUID> recipients
    ) {
        if (recipients == null || recipients.isEmpty()) {
            return;
        }

        CancelParticleShapePacket packet =
                new CancelParticleShapePacket(emissionId(id));

        for (UUID recipientId : recipients) {
            ServerPlayer player = server.getPlayerList()
                    .getPlayer(recipientId);

            if (player != null) {
                PacketDistributor.sendToPlayer(player, packet);
            }
        }
    }

    private static EmissionResult emptyResult() {
        return new EmissionResult(0, 0, 0, Set.of(), Set.of());
    }

    /**
     * Per-server runtime state. Every map is keyed by loop id and pruned to the active ids each
     * tick.
     */
    private static final class SchedulerState {

        private int cursor;

        private final Set<String> pendingIds = new HashSet<>();
        private final Map<String, Long> nextDueById = new HashMap<>();
        private final Map<String, Integer> recipientCursorById = new HashMap<>();
        private final Map<String, Set<UUID>> deliveredRecipientsById = new HashMap<>();
        private final Map<String, TrailState> trailsById = new HashMap<>();

        private void retain(Set<String> activeIds) {
            pendingIds.retainAll(activeIds);
            nextDueById.keySet().retainAll(activeIds);
            recipientCursorById.keySet().retainAll(activeIds);
            deliveredRecipientsById.keySet().retainAll(activeIds);
            trailsById.keySet().retainAll(activeIds);
        }
    }

    /**
     * The level is compared by identity to detect a dimension change.
     */
    private static final class TrailState {

        private final ArrayDeque<TrailSample> samples = new ArrayDeque<>();
        private ServerLevel dimension;
        private Vec3 lastPosition;
    }

    private record TrailSample(
            long tick,
            Vec3 position
    ) {
    }

    private record ResolvedLoop(
            ServerLevel level,
            ParticleShapeSpec spec,
            List<ServerPlayer> visibilityTargets
    ) {
    }
}
