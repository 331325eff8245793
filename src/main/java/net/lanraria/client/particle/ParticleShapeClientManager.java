/*
 * Queues particle shapes received from packets and spreads their emission over client ticks.
 * enqueue validates a packet, then either hands it to a queued shape with the same non-empty
 * emission id or appends a new shape up to a cap. tick walks the deque round-robin, letting each
 * shape emit a small slice within a per-tick budget and requeuing shapes that still have points.
 * enqueue and tick both drop every shape when the client level object changes, and cancel and
 * clear remove shapes by id, by id prefix or all at once.
 */
package net.lanraria.client.particle;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import net.lanraria.LanrariaMod;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.network.RenderParticleShapePacket;
import net.lanraria.particle.ParticleGeometry;
import net.lanraria.particle.ParticleShapeSpec;

public final class ParticleShapeClientManager {
    /**
     * Hard ceilings that apply whatever the config says; each config value is passed through
     * Math.min with its ceiling, so a config of 50 active shapes still yields 32.
     */
    private static final int HARD_MAX_ACTIVE_SHAPES = 32;
    private static final int HARD_MAX_POINTS_PER_SHAPE = 8192;
    private static final int HARD_MAX_PARTICLES_PER_TICK = 512;
    private static final double HARD_MAX_RADIUS = 4096.0;
    private static final double HARD_MAX_PARAMETER = 4096.0;
    private static final double HARD_MAX_COORDINATE = 30_000_000.0;
    /**
     * Most points one shape emits before going to the back of the queue, so a large shape cannot
     * use up a tick's whole budget while others wait.
     */
    private static final int PER_SHAPE_TICK_SLICE = 32;
    private static final Deque<ActiveShape> ACTIVE_SHAPES = new ArrayDeque<>();
    /**
     * Compared by identity to spot a world change; shapes queued for an old level are discarded
     * rather than drawn in the new one.
     */
    private static ClientLevel lastLevel;

    private ParticleShapeClientManager() {
    }

    public static void enqueue(RenderParticleShapePacket packet) {
        ClientLevel level = Minecraft.getInstance().level;
        // Level may be null here; lastLevel then becomes null and the next tick with a loaded
        // level clears again.
        if (level != lastLevel) {
            ACTIVE_SHAPES.clear();
            lastLevel = level;
        }
        int activeLimit = Math.min(HARD_MAX_ACTIVE_SHAPES,
                ParticleShapeConfig.MAX_ACTIVE_SHAPES_PER_CLIENT.get());
        // Rejects malformed packets: ids longer than 69 characters, missing fields, an invalid
        // spec, or a point count outside 1 to 8192.
        if (packet.emissionId() == null
                || packet.emissionId().length() > 64 + 5
                || packet.shape() == null
                || packet.particle() == null
                || !isValidSpec(packet.spec())
                || packet.pointCount() <= 0
                || packet.pointCount() > HARD_MAX_POINTS_PER_SHAPE) {
            return;
        }
        // An empty id never merges, so each such packet becomes its own shape. A matching id
        // updates that shape and returns before the cap check, so updates never count against the
        // limit.
        if (!packet.emissionId().isEmpty()) {
            for (ActiveShape activeShape : ACTIVE_SHAPES) {
                if (packet.emissionId().equals(activeShape.packet.emissionId())) {
                    activeShape.update(packet);
                    return;
                }
            }
        }
        // When the queue is full, new shapes are dropped silently.
        if (ACTIVE_SHAPES.size() >= activeLimit) {
            return;
        }
        ACTIVE_SHAPES.addLast(new ActiveShape(packet));
    }

    public static void tick() {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        // While paused nothing is emitted, but queued shapes are kept for later.
        if (level == null || minecraft.isPaused()) {
            return;
        }
        if (level != lastLevel) {
            ACTIVE_SHAPES.clear();
            lastLevel = level;
        }

        // Example with a budget of 100 and three long shapes A, B, C: A emits 32, B 32, C 32, then
        // A gets min(32, 4) = 4 and the budget reaches zero.
        int remaining = Math.min(HARD_MAX_PARTICLES_PER_TICK,
                ParticleShapeConfig.PARTICLES_PER_CLIENT_TICK.get());
        while (remaining > 0 && !ACTIVE_SHAPES.isEmpty()) {
            ActiveShape activeShape = ACTIVE_SHAPES.removeFirst();
            int processed = 0;
            int limit = Math.min(PER_SHAPE_TICK_SLICE, remaining);
            try {
                while (processed < limit && activeShape.hasNext()) {
                    Vec3 position = activeShape.nextPoint();
                    Vec3 velocity = ParticleGeometry.velocity(
                            activeShape.packet.spec(), activeShape.nextIndex - 1);
                    level.addParticle(activeShape.packet.particle(),
                            position.x,
                            position.y,
                            position.z,
                            velocity.x,
                            velocity.y,
                            velocity.z);
                    processed++;
                    remaining--;
                }
            } catch (RuntimeException exception) {
                // Client rendering should degrade per shape, not stop all future particle effects.
                LanrariaMod.LOGGER.warn("Failed to render particle shape {}", activeShape.packet.shape(), exception);
                // Skipping the requeue discards the failing shape; particles it emitted before the
                // failure still count against the budget.
                continue;
            }
            // A shape whose points are done but which holds a pending update stays queued to pick
            // that update up.
            if (activeShape.hasNext()) {
                ACTIVE_SHAPES.addLast(activeShape);
            }
        }
    }

