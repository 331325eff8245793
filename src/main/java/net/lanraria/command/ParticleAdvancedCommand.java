/*
 * Builds the Brigadier command tree under "lanraria particles", open only to sources with
 * permission level 2. The tree either draws a particle shape once or, under "loop create <id>
 * <intervalTicks>", registers a repeating loop of that shape. register builds the same shape
 * subtrees twice through addForms, once with loop false and once with loop true. Each shape
 * subtree ends in a terminal argument whose handlers pass a SpecFactory lambda to execute; that
 * lambda reads the shape's own arguments into a ParticleShapeSpec. execute orients, phases and
 * validates the spec, then either renders it through ParticleShapeService or hands a
 * ParticleLoopDefinition to ParticleLoopCommand.addLoop. Point commands take their own path
 * through executePoint because they carry spread, speed, count, anchor and offset instead of shape
 * dimensions.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ParticleArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.particle.ParticleAnchor;
import net.lanraria.particle.ParticleOrientation;
import net.lanraria.particle.ParticleShapeService;
import net.lanraria.particle.ParticleShapeSpec;
import net.lanraria.particle.ParticleShapeType;
import net.lanraria.particle.loop.ParticleLoopData;
import net.lanraria.particle.loop.ParticleLoopDefinition;
import net.lanraria.particle.loop.ParticleLoopOptions;

/**
 * Holds only static members; all state lives in the command nodes and lambdas built during
 * register.
 */
public final class ParticleAdvancedCommand {
    /**
     * Each exception type formats the rejected text or number into a translatable chat message.
     * orientation, anchor, loopId, loopInterval and the pulse profile check throw these as
     * ordinary command syntax errors.
     */
    private static final DynamicCommandExceptionType INVALID_ORIENTATION = new DynamicCommandExceptionType(
            value -> Component.translatable("lanraria.particles.error.orientation", value));
    private static final DynamicCommandExceptionType INVALID_ANCHOR = new DynamicCommandExceptionType(
            value -> Component.translatable("lanraria.particles.error.anchor", value));
    private static final DynamicCommandExceptionType INVALID_LOOP_ID = new DynamicCommandExceptionType(
            value -> Component.translatable("lanraria.particles.loop.error.invalid_id", value));
    private static final DynamicCommandExceptionType INVALID_INTERVAL = new DynamicCommandExceptionType(
            value -> Component.translatable("lanraria.particles.loop.error.interval_value", value));
    private static final DynamicCommandExceptionType INVALID_PROFILE = new DynamicCommandExceptionType(
            value -> Component.translatable("lanraria.particles.error.profile", value));

    /**
     * Not instantiable; use register.
     */
    private ParticleAdvancedCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        var particles = Commands.literal("particles");
        // The one-shot forms hang directly under "particles", so their contexts never contain "id"
        // or "intervalTicks".
        addForms(particles, buildContext, false);

        var create = Commands.literal("create");
        // Brigadier only enforces a minimum of 1 here; loopInterval applies the per-shape and
        // configured bounds when the command runs.
        var interval = Commands.argument("intervalTicks", IntegerArgumentType.integer(1));
        // The loop forms sit below "intervalTicks", which sits below "id", so every loop handler
        // can read both arguments. The true flag must only be used in this position, because loop
        // handlers call loopId and loopInterval, which fail on contexts that lack those arguments.
        addForms(interval, buildContext, true);
        create.then(Commands.argument("id", StringArgumentType.word()).then(interval));
        particles.then(Commands.literal("loop").then(create));

