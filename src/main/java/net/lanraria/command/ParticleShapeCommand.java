/*
 * Registers an operator-only "/lanraria particles" command tree that draws circle, sphere or line
 * particle shapes, either at typed coordinates or anchored on players. Each Brigadier leaf turns
 * its arguments into a start/end pair, a radius and a spacing, then funnels them through render
 * into ParticleShapeService.render, whose return value becomes the command result. When the
 * optional trailing spacing argument is left out, the configured default is read at the moment the
 * command runs. Player-anchored variants aim at the middle of the player's bounding box and pass
 * those players on as visibility targets.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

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
import net.lanraria.particle.ParticleShapeService;
import net.lanraria.particle.ParticleShapeType;

public final class ParticleShapeCommand {
    /**
     * Raised by the two-player line when the players are in different levels, because one
     * ServerLevel has to host the whole line.
     */
    private static final SimpleCommandExceptionType DIFFERENT_DIMENSIONS =
            new SimpleCommandExceptionType(Component.translatable("lanraria.particles.error.dimension"));

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private ParticleShapeCommand() {
    }

    public static void register(
            CommandDispatcher<CommandSourceStack> dispatcher,
            CommandBuildContext buildContext
    ) {
        // The permission check sits on the shared "lanraria" root, so every particle subcommand
        // needs level 2. Brigadier merges same-named literals on register, so this root can
        // coexist with other "/lanraria" subtrees.
        dispatcher.register(Commands.literal("lanraria")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("particles")
                        .then(radialShape("circle", ParticleShapeType.CIRCLE, buildContext))
                        .then(radialShape("sphere", ParticleShapeType.SPHERE, buildContext))
                        .then(lineShape(buildContext))));
    }

    /**
     * Builds "<name> pos <particle> <center> <radius> [spacing]" and "<name> player <particle>
     * <centerPlayer> <radius> [spacing]". Radius and spacing have a floor of 0.01, so zero or
     * negative values fail parsing before any executor runs. Each branch has two executes: one on
     * radius that uses the configured spacing, one on the spacing node that uses the typed value.
     */
    private static ArgumentBuilder<CommandSourceStack, ?> radialShape(
            String name,
            ParticleShapeType shape,
            CommandBuildContext buildContext
    ) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(name);
        // Vec3Argument accepts relative (~) or local (^) coordinates, which getVec3 resolves
        // against the command source's position and rotation.
        root.then(Commands.literal("pos")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("center", Vec3Argument.vec3())
                                .then(Commands.argument("radius", DoubleArgumentType.doubleArg(0.01))
                                        .executes(context -> renderRadialAtPosition(
                                                context,
                                                shape,
                                                defaultSpacing()
                                        ))
                                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(
                                                0.01
                                        ))
                                                .executes(context -> renderRadialAtPosition(
                                                        context,
                                                        shape,
                                                        DoubleArgumentType.getDouble(context, "spacing")
                                                )))))));
        // EntityArgument.player requires the selector to match exactly one player, otherwise
        // parsing fails.
        root.then(Commands.literal("player")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("centerPlayer", EntityArgument.player())
                                .then(Commands.argument("radius", DoubleArgumentType.doubleArg(0.01))
                                        .executes(context -> renderRadialAtPlayer(
                                                context,
                                                shape,
                                                defaultSpacing()
                                        ))
                                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(
                                                0.01
                                        ))
                                                .executes(context -> renderRadialAtPlayer(
                                                        context,
                                                        shape,
                                                        DoubleArgumentType.getDouble(context, "spacing")
                                                )))))));
        return root;
    }

    /**
     * Same layout as the radial builder, but with two endpoints instead of center and radius; the
     * player variant here uses the plural literal "players".
     */
    private static ArgumentBuilder<CommandSourceStack, ?> lineShape(
            CommandBuildContext buildContext
    ) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("line");
        root.then(Commands.literal("pos")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("start", Vec3Argument.vec3())
                                .then(Commands.argument("end", Vec3Argument.vec3())
                                        .executes(context -> renderLineAtPositions(
                                                context,
                                                defaultSpacing()
                                        ))
                                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(
                                                0.01
                                        ))
                                                .executes(context -> renderLineAtPositions(
                                                        context,
                                                        DoubleArgumentType.getDouble(context, "spacing")
                                                )))))));
        // Both selectors must each resolve to a single player; nothing here stops them from being
        // the same player.
        root.then(Commands.literal("players")
                .then(Commands.argument("particle", ParticleArgument.particle(buildContext))
                        .then(Commands.argument("fromPlayer", EntityArgument.player())
                                .then(Commands.argument("toPlayer", EntityArgument.player())
                                        .executes(context -> renderLineBetweenPlayers(
                                                context,
                                                defaultSpacing()
                                        ))
                                        .then(Commands.argument("spacing", DoubleArgumentType.doubleArg(
                                                0.01
                                        ))
                                                .executes(context -> renderLineBetweenPlayers(
                                                        context,
                                                        DoubleArgumentType.getDouble(context, "spacing")
                                                )))))));
        return root;
    }

    /**
     * Radial shapes need only one point, so the center is passed as both start and end; the
     * source's own level is used and no visibility targets are given.
     */
    private static int renderRadialAtPosition(
            CommandContext<CommandSourceStack> context,
            ParticleShapeType shape,
            double spacing
    ) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        Vec3 center = Vec3Argument.getVec3(context, "center");
        return render(
                source,
                source.getLevel(),
                shape,
                ParticleArgument.getParticle(context, "particle"),
                center,
                center,
                DoubleArgumentType.getDouble(context, "radius"),
                spacing,
                List.of()
        );
    }

    /**
     * Uses the target player's level rather than the source's, so the console or an operator in
     * another dimension can still draw around that player.
     */
    private static int renderRadialAtPlayer(
            CommandContext<CommandSourceStack> context,
            ParticleShapeType shape,
            double spacing
    ) throws CommandSyntaxException {
        ServerPlayer centerPlayer = EntityArgument.getPlayer(context, "centerPlayer");
        Vec3 center = bodyCenter(centerPlayer);
        return render(
                context.getSource(),
                centerPlayer.serverLevel(),
                shape,
                ParticleArgument.getParticle(context, "particle"),
                center,
                center,
                DoubleArgumentType.getDouble(context, "radius"),
                spacing,
                List.of(centerPlayer)
        );
    }

    /**
     * Lines have no radius, so 0.0 is passed; the particles go into the source's level.
     */
    private static int renderLineAtPositions(
            CommandContext<CommandSourceStack> context,
            double spacing
    ) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        return render(
                source,
                source.getLevel(),
                ParticleShapeType.LINE,
                ParticleArgument.getParticle(context, "particle"),
                Vec3Argument.getVec3(context, "start"),
                Vec3Argument.getVec3(context, "end"),
                0.0d,
                spacing,
                List.of()
        );
    }

    private static int renderLineBetweenPlayers(
            CommandContext<CommandSourceStack> context,
            double spacing
    ) throws CommandSyntaxException {
        ServerPlayer fromPlayer = EntityArgument.getPlayer(context, "fromPlayer");
        ServerPlayer toPlayer = EntityArgument.getPlayer(context, "toPlayer");
        // Compares level identity; this check has to come before render, which accepts only one
        // level for both endpoints.
        if (fromPlayer.serverLevel() != toPlayer.serverLevel()) {
            throw DIFFERENT_DIMENSIONS.create();
        }

        return render(
                context.getSource(),
                fromPlayer.serverLevel(),
                ParticleShapeType.LINE,
                ParticleArgument.getParticle(context, "particle"),
                bodyCenter(fromPlayer),
                bodyCenter(toPlayer),
                0.0d,
                spacing,
                List.of(fromPlayer, toPlayer)
        );
    }

    /**
     * Single call point into the service. Its int return is the command's result, and any
     * CommandSyntaxException propagates to Brigadier, which reports it to the source.
     */
    private static int render(
            CommandSourceStack source,
            ServerLevel level,
            ParticleShapeType shape,
            ParticleOptions particle,
            Vec3 start,
            Vec3 end,
            double radius,
            double spacing,
            List<ServerPlayer> visibilityTargets
    ) throws CommandSyntaxException {
        return ParticleShapeService.render(
                source,
                level,
                shape,
                particle,
                start,
                end,
                radius,
                spacing,
                visibilityTargets
        );
    }

    private static Vec3 bodyCenter(ServerPlayer player) {
        // Raises the foot position by half the bounding-box height; for example, a player standing
        // at y=64 with height 1.8 gives y=64.9.
        return player.position().add(0.0d, player.getBbHeight() * 0.5d, 0.0d);
    }

    private static double defaultSpacing() {
        // Read on every execution, so a changed config value takes effect without re-registering
        // the commands.
        return ParticleShapeConfig.defaultSpacing();
    }
}