    /**
     * A trailing asterisk matches by prefix: "boss*" removes every id starting with "boss", and
     * "*" alone removes all shapes, empty ids included. A null or empty id is ignored.
     */
    public static void cancel(String emissionId) {
        if (emissionId == null || emissionId.isEmpty()) {
            return;
        }
        if (emissionId.endsWith("*")) {
            String prefix = emissionId.substring(0, emissionId.length() - 1);
            ACTIVE_SHAPES.removeIf(shape -> shape.packet.emissionId().startsWith(prefix));
            return;
        }
        ACTIVE_SHAPES.removeIf(shape -> emissionId.equals(shape.packet.emissionId()));
    }

    /**
     * Resetting lastLevel makes the next enqueue or tick record the level afresh.
     */
    public static void clear() {
        ACTIVE_SHAPES.clear();
        lastLevel = null;
    }

    /**
     * Accepts only finite coordinates within 30,000,000 of the origin on each axis.
     */
    private static boolean isValidPosition(Vec3 position) {
        return position != null
                && Double.isFinite(position.x)
                && Double.isFinite(position.y)
                && Double.isFinite(position.z)
                && Math.abs(position.x) <= HARD_MAX_COORDINATE
                && Math.abs(position.y) <= HARD_MAX_COORDINATE
                && Math.abs(position.z) <= HARD_MAX_COORDINATE;
    }

    /**
     * Radius, value1 and value2 must lie within 4096, value3 within 1,000,000 and value4 within
     * 4096. intValue1 runs 0 to 8192 and intValue2 0 to 1,728,000. The path may hold at most 64
     * points, each a valid position; its size is checked before the loop, so that loop is bounded.
     */
    private static boolean isValidSpec(ParticleShapeSpec spec) {
        if (spec == null
                || spec.shape() == null
                || spec.orientation() == null
                || !isValidPosition(spec.start())
                || !isValidPosition(spec.end())
                || !isValidPosition(spec.control1())
                || !isValidPosition(spec.control2())
                || !isValidDirection(spec.lookDirection())
                || !isFinite(spec.radius(), spec.value1(), spec.value2(), spec.value3(),
                        spec.value4(), spec.phase())
                || Math.abs(spec.radius()) > HARD_MAX_RADIUS
                || Math.abs(spec.value1()) > HARD_MAX_RADIUS
                || Math.abs(spec.value2()) > HARD_MAX_RADIUS
                || Math.abs(spec.value3()) > 1_000_000.0
                || Math.abs(spec.value4()) > HARD_MAX_PARAMETER
                || spec.intValue1() < 0
                || spec.intValue1() > HARD_MAX_POINTS_PER_SHAPE
                || spec.intValue2() < 0
                || spec.intValue2() > 20 * 60 * 60 * 24
                || spec.path().size() > 64) {
            return false;
        }
        for (Vec3 point : spec.path()) {
            if (!isValidPosition(point)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Allows a length of at most 2 (squared length at most 4); a zero vector passes.
     */
    private static boolean isValidDirection(Vec3 direction) {
        return direction != null
                && Double.isFinite(direction.x)
                && Double.isFinite(direction.y)
                && Double.isFinite(direction.z)
                && direction.lengthSqr() <= 4.0;
    }

    /**
     * Called with no values, the loop never runs and the result is true.
     */
    private static boolean isFinite(double... values) {
        for (double value : values) {
            if (!Double.isFinite(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the packet being emitted, at most one newer packet waiting to replace it, and the
     * index of the next point within the current packet.
     */
    private static final class ActiveShape {
        private RenderParticleShapePacket packet;
        private RenderParticleShapePacket latestPending;
        private int nextIndex;

        private ActiveShape(RenderParticleShapePacket packet) {
            this.packet = packet;
        }

        private boolean hasNext() {
            return nextIndex < packet.pointCount() || latestPending != null;
        }

        /**
         * Does not interrupt the pass in progress. A second update before the swap overwrites the
         * first, so only the newest is kept.
         */
        private void update(RenderParticleShapePacket newPacket) {
            latestPending = newPacket;
        }

        /**
         * Callers check hasNext first. Example: pointCount 10, nextIndex 10 and an update pending,
         * so the packet is swapped, point 0 is returned and nextIndex becomes 1.
         */
        private Vec3 nextPoint() {
            if (nextIndex >= packet.pointCount() && latestPending != null) {
                packet = latestPending;
                latestPending = null;
                nextIndex = 0;
            }
            return ParticleGeometry.point(packet.spec(), nextIndex++, packet.pointCount());
        }
    }
}
