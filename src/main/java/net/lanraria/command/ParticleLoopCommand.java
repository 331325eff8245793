/*
 * Builds and runs the admin command tree for named, repeating particle loops under /lanraria
 * particles loop. The create, edit, clone and start paths each check their input against
 * ParticleShapeConfig limits before any stored loop is changed; only then is the shared
 * ParticleLoopData store updated. Each change that affects scheduling is followed by a call to
 * ParticleLoopManager. markDue is called when a loop should fire, and cancel or cancelAll when it
 * should not. Edit commands share one path: look up the loop by its normalized id, build a changed
 * copy, validate it, replace it in the store, reset its schedule, then report the change. Every
 * executor returns 1 on success, except list and clear, which return counts.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ParticleArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.lanraria.config.ParticleShapeConfig;
import net.lanraria.particle.ParticleShapeService;
import net.lanraria.particle.ParticleShapeType;
import net.lanraria.particle.loop.ParticleLoopData;
import net.lanraria.particle.loop.ParticleLoopDefinition;
import net.lanraria.particle.loop.ParticleLoopManager;
import net.lanraria.particle.loop.ParticleLoopOptions;
import net.lanraria.particle.loop.ParticleLoopTargetType;

public final class ParticleLoopCommand {
    /**
     * Number of loops shown on each page of the list subcommand. list uses it for the page count
     * and slice bounds.
     */
    private static final int LIST_PAGE_SIZE = 8;
    /**
     * Error for an id that fails ParticleLoopData.isValidId. The rejected id is passed into the
     * translated message.
     */
    private static final DynamicCommandExceptionType INVALID_ID =
        new DynamicCommandExceptionType(id -> Component.translatable("lanraria.particles.loop.error.invalid_id", id));
    /**
     * Raised when a create or clone would reuse an id that is already stored. addLoop also raises
     * it when the store's add call refuses the definition.
     */
    private static final DynamicCommandExceptionType LOOP_EXISTS =
        new DynamicCommandExceptionType(id -> Component.translatable("lanraria.particles.loop.error.exists", id));
    private static final DynamicCommandExceptionType LOOP_NOT_FOUND =
        new DynamicCommandExceptionType(id -> Component.translatable("lanraria.particles.loop.error.not_found", id));
    /**
     * Raised when the total number of stored loops has reached the MAXIMUM_LOOPS config value.
     */
    private static final SimpleCommandExceptionType LOOP_LIMIT =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.limit"));
    /**
     * Raised when starting, creating or cloning a loop while the active count is at the
     * MAXIMUM_ACTIVE_LOOPS config value.
     */
    private static final SimpleCommandExceptionType ACTIVE_LIMIT =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.active_limit"));
    /**
     * Raised when an interval falls outside the per-shape minimum or the configured maximum. Both
     * create and stored-definition checks use it.
     */
    private static final SimpleCommandExceptionType INVALID_INTERVAL =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.interval"));
    /**
     * Raised by the player-to-player line builder when both player arguments resolve to the same
     * player.
     */
    private static final SimpleCommandExceptionType SAME_PLAYER =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.same_player"));
    private static final SimpleCommandExceptionType RADIUS_UNSUPPORTED =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.radius_unsupported"));
    private static final SimpleCommandExceptionType PLAYER_TARGET_REQUIRED =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.player_target_required"));
    /**
     * Catch-all error for edits that do not fit the loop's shape or target, an unparseable anchor
     * or orientation, or an offset beyond ±4096.
     */
    private static final SimpleCommandExceptionType EDIT_UNSUPPORTED =
        new SimpleCommandExceptionType(Component.translatable("lanraria.particles.loop.error.edit_unsupported"));

    private ParticleLoopCommand() {
    }

    /**
     * Attaches every loop subcommand to a single "loop" literal and registers it under /lanraria
     * particles. The permission check is placed on the /lanraria root, so every subcommand needs
     * permission level 2. The id argument is built fresh by idArgument for each subcommand,
     * because a Brigadier node can only have one parent.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        LiteralArgumentBuilder<CommandSourceStack> loop = Commands.literal("loop");
        loop.then(createTree(buildContext));
        loop.then(editTree(buildContext));
        loop.then(Commands.literal("start")
            .then(idArgument().executes(context -> setActive(context, true))));
        loop.then(Commands.literal("stop")
            .then(idArgument().executes(context -> setActive(context, false))));
        loop.then(Commands.literal("remove")
            .then(idArgument().executes(ParticleLoopCommand::remove)));
        loop.then(Commands.literal("info")
            .then(idArgument().executes(ParticleLoopCommand::info)));
        // The clone source suggests the ids already stored on the server. The new id takes any
        // word and is validated later in cloneLoop. Adding the trailing "active" literal starts
        // the copy at once.
        loop.then(Commands.literal("clone")
            .then(Commands.argument("sourceId", StringArgumentType.word())
                .suggests((context, builder) -> SharedSuggestionProvider.suggest(
                    ParticleLoopData.get(context.getSource().getServer()).ids(),
                    builder
                ))
                .then(Commands.argument("newId", StringArgumentType.word())
                    .executes(context -> cloneLoop(context, false))
                    .then(Commands.literal("active")
                        .executes(context -> cloneLoop(context, true))))));
        // Without an argument the first page is shown. The page argument's minimum of 1 means list
        // never sees zero or a negative page.
        loop.then(Commands.literal("list")
            .executes(context -> list(context.getSource(), 1))
            .then(Commands.argument("page", IntegerArgumentType.integer(1))
                .executes(context -> list(
                    context.getSource(),
                    IntegerArgumentType.getInteger(context, "page")
                ))));
        // The extra "confirm" literal means a bare "clear" cannot run; it has no executor and
        // fails to parse as a full command.
        loop.then(Commands.literal("clear")
            .then(Commands.literal("confirm")
                .executes(ParticleLoopCommand::clear)));

        dispatcher.register(Commands.literal("lanraria")
            .requires(source -> source.hasPermission(2))
            .then(Commands.literal("particles").then(loop)));
    }

    /**
     * The create path reads id, then intervalTicks, then a shape branch. The integer minimum of 1
     * only blocks non-positive values. The real interval range is checked against config in
     * validatedInterval.
     */
    private static com.mojang.brigadier.builder.ArgumentBuilder<CommandSourceStack, ?> createTree(CommandBuildContext buildContext) {
        return Commands.literal("create")
            .then(Commands.argument("id", StringArgumentType.word())
                .then(Commands.argument("intervalTicks", IntegerArgumentType.integer(1))
                    .then(radialCreateTree("circle", ParticleShapeType.CIRCLE, buildContext))
                    .then(radialCreateTree("sphere", ParticleShapeType.SPHERE, buildContext))
                    .then(lineCreateTree(buildContext))));
    }

    /**
     * Every edit branch hangs off one id argument. Each leaf has its own executor, which checks
     * whether the edit fits the stored loop's shape or target type. Numeric minimums such as 0.01
     * for sizes, or 3 to 64 for sides and tips, are enforced by the argument types during parsing,
     * before any executor runs.
     */
    private static com.mojang.brigadier.builder.ArgumentBuilder<CommandSourceStack, ?> editTree(CommandBuildContext buildContext) {
        return Commands.literal("edit")
            .then(idArgument()
                .then(Commands.literal("spacing")
                    .then(Commands.argument("newSpacing", DoubleArgumentType.doubleArg(0.01))
                        .executes(ParticleLoopCommand::editSpacing)))
                .then(Commands.literal("radius")
                    .then(Commands.argument("newRadius", DoubleArgumentType.doubleArg(0.01))
                        .executes(ParticleLoopCommand::editRadius)))
                .then(Commands.literal("particle")
                    .then(Commands.argument("newParticle", ParticleArgument.particle(buildContext))
                        .executes(ParticleLoopCommand::editParticle)))
                .then(Commands.literal("interval")
                    .then(Commands.argument("newInterval", IntegerArgumentType.integer(1))
                        .executes(ParticleLoopCommand::editInterval)))
                .then(Commands.literal("position")
                    .then(Commands.argument("newPosition", Vec3Argument.vec3())
                        .executes(ParticleLoopCommand::editPosition)))
                .then(Commands.literal("target")
                    .then(Commands.argument("newPlayer", EntityArgument.player())
                        .executes(ParticleLoopCommand::editTarget)))
                .then(Commands.literal("anchor")
                    .then(Commands.argument("newAnchor", StringArgumentType.word())
                        .suggests((context, builder) -> {
                            // These suggestions only help tab completion. Whatever word is typed
                            // still goes through ParticleAnchor.parse in editAnchor.
                            builder.suggest("feet");
                            builder.suggest("body");
                            builder.suggest("eyes");
                            return builder.buildFuture();
                        })
                        .executes(ParticleLoopCommand::editAnchor)))
                .then(Commands.literal("offset")
                    .then(Commands.argument("offsetX", DoubleArgumentType.doubleArg())
                        .then(Commands.argument("offsetY", DoubleArgumentType.doubleArg())
                            .then(Commands.argument("offsetZ", DoubleArgumentType.doubleArg())
                                .executes(ParticleLoopCommand::editOffset)))))
                .then(Commands.literal("orientation")
                    .then(Commands.argument("newOrientation", StringArgumentType.word())
                        .suggests((context, builder) -> {
                            // As with anchors, these are completion hints only.
                            // ParticleOrientation.parse decides which words are accepted.
                            builder.suggest("xz");
                            builder.suggest("xy");
                            builder.suggest("yz");
                            builder.suggest("look");
                            return builder.buildFuture();
                        })
                        .executes(ParticleLoopCommand::editOrientation)))
                .then(Commands.literal("rotation")
                    .then(Commands.argument("degrees", DoubleArgumentType.doubleArg())
                        .executes(ParticleLoopCommand::editRotation)))
                .then(Commands.literal("height")
                    .then(Commands.argument("newHeight", DoubleArgumentType.doubleArg(0.01))
                        .executes(ParticleLoopCommand::editHeight)))
                .then(Commands.literal("turns")
                    .then(Commands.argument("newTurns", DoubleArgumentType.doubleArg())
                        .executes(ParticleLoopCommand::editTurns)))
                .then(Commands.literal("period")
                    .then(Commands.argument("newPeriod", IntegerArgumentType.integer(1))
                        .executes(ParticleLoopCommand::editPeriod)))
                .then(Commands.literal("history")
                    .then(Commands.argument("newHistory", IntegerArgumentType.integer(1, 1200))
                        .executes(ParticleLoopCommand::editHistory)))
                .then(Commands.literal("size")
                    .then(Commands.argument("width", DoubleArgumentType.doubleArg(0.01))
                        .then(Commands.argument("height", DoubleArgumentType.doubleArg(0.01))
                            .then(Commands.argument("depth", DoubleArgumentType.doubleArg(0.01))
                                .executes(ParticleLoopCommand::editSize)))))
                .then(Commands.literal("angles")
                    .then(Commands.argument("startDegrees", DoubleArgumentType.doubleArg())
                        .then(Commands.argument("sweepDegrees", DoubleArgumentType.doubleArg())
                            .executes(ParticleLoopCommand::editAngles))))
                .then(Commands.literal("sides")
                    .then(Commands.argument("newSides", IntegerArgumentType.integer(3, 64))
                        .executes(ParticleLoopCommand::editSides)))
                .then(Commands.literal("tips")
                    .then(Commands.argument("newTips", IntegerArgumentType.integer(3, 64))
                        .executes(ParticleLoopCommand::editTips)))
                .then(Commands.literal("range")
                    .then(Commands.argument("minimumRadius", DoubleArgumentType.doubleArg(0.01))
                        .then(Commands.argument("maximumRadius", DoubleArgumentType.doubleArg(0.01))
                            .executes(ParticleLoopCommand::editRange)))));
    }

    /**
     * Shared builder for the circle and sphere branches. The shape argument is captured by the
     * lambdas, so one tree layout serves both shapes. Each branch accepts an optional spacing;
     * when it is omitted, the configured default spacing is used.
     */
    private static com.mojang.brigadier.builder.ArgumentBuilder<CommandSourceStack, ?> radialCreateTree(
        String name,
        ParticleShapeType shape,
        CommandBuildContext buildContext
    ) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(name);
        // The "pos" form anchors the shape to fixed coordinates in the executing source's
        // dimension. The "player" form follows a player, whose UUID is stored.
        root.then(Commands.literal("pos")
            .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                .then(Commands.argument("center", Vec3Argument.vec3())
                    .then(Commands.argument("radius", DoubleArgumentType.doubleArg(0.01))
                        .executes(context -> createRadialAtPosition(context, shape, defaultSpacing()))
                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(0.01))
                            .executes(context -> createRadialAtPosition(
                                context,
                                shape,
                                DoubleArgumentType.getDouble(context, "spacing")
                            )))))));
        root.then(Commands.literal("player")
            .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                .then(Commands.argument("centerPlayer", EntityArgument.player())
                    .then(Commands.argument("radius", DoubleArgumentType.doubleArg(0.01))
                        .executes(context -> createRadialAtPlayer(context, shape, defaultSpacing()))
                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(0.01))
                            .executes(context -> createRadialAtPlayer(
                                context,
                                shape,
                                DoubleArgumentType.getDouble(context, "spacing")
                            )))))));
        return root;
    }

    /**
     * Line branches: "pos" draws between two fixed points, and "players" draws between two live
     * players. As with the radial shapes, a trailing spacing argument is optional.
     */
    private static com.mojang.brigadier.builder.ArgumentBuilder<CommandSourceStack, ?> lineCreateTree(CommandBuildContext buildContext) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("line");
        root.then(Commands.literal("pos")
            .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                .then(Commands.argument("start", Vec3Argument.vec3())
                    .then(Commands.argument("end", Vec3Argument.vec3())
                        .executes(context -> createLineAtPositions(context, defaultSpacing()))
                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(0.01))
                            .executes(context -> createLineAtPositions(
                                context,
                                DoubleArgumentType.getDouble(context, "spacing")
                            )))))));
        root.then(Commands.literal("players")
            .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                .then(Commands.argument("fromPlayer", EntityArgument.player())
                    .then(Commands.argument("toPlayer", EntityArgument.player())
                        .executes(context -> createLineBetweenPlayers(context, defaultSpacing()))
                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(0.01))
                            .executes(context -> createLineBetweenPlayers(
                                context,
                                DoubleArgumentType.getDouble(context, "spacing")
                            )))))));
        return root;
    }

    /**
     * Id argument whose suggestions list the ids currently in the server's ParticleLoopData. Each
     * call returns a new node, so it can be attached under several literals.
     */
    private static com.mojang.brigadier.builder.ArgumentBuilder<CommandSourceStack, ?> idArgument() {
        return Commands.argument("id", StringArgumentType.word())
            .suggests((context, builder) -> SharedSuggestionProvider.suggest(
                ParticleLoopData.get(context.getSource().getServer()).ids(),
                builder
            ));
    }

    /**
     * Fixed-position circle or sphere. Geometry is validated before the definition is built, so a
     * bad radius or spacing fails before the id or interval is examined.
     */
    private static int createRadialAtPosition(
        CommandContext<CommandSourceStack> context,
        ParticleShapeType shape,
        double spacing
    ) throws CommandSyntaxException {
        Vec3 center = Vec3Argument.getVec3(context, "center");
        double radius = DoubleArgumentType.getDouble(context, "radius");
        ParticleShapeService.validate(shape, center, center, radius, spacing);
        // Java evaluates arguments left to right, so validatedId runs before validatedInterval. An
        // invalid id is therefore reported ahead of a bad interval. The center is passed as both
        // start and end, since radial shapes have a single anchor point.
        return addLoop(context, ParticleLoopDefinition.atPosition(
            validatedId(context),
            shape,
            particle(context),
            context.getSource().getLevel().dimension(),
            center,
            center,
            radius,
            spacing,
            validatedInterval(context, shape)
        ));
    }

    /**
     * Player-centered circle or sphere. Only the player's UUID and the shape parameters are
     * stored.
     */
    private static int createRadialAtPlayer(
        CommandContext<CommandSourceStack> context,
        ParticleShapeType shape,
        double spacing
    ) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(context, "centerPlayer");
        double radius = DoubleArgumentType.getDouble(context, "radius");
        // Geometry is checked at the player's current body center. This is only a validation
        // sample; the stored definition keeps no position.
        Vec3 center = bodyCenter(player);
        ParticleShapeService.validate(shape, center, center, radius, spacing);
        return addLoop(context, ParticleLoopDefinition.atPlayer(
            validatedId(context),
            shape,
            particle(context),
            player.getUUID(),
            radius,
            spacing,
            validatedInterval(context, shape)
        ));
    }

    /**
     * Fixed line between two coordinates. A radius of 0.0 is passed because a line has none.
     */
    private static int createLineAtPositions(CommandContext<CommandSourceStack> context, double spacing)
        throws CommandSyntaxException {
        Vec3 start = Vec3Argument.getVec3(context, "start");
        Vec3 end = Vec3Argument.getVec3(context, "end");
        ParticleShapeService.validate(ParticleShapeType.LINE, start, end, 0.0, spacing);
        return addLoop(context, ParticleLoopDefinition.atPosition(
            validatedId(context),
            ParticleShapeType.LINE,
            particle(context),
            context.getSource().getLevel().dimension(),
            start,
            end,
            0.0,
            spacing,
            validatedInterval(context, ParticleShapeType.LINE)
        ));
    }

    /**
     * Line whose two endpoints follow two players. Its length changes as they move, so the spacing
     * is validated on a sample line rather than on their current distance.
     */
    private static int createLineBetweenPlayers(CommandContext<CommandSourceStack> context, double spacing)
        throws CommandSyntaxException {
        ServerPlayer firstPlayer = EntityArgument.getPlayer(context, "fromPlayer");
        ServerPlayer secondPlayer = EntityArgument.getPlayer(context, "toPlayer");
        // Reference comparison of the two resolved player objects. Naming the same player twice
        // would give a line of zero length.
        if (firstPlayer == secondPlayer) {
            throw SAME_PLAYER.create();
        }
        validateDynamicLineSpacing(spacing);
        return addLoop(context, ParticleLoopDefinition.betweenPlayers(
            validatedId(context),
            particle(context),
            firstPlayer.getUUID(),
            secondPlayer.getUUID(),
            spacing,
            validatedInterval(context, ParticleShapeType.LINE)
        ));
    }

    /**
     * Common final step for all create paths. The existence and limit checks run before data.add,
     * so a failure leaves the store untouched. The active limit is checked even though this method
     * does not read the new definition's active flag. Package-private, so other classes in this
     * package can add a built definition through the same checks.
     */
    static int addLoop(CommandContext<CommandSourceStack> context, ParticleLoopDefinition definition)
        throws CommandSyntaxException {
        ParticleLoopData data = ParticleLoopData.get(context.getSource().getServer());
        if (data.get(definition.id()) != null) {
            throw LOOP_EXISTS.create(definition.id());
        }
        if (data.size() >= ParticleShapeConfig.MAXIMUM_LOOPS.get()) {
            throw LOOP_LIMIT.create();
        }
        if (data.activeCount() >= ParticleShapeConfig.MAXIMUM_ACTIVE_LOOPS.get()) {
            throw ACTIVE_LIMIT.create();
        }
        // Second guard on the id. If the store's add call returns false, it is reported the same
        // way as the earlier lookup hit.
        if (!data.add(definition)) {
            throw LOOP_EXISTS.create(definition.id());
        }
        // Only after the loop is stored is it marked due, so the manager is never told about an id
        // that is missing from the store.
        ParticleLoopManager.markDue(context.getSource().getServer(), definition.id());
        // The true flag lets the success feedback be broadcast to other operators and logged. The
        // message includes the new id and its interval in ticks.
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.created",
            definition.id(),
            definition.intervalTicks()
        ), true);
        return 1;
    }

    /**
     * Starts or stops a stored loop. Asking for the state it already has is not an error: it sends
     * a non-broadcast notice and returns 1 without touching the store or the manager.
     */
    private static int setActive(CommandContext<CommandSourceStack> context, boolean active)
        throws CommandSyntaxException {
        String id = normalizedArgumentId(context);
        ParticleLoopData data = ParticleLoopData.get(context.getSource().getServer());
        ParticleLoopDefinition current = data.get(id);
        if (current == null) {
            throw LOOP_NOT_FOUND.create(id);
        }
        if (current.active() == active) {
            context.getSource().sendSuccess(() -> Component.translatable(
                active ? "lanraria.particles.loop.already_active" : "lanraria.particles.loop.already_stopped",
                id
            ), false);
            return 1;
        }
        // The active limit applies only when starting, because stopping can only lower the count.
        if (active && data.activeCount() >= ParticleShapeConfig.MAXIMUM_ACTIVE_LOOPS.get()) {
            throw ACTIVE_LIMIT.create();
        }
        if (active) {
            // A loop being started is re-checked against the current config limits, in case it no
            // longer fits them. This happens before setActive, so a failure leaves it stopped.
            validateStoredDefinition(current);
        }
        // Starting marks the loop due so the manager runs it; stopping cancels any pending run for
        // that id.
        data.setActive(id, active);
        if (active) {
            ParticleLoopManager.markDue(context.getSource().getServer(), id);
        } else {
            ParticleLoopManager.cancel(context.getSource().getServer(), id);
        }
        context.getSource().sendSuccess(() -> Component.translatable(
            active ? "lanraria.particles.loop.started" : "lanraria.particles.loop.stopped",
            id
        ), true);
        return 1;
    }

    /**
     * Spacing is valid on every shape, so there is no shape guard here. The updated copy is
     * validated as a whole and then swapped in through applyEdit.
     */
    private static int editSpacing(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        ParticleLoopDefinition updated = current.withSpacing(DoubleArgumentType.getDouble(context, "newSpacing"));
        validateStoredDefinition(updated);
        applyEdit(context, updated);
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.updated.spacing",
            updated.id(),
            updated.spacing()
        ), true);
        return 1;
    }

    /**
     * Radius edits are allowed for radial shapes and for BOX; every other shape gets
     * RADIUS_UNSUPPORTED. For BOX, the radius field holds the width, as editSize shows.
     */
    private static int editRadius(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (!current.shape().isRadial() && current.shape() != ParticleShapeType.BOX) {
            throw RADIUS_UNSUPPORTED.create();
        }
        ParticleLoopDefinition updated = current.withRadius(DoubleArgumentType.getDouble(context, "newRadius"));
        validateStoredDefinition(updated);
        applyEdit(context, updated);
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.updated.radius",
            updated.id(),
            updated.radius()
        ), true);
        return 1;
    }

    /**
     * The confirmation message names the new particle by its registry key. For example, the flame
     * particle prints as "minecraft:flame".
     */
    private static int editParticle(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        ParticleLoopDefinition updated = current.withParticle(ParticleArgument.getParticle(context, "newParticle"));
        validateStoredDefinition(updated);
        applyEdit(context, updated);
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.updated.particle",
            updated.id(),
            net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(updated.particle().getType()).toString()
        ), true);
        return 1;
    }

    /**
     * The interval's upper and lower bounds are checked by validateStoredDefinition inside
     * applyGenericEdit. The argument's minimum of 1 is only a first filter.
     */
    private static int editInterval(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        ParticleLoopDefinition updated = current.withInterval(IntegerArgumentType.getInteger(context, "newInterval"));
        return applyGenericEdit(context, updated, "interval", updated.intervalTicks());
    }

    /**
     * Trail and line-based shapes cannot be moved to a single fixed point, so they are rejected.
     */
    private static int editPosition(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() == ParticleShapeType.TRAIL
            || current.shape() == ParticleShapeType.LINE
            || current.shape() == ParticleShapeType.BEZIER) {
            throw EDIT_UNSUPPORTED.create();
        }
        Vec3 position = Vec3Argument.getVec3(context, "newPosition");
        // Start and end are both set to the new point. The dimension is taken from the executing
        // source's level, so moving a loop can also move it into the executor's dimension.
        ParticleLoopDefinition updated = current.withFixedPosition(
            context.getSource().getLevel().dimension(),
            position,
            position
        );
        return applyGenericEdit(context, updated, "position", formatVec(position));
    }

    /**
     * Line and Bezier loops are rejected. Their two endpoints do not map onto a single target
     * player.
     */
    private static int editTarget(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() == ParticleShapeType.LINE || current.shape() == ParticleShapeType.BEZIER) {
            throw EDIT_UNSUPPORTED.create();
        }
        ServerPlayer player = EntityArgument.getPlayer(context, "newPlayer");
        ParticleLoopDefinition updated = current.withPlayer(player.getUUID());
        // The reported value is the player's profile name, while the stored target is their UUID.
        return applyGenericEdit(context, updated, "target", player.getGameProfile().getName());
    }

    /**
     * Anchor edits only make sense for a loop that follows one player. For other target types,
     * PLAYER_TARGET_REQUIRED is raised before the word is parsed.
     */
    private static int editAnchor(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.targetType() != ParticleLoopTargetType.PLAYER) {
            throw PLAYER_TARGET_REQUIRED.create();
        }
        String value = StringArgumentType.getString(context, "newAnchor");
        net.lanraria.particle.ParticleAnchor anchor = net.lanraria.particle.ParticleAnchor.parse(value);
        // parse returns null for a word it does not recognize, which is reported as an unsupported
        // edit.
        if (anchor == null) {
            throw EDIT_UNSUPPORTED.create();
        }
        // Only the first anchor in the options is changed; all other option fields are carried
        // over.
        ParticleLoopDefinition updated = current.withOptions(current.options().withFirstAnchor(anchor));
        return applyGenericEdit(context, updated, "anchor", anchor.name().toLowerCase(Locale.ROOT));
    }

    /**
     * Offsets are relative to the followed player, so only PLAYER-target loops accept them.
     */
    private static int editOffset(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.targetType() != ParticleLoopTargetType.PLAYER) {
            throw PLAYER_TARGET_REQUIRED.create();
        }
        Vec3 offset = new Vec3(
            DoubleArgumentType.getDouble(context, "offsetX"),
            DoubleArgumentType.getDouble(context, "offsetY"),
            DoubleArgumentType.getDouble(context, "offsetZ")
        );
        // Each axis is limited to ±4096 separately. For example, (5000, 0, 0) fails on x alone,
        // while (4096, -4096, 4096) is accepted.
        if (Math.abs(offset.x) > 4096.0 || Math.abs(offset.y) > 4096.0 || Math.abs(offset.z) > 4096.0) {
            throw EDIT_UNSUPPORTED.create();
        }
        ParticleLoopDefinition updated = current.withOptions(current.options().withFirstOffset(offset));
        return applyGenericEdit(context, updated, "offset", formatVec(offset));
    }

    /**
     * Only shapes whose type reports supportsOrientation can take an orientation. The word is
     * parsed after that check.
     */
    private static int editOrientation(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (!current.shape().supportsOrientation()) {
            throw EDIT_UNSUPPORTED.create();
        }
        String value = StringArgumentType.getString(context, "newOrientation");
        net.lanraria.particle.ParticleOrientation orientation =
            net.lanraria.particle.ParticleOrientation.parse(value);
        if (orientation == null) {
            throw EDIT_UNSUPPORTED.create();
        }
        // For "look", the executing entity's current look vector is captured. A source without an
        // entity, such as the console, keeps the stored look direction. Every other orientation
        // also keeps the stored direction.
        Vec3 direction = orientation == net.lanraria.particle.ParticleOrientation.LOOK
            && context.getSource().getEntity() != null
            ? context.getSource().getEntity().getLookAngle()
            : current.options().lookDirection();
        ParticleLoopDefinition updated = current.withOptions(current.options().withOrientation(orientation, direction));
        // The message echoes the word as typed, lowercased, rather than the parsed enum name.
        return applyGenericEdit(context, updated, "orientation", value.toLowerCase(Locale.ROOT));
    }

    /**
     * Rotation in degrees is stored in the options' third value slot and shares the orientation
     * guard. Any double is accepted by the argument.
     */
    private static int editRotation(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (!current.shape().supportsOrientation()) {
            throw EDIT_UNSUPPORTED.create();
        }
        double rotation = DoubleArgumentType.getDouble(context, "degrees");
        ParticleLoopDefinition updated = withValues(current, null, null, rotation, null, null, null);
        return applyGenericEdit(context, updated, "rotation", rotation);
    }

    /**
     * Height lives in the first value slot and applies only to cylinders, cones and helices.
     */
    private static int editHeight(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.CYLINDER
            && current.shape() != ParticleShapeType.CONE
            && current.shape() != ParticleShapeType.HELIX) {
            throw EDIT_UNSUPPORTED.create();
        }
        double height = DoubleArgumentType.getDouble(context, "newHeight");
        return applyGenericEdit(context, withValues(current, height, null, null, null, null, null), "height", height);
    }

    /**
     * Turns are stored in the second value slot and apply to helices only. The argument has no
     * lower bound, so validation is left to validateStoredDefinition.
     */
    private static int editTurns(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.HELIX) {
            throw EDIT_UNSUPPORTED.create();
        }
        double turns = DoubleArgumentType.getDouble(context, "newTurns");
        return applyGenericEdit(context, withValues(current, null, turns, null, null, null, null), "turns", turns);
    }

    /**
     * Period is stored in the second integer slot and applies to ORBIT and PULSE loops.
     */
    private static int editPeriod(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.ORBIT && current.shape() != ParticleShapeType.PULSE) {
            throw EDIT_UNSUPPORTED.create();
        }
        int period = IntegerArgumentType.getInteger(context, "newPeriod");
        return applyGenericEdit(context, withValues(current, null, null, null, null, null, period), "period", period);
    }

    /**
     * Trail history length goes into the first integer slot. The argument itself bounds it to 1
     * through 1200.
     */
    private static int editHistory(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.TRAIL) {
            throw EDIT_UNSUPPORTED.create();
        }
        int history = IntegerArgumentType.getInteger(context, "newHistory");
        return applyGenericEdit(context, withValues(current, null, null, null, null, history, null), "history", history);
    }

    /**
     * A box reuses the radius field for width, the first value slot for height and the second for
     * depth. The other four option slots are copied unchanged.
     */
    private static int editSize(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.BOX) {
            throw EDIT_UNSUPPORTED.create();
        }
        double width = DoubleArgumentType.getDouble(context, "width");
        double height = DoubleArgumentType.getDouble(context, "height");
        double depth = DoubleArgumentType.getDouble(context, "depth");
        ParticleLoopDefinition updated = current.withRadius(width).withOptions(
            current.options().withValues(height, depth, current.options().value3(), current.options().value4(),
                current.options().intValue1(), current.options().intValue2())
        );
        // The values are doubles, so the message reads like "2.0x3.0x4.0" for a 2 by 3 by 4 box.
        return applyGenericEdit(context, updated, "size", width + "x" + height + "x" + depth);
    }

    /**
     * Arcs keep the start angle in the first value slot and the sweep in the second, both in
     * degrees. The message joins them as "start/sweep", e.g. "0.0/90.0".
     */
    private static int editAngles(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.ARC) {
            throw EDIT_UNSUPPORTED.create();
        }
        double start = DoubleArgumentType.getDouble(context, "startDegrees");
        double sweep = DoubleArgumentType.getDouble(context, "sweepDegrees");
        ParticleLoopDefinition updated = withValues(current, start, sweep, null, null, null, null);
        return applyGenericEdit(context, updated, "angles", start + "/" + sweep);
    }

    /**
     * Polygon side count goes into the first integer slot. The same slot holds star tips and trail
     * history, each under its own shape guard.
     */
    private static int editSides(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.POLYGON) {
            throw EDIT_UNSUPPORTED.create();
        }
        int sides = IntegerArgumentType.getInteger(context, "newSides");
        return applyGenericEdit(context, withValues(current, null, null, null, null, sides, null), "sides", sides);
    }

    private static int editTips(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.STAR) {
            throw EDIT_UNSUPPORTED.create();
        }
        int tips = IntegerArgumentType.getInteger(context, "newTips");
        return applyGenericEdit(context, withValues(current, null, null, null, null, tips, null), "tips", tips);
    }

    /**
     * A pulse keeps its minimum radius in the radius field and its maximum in the first value
     * slot. The message shows them as "minimum-maximum", e.g. "1.0-4.0".
     */
    private static int editRange(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition current = getLoop(context);
        if (current.shape() != ParticleShapeType.PULSE) {
            throw EDIT_UNSUPPORTED.create();
        }
        double minimum = DoubleArgumentType.getDouble(context, "minimumRadius");
        double maximum = DoubleArgumentType.getDouble(context, "maximumRadius");
        ParticleLoopDefinition updated = current.withRadius(minimum).withOptions(
            current.options().withValues(maximum, current.options().value2(), current.options().value3(),
                current.options().value4(), current.options().intValue1(), current.options().intValue2())
        );
        return applyGenericEdit(context, updated, "range", minimum + "-" + maximum);
    }

    /**
     * Overwrites only the option slots given a non-null value and copies the rest from the current
     * options. The boxed Double and Integer parameters exist so that null can mean "keep". For
     * example, withValues(current, 2.0, null, null, null, null, null) changes only value1.
     */
    private static ParticleLoopDefinition withValues(
        ParticleLoopDefinition current,
        Double value1,
        Double value2,
        Double value3,
        Double value4,
        Integer intValue1,
        Integer intValue2
    ) {
        ParticleLoopOptions options = current.options();
        return current.withOptions(options.withValues(
            value1 == null ? options.value1() : value1,
            value2 == null ? options.value2() : value2,
            value3 == null ? options.value3() : value3,
            value4 == null ? options.value4() : value4,
            intValue1 == null ? options.intValue1() : intValue1,
            intValue2 == null ? options.intValue2() : intValue2
        ));
    }

    /**
     * Shared tail for most edits: validate the whole updated definition, store it, then broadcast
     * a generic message naming the property and its new value. Validation runs first, so a
     * rejected edit never reaches the store or the manager.
     */
    private static int applyGenericEdit(
        CommandContext<CommandSourceStack> context,
        ParticleLoopDefinition updated,
        String property,
        Object value
    ) throws CommandSyntaxException {
        validateStoredDefinition(updated);
        applyEdit(context, updated);
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.updated.generic",
            updated.id(),
            property,
            value
        ), true);
        return 1;
    }

    /**
     * Resolves the id argument through normalizeId before looking it up, so lookups use the same
     * normalized form as creation.
     */
    private static ParticleLoopDefinition getLoop(CommandContext<CommandSourceStack> context)
        throws CommandSyntaxException {
        String id = normalizedArgumentId(context);
        ParticleLoopDefinition definition = ParticleLoopData.get(context.getSource().getServer()).get(id);
        if (definition == null) {
            throw LOOP_NOT_FOUND.create(id);
        }
        return definition;
    }

    /**
     * Replaces the stored definition. If replace returns false, the id is reported as not found.
     */
    private static void applyEdit(CommandContext<CommandSourceStack> context, ParticleLoopDefinition updated)
        throws CommandSyntaxException {
        ParticleLoopData data = ParticleLoopData.get(context.getSource().getServer());
        if (!data.replace(updated)) {
            throw LOOP_NOT_FOUND.create(updated.id());
        }
        // The pending schedule is always cancelled and, if the loop is active, re-marked due. This
        // way an edited loop is rescheduled under its new settings, and a stopped loop stays
        // unscheduled.
        ParticleLoopManager.cancel(context.getSource().getServer(), updated.id());
        if (updated.active()) {
            ParticleLoopManager.markDue(context.getSource().getServer(), updated.id());
        }
    }

    /**
     * Removes from the store first, and cancels only after the removal succeeded. An unknown id
     * fails without touching the manager.
     */
    private static int remove(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String id = normalizedArgumentId(context);
        ParticleLoopDefinition removed = ParticleLoopData.get(context.getSource().getServer()).remove(id);
        if (removed == null) {
            throw LOOP_NOT_FOUND.create(id);
        }
        ParticleLoopManager.cancel(context.getSource().getServer(), id);
        context.getSource().sendSuccess(() -> Component.translatable("lanraria.particles.loop.removed", id), true);
        return 1;
    }

    /**
     * Prints status and settings along with an estimated point count. The count is computed from a
     * spec built at the origin, with zero for any missing start or end.
     */
    private static int info(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ParticleLoopDefinition definition = getLoop(context);
        int estimatedPoints;
        try {
            estimatedPoints = net.lanraria.particle.ParticleGeometry.pointCount(
                definition.createSpec(
                    definition.start() == null ? Vec3.ZERO : definition.start(),
                    definition.end() == null ? Vec3.ZERO : definition.end(),
                    definition.options().lookDirection(),
                    0.0,
                    definition.shape() == ParticleShapeType.TRAIL ? List.of(Vec3.ZERO) : List.of()
                ),
                definition.spacing(),
                ParticleShapeConfig.MAX_POINTS_PER_SHAPE.get()
            );
        } catch (RuntimeException exception) {
            // Any runtime failure while building the spec or counting points is shown as an
            // estimate of 0 rather than failing the command.
            estimatedPoints = 0;
        }
        context.getSource().sendSystemMessage(Component.translatable(
            "lanraria.particles.loop.info.header",
            definition.id(),
            definition.active()
                ? Component.translatable("lanraria.particles.loop.status.active")
                : Component.translatable("lanraria.particles.loop.status.stopped")
        ));
        context.getSource().sendSystemMessage(Component.translatable(
            "lanraria.particles.loop.info.body",
            definition.shape().name().toLowerCase(Locale.ROOT),
            net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(definition.particle().getType()),
            definition.intervalTicks(),
            definition.spacing(),
            definition.radius(),
            definition.options().orientation().name().toLowerCase(Locale.ROOT),
            estimatedPoints
        ));
        return 1;
    }

    /**
     * Copies a stored loop under a new id. Both ids are normalized, but only the new one is
     * checked with isValidId, since the source must already exist.
     */
    private static int cloneLoop(CommandContext<CommandSourceStack> context, boolean active)
        throws CommandSyntaxException {
        String sourceId = ParticleLoopData.normalizeId(StringArgumentType.getString(context, "sourceId"));
        String newId = ParticleLoopData.normalizeId(StringArgumentType.getString(context, "newId"));
        if (!ParticleLoopData.isValidId(newId)) {
            throw INVALID_ID.create(newId);
        }
        ParticleLoopData data = ParticleLoopData.get(context.getSource().getServer());
        ParticleLoopDefinition source = data.get(sourceId);
        if (source == null) {
            throw LOOP_NOT_FOUND.create(sourceId);
        }
        if (data.get(newId) != null) {
            throw LOOP_EXISTS.create(newId);
        }
        // The same limits as creation apply. The active limit is only checked when the copy will
        // start active.
        if (data.size() >= ParticleShapeConfig.MAXIMUM_LOOPS.get()) {
            throw LOOP_LIMIT.create();
        }
        if (active && data.activeCount() >= ParticleShapeConfig.MAXIMUM_ACTIVE_LOOPS.get()) {
            throw ACTIVE_LIMIT.create();
        }
        // withId sets the new id and the requested active state. The copy is then re-validated
        // against the current config before it is stored.
        ParticleLoopDefinition cloned = source.withId(newId, active);
        validateStoredDefinition(cloned);
        data.add(cloned);
        // Only an active copy is handed to the manager; an inactive one just sits in the store.
        if (active) {
            ParticleLoopManager.markDue(context.getSource().getServer(), newId);
        }
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.cloned",
            sourceId,
            newId
        ), true);
        return 1;
    }

    /**
     * Clears the store and cancels every scheduled run. Because the command's result is the number
     * of loops removed, an empty store yields 0.
     */
    private static int clear(CommandContext<CommandSourceStack> context) {
        List<String> removedIds = ParticleLoopData.get(context.getSource().getServer()).clear();
        ParticleLoopManager.cancelAll(context.getSource().getServer());
        context.getSource().sendSuccess(() -> Component.translatable(
            "lanraria.particles.loop.cleared",
            removedIds.size()
        ), true);
        return removedIds.size();
    }

    private static int list(CommandSourceStack source, int page) {
        // Takes a sorted copy of all definitions, so paging order is stable by id and the store's
        // collection is never sorted in place.
        List<ParticleLoopDefinition> definitions = new java.util.ArrayList<>(ParticleLoopData.get(source.getServer()).all());
        definitions.sort(Comparator.comparing(ParticleLoopDefinition::id));
        if (definitions.isEmpty()) {
            source.sendSuccess(() -> Component.translatable("lanraria.particles.loop.list.empty"), false);
            return 0;
        }

        // Ceiling division. For example, with 17 loops: (17 + 7) / 8 = 3 pages. Asking for page 5
        // is clamped to page 3, which starts at index 16 and ends at 17, showing one entry.
        int totalPages = Math.max(1, (definitions.size() + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE);
        int safePage = Math.min(page, totalPages);
        int startIndex = (safePage - 1) * LIST_PAGE_SIZE;
        int endIndex = Math.min(startIndex + LIST_PAGE_SIZE, definitions.size());
        source.sendSystemMessage(Component.translatable(
            "lanraria.particles.loop.list.header",
            definitions.size(),
            safePage,
            totalPages
        ));
        for (int index = startIndex; index < endIndex; index++) {
            ParticleLoopDefinition definition = definitions.get(index);
            source.sendSystemMessage(Component.translatable(
                "lanraria.particles.loop.list.entry",
                definition.id(),
                definition.shape().name().toLowerCase(Locale.ROOT),
                definition.targetType().name().toLowerCase(Locale.ROOT),
                definition.intervalTicks(),
                definition.active()
                    ? Component.translatable("lanraria.particles.loop.status.active")
                    : Component.translatable("lanraria.particles.loop.status.stopped")
            ));
        }
        // Returns how many entries this page displayed, which may be fewer than the page size on
        // the last page.
        return endIndex - startIndex;
    }

    /**
     * Normalizes and validates the id for create paths. The error quotes the raw typed argument
     * rather than the normalized form.
     */
    private static String validatedId(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String id = normalizedArgumentId(context);
        if (!ParticleLoopData.isValidId(id)) {
            throw INVALID_ID.create(StringArgumentType.getString(context, "id"));
        }
        return id;
    }

    /**
     * Every id lookup in this class goes through normalizeId, so ids that normalize to the same
     * string refer to the same loop.
     */
    private static String normalizedArgumentId(CommandContext<CommandSourceStack> context) {
        return ParticleLoopData.normalizeId(StringArgumentType.getString(context, "id"));
    }

    /**
     * The interval must fall between the per-shape minimum from config and the global
     * MAXIMUM_LOOP_INTERVAL_TICKS, both inclusive.
     */
    private static int validatedInterval(CommandContext<CommandSourceStack> context, ParticleShapeType shape)
        throws CommandSyntaxException {
        int interval = IntegerArgumentType.getInteger(context, "intervalTicks");
        if (interval < ParticleShapeConfig.minimumLoopInterval(shape)
            || interval > ParticleShapeConfig.MAXIMUM_LOOP_INTERVAL_TICKS.get()) {
            throw INVALID_INTERVAL.create();
        }
        return interval;
    }

    // Player-to-player lines have moving endpoints, so spacing is checked against a short sample line.
    private static void validateDynamicLineSpacing(double spacing) throws CommandSyntaxException {
        // The sample line is 1 block long, or shorter if MAX_LINE_DISTANCE is below that. For
        // example, a maximum of 0.5 gives a sample from the origin to (0.5, 0, 0).
        double validationDistance = Math.min(1.0D, ParticleShapeConfig.MAX_LINE_DISTANCE.get());
        ParticleShapeService.validate(ParticleShapeType.LINE, Vec3.ZERO, new Vec3(validationDistance, 0.0D, 0.0D), 0.0D, spacing);
    }

    /**
     * Re-checks a stored or edited definition: the interval range first, then geometry according
     * to the target type.
     */
    private static void validateStoredDefinition(ParticleLoopDefinition definition) throws CommandSyntaxException {
        int interval = definition.intervalTicks();
        if (interval < ParticleShapeConfig.minimumLoopInterval(definition.shape())
            || interval > ParticleShapeConfig.MAXIMUM_LOOP_INTERVAL_TICKS.get()) {
            throw INVALID_INTERVAL.create();
        }
        // POSITION loops are checked at their real stored points. PLAYER loops are checked at the
        // origin, with a one-point history for trails. PLAYERS lines reuse the sample-line spacing
        // check.
        switch (definition.targetType()) {
            case POSITION -> ParticleShapeService.validate(definition.createSpec(
                definition.start(),
                definition.end(),
                definition.options().lookDirection(),
                0.0D,
                List.of()
            ), definition.spacing());
            case PLAYER -> ParticleShapeService.validate(definition.createSpec(
                Vec3.ZERO,
                Vec3.ZERO,
                definition.options().lookDirection(),
                0.0D,
                definition.shape() == ParticleShapeType.TRAIL ? List.of(Vec3.ZERO) : List.of()
            ), definition.spacing());
            case PLAYERS -> validateDynamicLineSpacing(definition.spacing());
        }
    }

    /**
     * Locale.ROOT keeps the decimal point as "." on any server locale. For example, (1, 2.5, -3)
     * becomes "1.00 2.50 -3.00".
     */
    private static String formatVec(Vec3 value) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", value.x, value.y, value.z);
    }

    private static ParticleOptions particle(CommandContext<CommandSourceStack> context) {
        return ParticleArgument.getParticle(context, "particle");
    }

    /**
     * Feet position raised by half the player's bounding-box height. A player 1.8 blocks tall at y
     * = 64 gives y = 64.9.
     */
    private static Vec3 bodyCenter(ServerPlayer player) {
        return player.position().add(0.0D, player.getBbHeight() * 0.5D, 0.0D);
    }

    /**
     * Used when a create command omits the optional spacing argument.
     */
    private static double defaultSpacing() {
        return ParticleShapeConfig.defaultSpacing();
    }
}
