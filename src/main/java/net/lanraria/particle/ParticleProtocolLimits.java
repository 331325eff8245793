/*
 * Holds fixed numeric limits for particle packets as constants, in a class that cannot be
 * instantiated.
 */
package net.lanraria.particle;

/** Shared bounds for particle packets. */
public final class ParticleProtocolLimits {
    public static final int MAX_POINTS_PER_SHAPE = 8192;
    public static final int MAX_PATH_POINTS = 64;
    /**
     * 20 ticks per second times 86,400 seconds gives 1,728,000.
     */
    public static final int MAX_PERIOD_TICKS = 1_728_000; // one day
    public static final int MAX_ORBIT_BODIES = 64;
    public static final double MAX_COORDINATE = 30_000_000.0;
    public static final double MAX_PARAMETER = 4096.0;
    public static final double MAX_ROTATION_DEGREES = 1_000_000.0;
    /**
     * A limit of 4.0 on the squared length allows a length of at most 2.0.
     */
    public static final double MAX_LOOK_LENGTH_SQUARED = 4.0;

    private ParticleProtocolLimits() {}
}
