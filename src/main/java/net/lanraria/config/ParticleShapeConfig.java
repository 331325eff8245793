/*
 * Defines a NeoForge config spec of limits for particle shapes: radii, line length, spacing, point
 * counts, per-client budgets, command cooldown and audience range. A nested Loops section caps
 * persistent loops and the work they may do each tick. The static block fills a local builder,
 * nests Loops inside Particle Shapes, closes both sections and builds SPEC. Two helpers combine
 * related entries into one effective value: the spacing to use when a command gives none, and the
 * shortest loop interval allowed for a shape type.
 */
package net.lanraria.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.lanraria.particle.ParticleShapeType;

public final class ParticleShapeConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue MAX_CIRCLE_RADIUS;
    public static final ModConfigSpec.DoubleValue MAX_SPHERE_RADIUS;
    public static final ModConfigSpec.DoubleValue MAX_LINE_DISTANCE;
    public static final ModConfigSpec.DoubleValue MINIMUM_SPACING;
    public static final ModConfigSpec.DoubleValue DEFAULT_SPACING;
    public static final ModConfigSpec.IntValue MAX_POINTS_PER_SHAPE;
    public static final ModConfigSpec.IntValue PARTICLES_PER_CLIENT_TICK;
    public static final ModConfigSpec.IntValue MAX_ACTIVE_SHAPES_PER_CLIENT;
    public static final ModConfigSpec.IntValue COMMAND_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue AUDIENCE_RANGE;
    public static final ModConfigSpec.IntValue MAXIMUM_LOOPS;
    public static final ModConfigSpec.IntValue MAXIMUM_ACTIVE_LOOPS;
    public static final ModConfigSpec.IntValue MINIMUM_LOOP_INTERVAL_TICKS;
    public static final ModConfigSpec.IntValue MINIMUM_SPHERE_LOOP_INTERVAL_TICKS;
    public static final ModConfigSpec.IntValue MAXIMUM_LOOP_INTERVAL_TICKS;
    public static final ModConfigSpec.IntValue MAXIMUM_LOOP_ATTEMPTS_PER_TICK;
    public static final ModConfigSpec.IntValue MAXIMUM_LOOP_EMISSIONS_PER_TICK;
    public static final ModConfigSpec.IntValue MAXIMUM_LOOP_RECIPIENT_PACKETS_PER_TICK;

    static {
        // A local builder, unlike the public one in the other config classes, so nothing outside
        // this block can add entries to it.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("Particle Shapes");
        MAX_CIRCLE_RADIUS = builder.comment("Raio maximo permitido para circulos")
            .defineInRange("maxCircleRadius", 64.0D, 0.1D, 1024.0D);
        MAX_SPHERE_RADIUS = builder.comment("Raio maximo permitido para esferas")
            .defineInRange("maxSphereRadius", 32.0D, 0.1D, 1024.0D);
        MAX_LINE_DISTANCE = builder.comment("Distancia maxima permitida para linhas")
            .defineInRange("maxLineDistance", 128.0D, 0.1D, 4096.0D);
        // This entry and DEFAULT_SPACING share the range 0.05 to 16 but are checked separately,
        // which is why defaultSpacing() reconciles them.
        MINIMUM_SPACING = builder.comment("Menor espacamento aceito entre particulas")
            .defineInRange("minimumSpacing", 0.25D, 0.05D, 16.0D);
        DEFAULT_SPACING = builder.comment("Espacamento usado quando o comando nao informar um valor")
            .defineInRange("defaultSpacing", 0.5D, 0.05D, 16.0D);
        // Whole numbers from 8 to 8192, with a default of 1024.
        MAX_POINTS_PER_SHAPE = builder.comment("Quantidade maxima de pontos gerados por forma")
            .defineInRange("maxPointsPerShape", 1024, 8, 8192);
        PARTICLES_PER_CLIENT_TICK = builder
            .comment("Orcamento de particulas processadas por tick em cada cliente")
            .defineInRange("particlesPerClientTick", 128, 1, 512);
        MAX_ACTIVE_SHAPES_PER_CLIENT = builder
            .comment("Quantidade maxima de formas aguardando renderizacao em cada cliente")
            .defineInRange("maxActiveShapesPerClient", 8, 1, 32);
        COMMAND_COOLDOWN_TICKS = builder
            .comment("Intervalo minimo entre formas criadas pela mesma origem de comando")
            .defineInRange("commandCooldownTicks", 10, 0, 1200);
        // A distance added on top, from 8 to 512 blocks, with a default of 64.
        AUDIENCE_RANGE = builder
            .comment("Distancia adicional usada para selecionar quem recebe a forma")
            .defineInRange("audienceRange", 64.0D, 8.0D, 512.0D);

        // Nested section, so these keys sit under Loops inside Particle Shapes.
        builder.push("Loops");
        // Paused loops count toward this cap, while MAXIMUM_ACTIVE_LOOPS counts only running ones,
        // with defaults of 64 and 32.
        MAXIMUM_LOOPS = builder
            .comment("Quantidade maxima de loops persistentes, incluindo os pausados")
            .defineInRange("maximumLoops", 64, 1, 512);
        MAXIMUM_ACTIVE_LOOPS = builder
            .comment("Quantidade maxima de loops ativos ao mesmo tempo")
            .defineInRange("maximumActiveLoops", 32, 1, 256);
        // Applies to every shape type; for SPHERE and PULSE, minimumLoopInterval() takes the
        // larger of this entry and the sphere entry.
        MINIMUM_LOOP_INTERVAL_TICKS = builder
            .comment("Intervalo minimo para loops de circulo e linha")
            .defineInRange("minimumLoopIntervalTicks", 10, 1, 1200);
        MINIMUM_SPHERE_LOOP_INTERVAL_TICKS = builder
            .comment("Intervalo minimo para loops de esfera")
            .defineInRange("minimumSphereLoopIntervalTicks", 20, 1, 1200);
        // The default of 72000 ticks is one hour, and the upper bound of 1728000 ticks is 24
        // hours.
        MAXIMUM_LOOP_INTERVAL_TICKS = builder
            .comment("Intervalo maximo aceito para um loop")
            .defineInRange("maximumLoopIntervalTicks", 72000, 1, 1728000);
        // Three separate per-tick caps on loops: due loops evaluated (default 8), loops that emit
        // to at least one player (default 4), and packets sent (default 64).
        MAXIMUM_LOOP_ATTEMPTS_PER_TICK = builder
            .comment("Quantidade maxima de loops vencidos avaliados por tick")
            .defineInRange("maximumLoopAttemptsPerTick", 8, 1, 256);
        MAXIMUM_LOOP_EMISSIONS_PER_TICK = builder
            .comment("Quantidade maxima de loops que podem emitir para pelo menos um jogador por tick")
            .defineInRange("maximumLoopEmissionsPerTick", 4, 1, 128);
        MAXIMUM_LOOP_RECIPIENT_PACKETS_PER_TICK = builder
            .comment("Quantidade maxima de pacotes de loops enviados aos jogadores por tick")
            .defineInRange("maximumLoopRecipientPacketsPerTick", 64, 1, 2048);
        // Two pops close Loops first and then Particle Shapes, so the builder is back at the top
        // level before build().
        builder.pop();
        builder.pop();

        SPEC = builder.build();
    }

    private ParticleShapeConfig() {
    }

    /**
     * Reads the two current entries on each call and returns the larger, so a configured default
     * below the minimum is raised to it. With the defaults, 0.5 and 0.25 give 0.5; a default of
     * 0.1 with a minimum of 0.25 gives 0.25.
     */
    public static double defaultSpacing() {
        return Math.max(MINIMUM_SPACING.get(), DEFAULT_SPACING.get());
    }

    /**
     * SPHERE and PULSE get the larger of the general and sphere minimums. With the defaults of 10
     * and 20 that is 20, and with a sphere minimum of 5 the general 10 wins. Every other type, and
     * null, gets the general minimum, since the == checks against null are false.
     */
    public static int minimumLoopInterval(ParticleShapeType shape) {
        int generalMinimum = MINIMUM_LOOP_INTERVAL_TICKS.get();
        return shape == ParticleShapeType.SPHERE || shape == ParticleShapeType.PULSE
            ? Math.max(generalMinimum, MINIMUM_SPHERE_LOOP_INTERVAL_TICKS.get())
            : generalMinimum;
    }
}