        // The permission check sits on the root literal, so it covers both the one-shot and the
        // loop subtrees.
        dispatcher.register(
                Commands.literal("lanraria")
                        .requires(source -> source.hasPermission(2))
                        .then(particles)
        );
    }

    private static void addForms(
            ArgumentBuilder<CommandSourceStack, ?> root,
            CommandBuildContext buildContext,
            boolean loop
    ) {
        // Every helper builds fresh nodes on each call, so the one-shot tree and the loop tree
        // share no builders. This matters because each handler captures its own loop flag.
        root.then(point(buildContext, loop));
        root.then(centeredRadius("circle", ParticleShapeType.CIRCLE, buildContext, loop));
        root.then(centeredRadius("sphere", ParticleShapeType.SPHERE, buildContext, loop));
        root.then(centeredRadius("disk", ParticleShapeType.DISK, buildContext, loop));
        root.then(cylinderLike("cylinder", ParticleShapeType.CYLINDER, buildContext, loop));
        root.then(cylinderLike("cone", ParticleShapeType.CONE, buildContext, loop));
        root.then(box(buildContext, loop));
        root.then(arc(buildContext, loop));
        root.then(helix(buildContext, loop));
        root.then(orbit(buildContext, loop));
        root.then(pulse(buildContext, loop));
        root.then(bezier(buildContext, loop));
        root.then(polygon(buildContext, loop));
        root.then(star(buildContext, loop));

        // Trail is offered only as a loop; its builder hard-codes loop true and the player target.
        if (loop) {
            root.then(trail(buildContext));
        }
    }

    /**
     * The "pos" branch reads a fixed "center"; the "player" branch reads "centerPlayer" plus an
     * anchor and offsets. Both branches end in a "speed" argument with no spacing or orientation
     * tail.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> point(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("point");

        // Speed, spreads and count are all required, so the command only runs once "speed" has
        // been typed.
        var posTerminal = Commands.argument("speed", DoubleArgumentType.doubleArg(0.0D));
        posTerminal.executes(context -> executePoint(context, loop, TargetMode.POSITION));
        root.then(Commands.literal("pos")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("center", Vec3Argument.vec3())
                                .then(Commands.argument("spreadX", DoubleArgumentType.doubleArg(0.0D))
                                        .then(Commands.argument("spreadY", DoubleArgumentType.doubleArg(0.0D))
                                                .then(Commands.argument("spreadZ", DoubleArgumentType.doubleArg(0.0D))
                                                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                                                .then(posTerminal))))))));

        // A separate terminal is needed because the handler captures PLAYER mode. Offsets have no
        // lower bound, so they may be negative, while spreads must be at least 0.
        var playerTerminal = Commands.argument("speed", DoubleArgumentType.doubleArg(0.0D));
        playerTerminal.executes(context -> executePoint(context, loop, TargetMode.PLAYER));
        root.then(Commands.literal("player")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("centerPlayer", EntityArgument.player())
                                .then(anchorArgument()
                                        .then(Commands.argument("offsetX", DoubleArgumentType.doubleArg())
                                                .then(Commands.argument("offsetY", DoubleArgumentType.doubleArg())
                                                        .then(Commands.argument("offsetZ", DoubleArgumentType.doubleArg())
                                                                .then(Commands.argument("spreadX", DoubleArgumentType.doubleArg(0.0D))
                                                                        .then(Commands.argument("spreadY", DoubleArgumentType.doubleArg(0.0D))
                                                                                .then(Commands.argument("spreadZ", DoubleArgumentType.doubleArg(0.0D))
                                                                                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                                                                                .then(playerTerminal))))))))))));
        return root;
    }

    /**
     * Circle, sphere and disk share the same arguments: a center form followed by a radius.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> centeredRadius(
            String name,
            ParticleShapeType shape,
            CommandBuildContext buildContext,
            boolean loop
    ) {
        var root = Commands.literal(name);
        // Each branch gets its own terminal, built separately, because the handler captures the
        // target mode. A single shared node would run with one mode for both branches.
        root.then(centerPositionBranch(buildContext, radiusTerminal(shape, loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, radiusTerminal(shape, loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * The shape's size goes in the radius slot, and every value and int slot is zero.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> radiusTerminal(
            ParticleShapeType shape,
            boolean loop,
            TargetMode targetMode
    ) {
        // A minimum of 0.01 rejects zero and negative radii at parse time.
        var radius = Commands.argument("radius", DoubleArgumentType.doubleArg(0.01D));
        return addTail(radius, shape, loop, targetMode, context -> spec(
                context, shape, targetMode, DoubleArgumentType.getDouble(context, "radius"),
                0.0D, 0.0D, 0.0D, 0.0D, 0, 0
        ));
    }

    private static ArgumentBuilder<CommandSourceStack, ?> cylinderLike(
            String name,
            ParticleShapeType shape,
            CommandBuildContext buildContext,
            boolean loop
    ) {
        var root = Commands.literal(name);
        root.then(centerPositionBranch(buildContext, axialTerminal(shape, loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, axialTerminal(shape, loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * Cylinder and cone take radius and then height. The radius goes in the radius slot and the
     * height goes in value1.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> axialTerminal(
            ParticleShapeType shape,
            boolean loop,
            TargetMode targetMode
    ) {
        var height = Commands.argument("height", DoubleArgumentType.doubleArg(0.01D));
        // addTail returns the height node, but that return value is not used here, because the
        // chain handed back must start at radius.
        addTail(height, shape, loop, targetMode, context -> spec(
                context, shape, targetMode, DoubleArgumentType.getDouble(context, "radius"),
                DoubleArgumentType.getDouble(context, "height"), 0.0D, 0.0D, 0.0D, 0, 0
        ));
        // For example, "cylinder pos minecraft:flame ~ ~ ~ 2 5" gives a spec with radius 2 and
        // value1 5.
        return Commands.argument("radius", DoubleArgumentType.doubleArg(0.01D)).then(height);
    }

    private static ArgumentBuilder<CommandSourceStack, ?> box(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("box");
        root.then(centerPositionBranch(buildContext, boxTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, boxTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * Width goes in the radius slot, height in value1 and depth in value2. All three have a
     * minimum of 0.01.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> boxTerminal(boolean loop, TargetMode targetMode) {
        var depth = Commands.argument("depth", DoubleArgumentType.doubleArg(0.01D));
        addTail(depth, ParticleShapeType.BOX, loop, targetMode, context -> spec(
                context, ParticleShapeType.BOX, targetMode,
                DoubleArgumentType.getDouble(context, "width"),
                DoubleArgumentType.getDouble(context, "height"),
                DoubleArgumentType.getDouble(context, "depth"),
                0.0D, 0.0D, 0, 0
        ));
        return Commands.argument("width", DoubleArgumentType.doubleArg(0.01D))
                .then(Commands.argument("height", DoubleArgumentType.doubleArg(0.01D)).then(depth));
    }

    private static ArgumentBuilder<CommandSourceStack, ?> arc(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("arc");
        root.then(centerPositionBranch(buildContext, arcTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, arcTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * startDegrees and sweepDegrees have no bounds, so negative or multi-turn angles pass parsing.
     * Start goes in value1 and sweep in value2.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> arcTerminal(boolean loop, TargetMode targetMode) {
        var sweep = Commands.argument("sweepDegrees", DoubleArgumentType.doubleArg());
        addTail(sweep, ParticleShapeType.ARC, loop, targetMode, context -> spec(
                context, ParticleShapeType.ARC, targetMode, DoubleArgumentType.getDouble(context, "radius"),
                DoubleArgumentType.getDouble(context, "startDegrees"),
                DoubleArgumentType.getDouble(context, "sweepDegrees"), 0.0D, 0.0D, 0, 0
        ));
        return Commands.argument("radius", DoubleArgumentType.doubleArg(0.01D))
                .then(Commands.argument("startDegrees", DoubleArgumentType.doubleArg()).then(sweep));
    }

    private static ArgumentBuilder<CommandSourceStack, ?> helix(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("helix");
        root.then(centerPositionBranch(buildContext, helixTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, helixTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * The radius goes in the radius slot, the height in value1 and the turns in value2. Turns are
     * unbounded at parse time.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> helixTerminal(boolean loop, TargetMode targetMode) {
        var turns = Commands.argument("turns", DoubleArgumentType.doubleArg());
        addTail(turns, ParticleShapeType.HELIX, loop, targetMode, context -> spec(
                context, ParticleShapeType.HELIX, targetMode, DoubleArgumentType.getDouble(context, "radius"),
                DoubleArgumentType.getDouble(context, "height"), DoubleArgumentType.getDouble(context, "turns"),
                0.0D, 0.0D, 0, 0
        ));
        return Commands.argument("radius", DoubleArgumentType.doubleArg(0.01D))
                .then(Commands.argument("height", DoubleArgumentType.doubleArg(0.01D)).then(turns));
    }

    private static ArgumentBuilder<CommandSourceStack, ?> orbit(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("orbit");
        root.then(centerPositionBranch(buildContext, orbitTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, orbitTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * Bodies, limited to 1–64, go in intValue1. periodTicks goes in intValue2, which execute also
     * uses to compute the starting phase.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> orbitTerminal(boolean loop, TargetMode targetMode) {
        var period = Commands.argument("periodTicks", IntegerArgumentType.integer(1));
        addTail(period, ParticleShapeType.ORBIT, loop, targetMode, context -> spec(
                context, ParticleShapeType.ORBIT, targetMode, DoubleArgumentType.getDouble(context, "radius"),
                0.0D, 0.0D, 0.0D, 0.0D, IntegerArgumentType.getInteger(context, "bodies"),
                IntegerArgumentType.getInteger(context, "periodTicks")
        ));
        return Commands.argument("radius", DoubleArgumentType.doubleArg(0.01D))
                .then(Commands.argument("bodies", IntegerArgumentType.integer(1, 64)).then(period));
    }

    private static ArgumentBuilder<CommandSourceStack, ?> pulse(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("pulse");
        root.then(centerPositionBranch(buildContext, pulseTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, pulseTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * The suggestions are only hints; StringArgumentType.word accepts any word, so the handler has
     * to check the profile itself.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> pulseTerminal(boolean loop, TargetMode targetMode) {
        var profile = Commands.argument("profile", StringArgumentType.word())
                .suggests((context, builder) -> {
                    builder.suggest("circle");
                    builder.suggest("sphere");
                    return builder.buildFuture();
                });

        addTail(profile, ParticleShapeType.PULSE, loop, targetMode, context -> {
            String profileName = StringArgumentType.getString(context, "profile");
            // The comparison ignores case, so "Sphere" and "SPHERE" are accepted. Any other word
            // throws INVALID_PROFILE before a spec is built.
            if (!"circle".equalsIgnoreCase(profileName) && !"sphere".equalsIgnoreCase(profileName)) {
                throw INVALID_PROFILE.create(profileName);
            }
            // sphere maps to 1 and circle maps to 0 in intValue1. The minimum radius goes in the
            // radius slot, the maximum in value1, and the period in intValue2 for phase
            // computation.
            int profileId = "sphere".equalsIgnoreCase(profileName) ? 1 : 0;
            return spec(context, ParticleShapeType.PULSE, targetMode,
                    DoubleArgumentType.getDouble(context, "minimumRadius"),
                    DoubleArgumentType.getDouble(context, "maximumRadius"), 0.0D, 0.0D, 0.0D, profileId,
                    IntegerArgumentType.getInteger(context, "periodTicks"));
        });

        return Commands.argument("minimumRadius", DoubleArgumentType.doubleArg(0.01D))
                .then(Commands.argument("maximumRadius", DoubleArgumentType.doubleArg(0.01D))
                        .then(Commands.argument("periodTicks", IntegerArgumentType.integer(1))
                                .then(profile)));
    }

    /**
     * Bezier has only a "pos" form, and its mode is BEZIER. It therefore reads no "center" or
     * "centerPlayer", and execute renders it with the source's level and no target players.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> bezier(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("bezier");
        var end = Commands.argument("end", Vec3Argument.vec3());
        // The spec is built directly instead of through spec, because the curve is defined by its
        // four points rather than by a center. Orientation here is XZ with a +Z look vector until
        // execute replaces them.
        addTail(end, ParticleShapeType.BEZIER, loop, TargetMode.BEZIER, context -> new ParticleShapeSpec(
                ParticleShapeType.BEZIER,
                Vec3Argument.getVec3(context, "start"),
                Vec3Argument.getVec3(context, "end"),
                Vec3Argument.getVec3(context, "control1"),
                Vec3Argument.getVec3(context, "control2"),
                ParticleOrientation.XZ,
                new Vec3(0.0D, 0.0D, 1.0D),
                0.0D,
                0.0D,
                0.0D,
                0.0D,
                0.0D,
                0, 0,
                0.0D,
                context.getSource().getServer().getTickCount(),
                List.of()
        ));
        // The command order is start, control1, control2, end, while the constructor takes start,
        // end, control1, control2.
        root.then(Commands.literal("pos")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("start", Vec3Argument.vec3())
                                .then(Commands.argument("control1", Vec3Argument.vec3())
                                        .then(Commands.argument("control2", Vec3Argument.vec3()).then(end))))));
        return root;
    }

    private static ArgumentBuilder<CommandSourceStack, ?> polygon(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("polygon");
        root.then(centerPositionBranch(buildContext, polygonTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, polygonTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * The radius goes in the radius slot; sides, limited to 3–64, go in intValue1.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> polygonTerminal(boolean loop, TargetMode targetMode) {
        var sides = Commands.argument("sides", IntegerArgumentType.integer(3, 64));
        addTail(sides, ParticleShapeType.POLYGON, loop, targetMode, context -> spec(
                context, ParticleShapeType.POLYGON, targetMode,
                DoubleArgumentType.getDouble(context, "radius"),
                0.0D,
                0.0D,
                0.0D,
                0.0D,
                IntegerArgumentType.getInteger(context, "sides"),
                0
        ));
        return Commands.argument("radius", DoubleArgumentType.doubleArg(0.01D)).then(sides);
    }

    private static ArgumentBuilder<CommandSourceStack, ?> star(CommandBuildContext buildContext, boolean loop) {
        var root = Commands.literal("star");
        root.then(centerPositionBranch(buildContext, starTerminal(loop, TargetMode.POSITION)));
        root.then(centerPlayerBranch(buildContext, starTerminal(loop, TargetMode.PLAYER)));
        return root;
    }

    /**
     * The outer radius goes in the radius slot, the inner radius in value1, and tips, limited to
     * 3–64, in intValue1.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> starTerminal(boolean loop, TargetMode targetMode) {
        var tips = Commands.argument("tips", IntegerArgumentType.integer(3, 64));
        addTail(tips, ParticleShapeType.STAR, loop, targetMode, context -> spec(
                context, ParticleShapeType.STAR, targetMode,
                DoubleArgumentType.getDouble(context, "outerRadius"),
                DoubleArgumentType.getDouble(context, "innerRadius"),
                0.0D,
                0.0D,
                0.0D,
                IntegerArgumentType.getInteger(context, "tips"),
                0
        ));
        return Commands.argument("outerRadius", DoubleArgumentType.doubleArg(0.01D))
                .then(Commands.argument("innerRadius", DoubleArgumentType.doubleArg(0.01D)).then(tips));
    }

    /**
     * Trail always uses loop true and PLAYER mode. historyTicks, limited to 1–1200, goes in
     * intValue1, and intValue2 is fixed at 1.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> trail(CommandBuildContext buildContext) {
        var history = Commands.argument("historyTicks", IntegerArgumentType.integer(1, 1200));
        addTail(history, ParticleShapeType.TRAIL, true, TargetMode.PLAYER, context -> spec(
                context,
                ParticleShapeType.TRAIL,
                TargetMode.PLAYER,
                0.0D,
                0.0D,
                0.0D,
                0.0D,
                0.0D,
                IntegerArgumentType.getInteger(context, "historyTicks"),
                1
        ));
        // The node chain is trail, player, particle, centerPlayer, historyTicks, so its context
        // has everything spec and loopDefinition read for PLAYER mode.
        return Commands.literal("trail")
                .then(Commands.literal("player")
                        .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                                .then(Commands.argument("centerPlayer", EntityArgument.player()).then(history))));
    }

    /**
     * The position prefix is pos, particle, center, followed by the shape-specific terminal chain.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> centerPositionBranch(
            CommandBuildContext buildContext,
            ArgumentBuilder<CommandSourceStack, ?> terminal
    ) {
        return Commands.literal("pos")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("center", Vec3Argument.vec3()).then(terminal)));
    }

    /**
     * The player prefix is player, particle, centerPlayer, followed by the terminal chain. It has
     * no anchor argument, so spec always uses the player's body position.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> centerPlayerBranch(
            CommandBuildContext buildContext,
            ArgumentBuilder<CommandSourceStack, ?> terminal
    ) {
        return Commands.literal("player")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("centerPlayer", EntityArgument.player()).then(terminal)));
    }

    /**
     * Gives a terminal three ways to finish the command: stop at the terminal, which uses the
     * default spacing and XZ; add a spacing; or add a spacing and an orientation. The orientation
     * option exists only when the shape supports orientation. Returns the same builder so callers
     * can either chain it or ignore it.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> addTail(
            ArgumentBuilder<CommandSourceStack, ?> terminal,
            ParticleShapeType shape,
            boolean loop,
            TargetMode targetMode,
            SpecFactory specFactory
    ) {
        // defaultSpacing is called inside the lambda, so the configured value is read on each run,
        // not when the tree is registered.
        terminal.executes(context -> execute(
                context, loop, targetMode, specFactory, defaultSpacing(), ParticleOrientation.XZ
        ));
        // An orientation can only be given after an explicit spacing, for example "... 3 0.5
        // look".
        var spacing = Commands.argument("spacing", DoubleArgumentType.doubleArg(0.01D));
        spacing.executes(context -> execute(
                context, loop, targetMode, specFactory,
                DoubleArgumentType.getDouble(context, "spacing"), ParticleOrientation.XZ
        ));
        // Shapes that do not support orientation get no orientation child, so extra words after
        // the spacing are a syntax error.
        if (shape.supportsOrientation()) {
            spacing.then(orientationArgument().executes(context -> execute(
                    context, loop, targetMode, specFactory,
                    DoubleArgumentType.getDouble(context, "spacing"), orientation(context)
            )));
        }
        terminal.then(spacing);
        return terminal;
    }

    /**
     * Shared handler for every non-point shape. It builds the spec, applies orientation, sets the
     * animation phase, validates, and then renders once or registers a loop depending on the flag.
     */
    private static int execute(
            CommandContext<CommandSourceStack> context,
            boolean loop,
            TargetMode targetMode,
            SpecFactory specFactory,
            double spacing,
            ParticleOrientation orientation
    ) throws CommandSyntaxException {
        ParticleShapeSpec rawSpec = specFactory.create(context);
        // The look direction is always passed to withOrientation, whatever orientation was chosen.
        Vec3 lookDirection = lookDirection(context, targetMode);
        ParticleShapeSpec spec = rawSpec.withOrientation(orientation, lookDirection);
        // The period must be positive because Math.floorMod throws on a zero divisor; this check
        // keeps that case away from the division.
        if ((spec.shape() == ParticleShapeType.ORBIT || spec.shape() == ParticleShapeType.PULSE)
                && spec.intValue2() > 0) {
            // Animated shapes start at the phase given by the current game time within their period.
            double phase = (double) Math.floorMod(context.getSource().getLevel().getGameTime(), spec.intValue2())
                    / spec.intValue2();
            // Everything else passes back unchanged, so only the phase differs. For example, game
            // time 250 with period 40 gives floorMod 10, so phase is 10 / 40 = 0.25.
            spec = spec.withResolved(
                    spec.start(),
                    spec.end(),
                    spec.control1(),
                    spec.control2(),
                    spec.lookDirection(),
                    phase,
                    spec.path()
            );
        }
        // Validation runs on the final spec after orientation and phase, and before anything is
        // drawn or registered.
        ParticleShapeService.validate(spec, spacing);
        ParticleOptions particle = ParticleArgument.getParticle(context, "particle");

        // In PLAYER mode the shape renders in the target player's level, and that player is the
        // only target. POSITION and BEZIER use the source's level with an empty target list.
        if (!loop) {
            List<ServerPlayer> targets = targetMode == TargetMode.PLAYER
                    ? List.of(EntityArgument.getPlayer(context, "centerPlayer"))
                    : List.of();
            ServerLevel level = targets.isEmpty()
                    ? context.getSource().getLevel()
                    : targets.get(0).serverLevel();
            return ParticleShapeService.render(context.getSource(), level, spec, particle, spacing, targets);
        }

        // In loop mode nothing is drawn here; the definition goes to ParticleLoopCommand.addLoop,
        // whose return value becomes the command result.
        ParticleLoopDefinition definition = loopDefinition(context, targetMode, particle, spec, spacing);
        return ParticleLoopCommand.addLoop(context, definition);
    }

    /**
     * Point version of execute. It builds a POINT spec from spreads, speed and count, and uses the
     * configured default spacing because point forms have no spacing argument.
     */
    private static int executePoint(
            CommandContext<CommandSourceStack> context,
            boolean loop,
            TargetMode targetMode
    ) throws CommandSyntaxException {
        ServerPlayer player = null;
        // These defaults stay in effect in POSITION mode and are still written into the loop
        // options.
        ParticleAnchor anchor = ParticleAnchor.BODY;
        Vec3 offset = Vec3.ZERO;
        Vec3 center;
        if (targetMode == TargetMode.PLAYER) {
            player = EntityArgument.getPlayer(context, "centerPlayer");
            anchor = anchor(context);
            offset = new Vec3(
                    DoubleArgumentType.getDouble(context, "offsetX"),
                    DoubleArgumentType.getDouble(context, "offsetY"),
                    DoubleArgumentType.getDouble(context, "offsetZ")
            );
            // The center is the anchor position plus the offset. For example, if the anchor
            // position is at y 64 and offsetY is 1.5, the center is at y 65.5.
            center = anchor.position(player).add(offset);
        } else {
            center = Vec3Argument.getVec3(context, "center");
        }

        // All four points are the center. Spreads go in value1 to value3, speed in value4 and
        // count in intValue1.
        ParticleShapeSpec spec = new ParticleShapeSpec(
                ParticleShapeType.POINT,
                center,
                center,
                center,
                center,
                ParticleOrientation.XZ,
                new Vec3(0.0D, 0.0D, 1.0D),
                0.0D,
                DoubleArgumentType.getDouble(context, "spreadX"),
                DoubleArgumentType.getDouble(context, "spreadY"),
                DoubleArgumentType.getDouble(context, "spreadZ"),
                DoubleArgumentType.getDouble(context, "speed"),
                IntegerArgumentType.getInteger(context, "count"),
                0,
                0.0D,
                context.getSource().getServer().getTickCount(),
                List.of()
        );
        ParticleShapeService.validate(spec, defaultSpacing());
        ParticleOptions particle = ParticleArgument.getParticle(context, "particle");

        if (!loop) {
            // player is non-null exactly when the mode is PLAYER, so the level choice and the
            // target list follow the same case split.
            return ParticleShapeService.render(
                    context.getSource(),
                    targetMode == TargetMode.PLAYER ? player.serverLevel() : context.getSource().getLevel(),
                    spec,
                    particle,
                    defaultSpacing(),
                    player == null ? List.of() : List.of(player)
            );
        }

        // The loop options keep spreads, speed and count, with intValue2 zero. In PLAYER mode the
        // definition stores the player's UUID rather than the computed center, so the anchor and
        // offset travel in the options.
        ParticleLoopOptions options = ParticleLoopOptions.defaults()
                .withValues(
                        spec.value1(),
                        spec.value2(),
                        spec.value3(),
                        spec.value4(),
                        spec.intValue1(),
                        0
                )
                .withFirstAnchor(anchor)
                .withFirstOffset(offset);
        // Point loops use radius 0. In position mode the computed center is passed as both start
        // and end.
        ParticleLoopDefinition definition = targetMode == TargetMode.PLAYER
                ? ParticleLoopDefinition.atPlayer(
                loopId(context),
                ParticleShapeType.POINT,
                particle,
                player.getUUID(),
                0.0D,
                defaultSpacing(),
                loopInterval(context, ParticleShapeType.POINT),
                options
        )
                : ParticleLoopDefinition.atPosition(
                loopId(context),
                ParticleShapeType.POINT,
                particle,
                context.getSource().getLevel().dimension(),
                center,
                center,
                0.0D,
                defaultSpacing(),
                loopInterval(context, ParticleShapeType.POINT),
                options
        );
        return ParticleLoopCommand.addLoop(context, definition);
    }

    /**
     * Builds the loop definition for a shape spec. The options carry orientation, look direction,
     * the four values, both int values and the control points, so the loop holds the whole
     * resolved spec apart from its phase.
     */
    private static ParticleLoopDefinition loopDefinition(
            CommandContext<CommandSourceStack> context,
            TargetMode targetMode,
            ParticleOptions particle,
            ParticleShapeSpec spec,
            double spacing
    ) throws CommandSyntaxException {
        ParticleLoopOptions options = ParticleLoopOptions.defaults()
                .withOrientation(spec.orientation(), spec.lookDirection())
                .withValues(spec.value1(), spec.value2(), spec.value3(), spec.value4(), spec.intValue1(), spec.intValue2())
                .withControls(spec.control1(), spec.control2());

        // The interval is checked before the id, so a command with both problems reports the
        // interval error.
        int interval = loopInterval(context, spec.shape());
        String id = loopId(context);
        // PLAYER loops are keyed to the player's UUID. Position loops get start and end, which
        // spec sets to the center and bezier sets to its end points.
        if (targetMode == TargetMode.PLAYER) {
            ServerPlayer player = EntityArgument.getPlayer(context, "centerPlayer");
            return ParticleLoopDefinition.atPlayer(
                    id, spec.shape(), particle, player.getUUID(), spec.radius(), spacing, interval, options
            );
        }

        return ParticleLoopDefinition.atPosition(
                id,
                spec.shape(),
                particle,
                context.getSource().getLevel().dimension(),
                spec.start(),
                spec.end(),
                spec.radius(),
                spacing,
                interval,
                options
        );
    }

    /**
     * The center is the player's BODY anchor position in PLAYER mode and the "center" argument
     * otherwise; it is used for both start and end. Shape forms take no anchor argument, so feet
     * and eyes are not available here.
     */
    private static ParticleShapeSpec spec(
            CommandContext<CommandSourceStack> context,
            ParticleShapeType shape,
            TargetMode targetMode,
            double radius,
            double value1,
            double value2,
            double value3,
            double value4,
            int intValue1,
            int intValue2
    ) throws CommandSyntaxException {
        Vec3 center = targetMode == TargetMode.PLAYER
                ? ParticleAnchor.BODY.position(EntityArgument.getPlayer(context, "centerPlayer"))
                : Vec3Argument.getVec3(context, "center");
        return ParticleShapeSpec.basic(shape, center, center, radius, value1, value2, value3, value4, intValue1, intValue2);
    }

    /**
     * The id is normalized first, so both the validity check and the error message use the
     * normalized form, and the normalized id is what gets stored.
     */
    private static String loopId(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String id = ParticleLoopData.normalizeId(StringArgumentType.getString(context, "id"));
        if (!ParticleLoopData.isValidId(id)) {
            throw INVALID_LOOP_ID.create(id);
        }
        return id;
    }

    /**
     * Accepts an interval from the shape's configured minimum up to the configured maximum, both
     * ends inclusive. For example, with a minimum of 5, an interval of 2 throws INVALID_INTERVAL
     * even though Brigadier accepted it.
     */
    private static int loopInterval(CommandContext<CommandSourceStack> context, ParticleShapeType shape)
            throws CommandSyntaxException {
        int interval = IntegerArgumentType.getInteger(context, "intervalTicks");
        if (interval < ParticleShapeConfig.minimumLoopInterval(shape)
                || interval > ParticleShapeConfig.MAXIMUM_LOOP_INTERVAL_TICKS.get()) {
            throw INVALID_INTERVAL.create(interval);
        }
        return interval;
    }

    /**
     * The suggestions do not restrict input; orientation parses the word when the command runs.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> orientationArgument() {
        return Commands.argument("orientation", StringArgumentType.word())
                .suggests((context, builder) -> {
                    builder.suggest("xz");
                    builder.suggest("xy");
                    builder.suggest("yz");
                    builder.suggest("look");
                    return builder.buildFuture();
                });
    }

    private static ArgumentBuilder<CommandSourceStack, ?> anchorArgument() {
        return Commands.argument("anchor", StringArgumentType.word())
                .suggests((context, builder) -> {
                    builder.suggest("feet");
                    builder.suggest("body");
                    builder.suggest("eyes");
                    return builder.buildFuture();
                });
    }

    /**
     * ParticleOrientation.parse returning null for an unknown word is turned into
     * INVALID_ORIENTATION.
     */
    private static ParticleOrientation orientation(CommandContext<CommandSourceStack> context)
            throws CommandSyntaxException {
        String value = StringArgumentType.getString(context, "orientation");
        ParticleOrientation orientation = ParticleOrientation.parse(value);
        if (orientation == null) {
            throw INVALID_ORIENTATION.create(value);
        }
        return orientation;
    }

    /**
     * Same pattern as orientation: an unknown anchor word becomes INVALID_ANCHOR.
     */
    private static ParticleAnchor anchor(CommandContext<CommandSourceStack> context)
            throws CommandSyntaxException {
        String value = StringArgumentType.getString(context, "anchor");
        ParticleAnchor anchor = ParticleAnchor.parse(value);
        if (anchor == null) {
            throw INVALID_ANCHOR.create(value);
        }
        return anchor;
    }

    /**
     * PLAYER mode uses the target player's look vector. The other modes use the look of the entity
     * that ran the command, or +Z when the source has no entity, such as the server console.
     */
    private static Vec3 lookDirection(CommandContext<CommandSourceStack> context, TargetMode targetMode)
            throws CommandSyntaxException {
        if (targetMode == TargetMode.PLAYER) {
            return EntityArgument.getPlayer(context, "centerPlayer").getLookAngle();
        }
        return context.getSource().getEntity() == null
                ? new Vec3(0.0D, 0.0D, 1.0D)
                : context.getSource().getEntity().getLookAngle();
    }

    /**
     * Reads the spacing from ParticleShapeConfig on every call; it is used whenever no spacing
     * argument was given.
     */
    private static double defaultSpacing() {
        return ParticleShapeConfig.defaultSpacing();
    }

    /**
     * Own interface so that spec-building lambdas can throw CommandSyntaxException from argument
     * getters and validation, which standard java.util.function types do not allow.
     */
    @FunctionalInterface
    private interface SpecFactory {
        ParticleShapeSpec create(CommandContext<CommandSourceStack> context) throws CommandSyntaxException;
    }

    /**
     * POSITION reads "center" and PLAYER reads "centerPlayer". BEZIER reads neither, and execute
     * and lookDirection handle it the same way as POSITION.
     */
    private enum TargetMode {
        POSITION,
        PLAYER,
        BEZIER
    }
}
