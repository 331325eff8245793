/*
 * Registers the operator-only /lanraria jadename command tree, which sets, clears or shows a
 * custom player name kept by JadePlayerNameService, either for a named profile or for the calling
 * player. The self variants take the caller's own GameProfile and reuse the same handlers as the
 * profile variants, so validation and messages are shared. After a set or clear, a target that is
 * online is resynced through the service to the players that can see it. For offline targets only
 * the stored value changes.
 */
package net.lanraria.command;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.lanraria.jade.JadePlayerNameService;

public class JadeNameCommand {

    /**
     * Thrown by getSingleProfile whenever the target does not resolve to exactly one profile,
     * including zero, and it reuses the vanilla "too many entities" message.
     */
    private static final SimpleCommandExceptionType ERROR_MULTIPLE_PROFILES =
            new SimpleCommandExceptionType(Component.translatable("argument.entity.toomany"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 is checked on the root literal, so it covers every subcommand. The
        // set and setself subcommands take a greedy name, so the rest of the line, spaces
        // included, is the raw name.
        dispatcher.register(Commands.literal("lanraria")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("jadename")
                        .then(Commands.literal("set")
                                .then(Commands.argument("target", GameProfileArgument.gameProfile())
                                        .then(Commands.argument("name", StringArgumentType.greedyString())
                                                .executes(context -> setTarget(context, getSingleProfile(context, "target"), StringArgumentType.getString(context, "name"))))))
                        .then(Commands.literal("clear")
                                .then(Commands.argument("target", GameProfileArgument.gameProfile())
                                        .executes(context -> clearTarget(context.getSource(), getSingleProfile(context, "target")))))
                        .then(Commands.literal("show")
                                .then(Commands.argument("target", GameProfileArgument.gameProfile())
                                        .executes(context -> showTarget(context.getSource(), getSingleProfile(context, "target")))))
                        .then(Commands.literal("setself")
                                .then(Commands.argument("name", StringArgumentType.greedyString())
                                        .executes(context -> setSelf(context.getSource(), StringArgumentType.getString(context, "name")))))
                        .then(Commands.literal("clearself")
                                .executes(context -> clearSelf(context.getSource())))
                        .then(Commands.literal("showself")
                                .executes(context -> showSelf(context.getSource())))));
    }

    private static int setTarget(CommandContext<CommandSourceStack> context, GameProfile profile,
                                 String rawName) {
        return setProfileName(context.getSource(), profile, rawName);
    }

    /**
     * Normalizes the name first and rejects a blank result, then rejects a profile without a UUID,
     * and only then writes. The success message is broadcast to operators (true), unlike the show
     * replies.
     */
    private static int setProfileName(CommandSourceStack source, GameProfile profile, String rawName) {
        String customName = JadePlayerNameService.normalizeName(rawName);
        if (customName.isBlank()) {
            source.sendFailure(Component.translatable("lanraria.jadename.error.empty", Component.translatable("lanraria.prefix")));
            return 0;
        }

        // A profile can lack a UUID, and its name is still shown in the error through
        // getProfileName.
        if (profile.getId() == null) {
            source.sendFailure(Component.translatable("lanraria.jadename.error.unknown", Component.translatable("lanraria.prefix"),
                    Component.literal(JadePlayerNameService.getProfileName(profile))));
            return 0;
        }

        JadePlayerNameService.setCustomName(source.getServer(), profile.getId(), customName);
        // getPlayer by UUID returns null for offline targets, who get no sync, although the stored
        // name is still set.
        ServerPlayer onlineTarget = source.getServer().getPlayerList().getPlayer(profile.getId());
        if (onlineTarget != null) {
            JadePlayerNameService.syncTargetToVisiblePlayers(onlineTarget);
        }

        source.sendSuccess(() -> Component.translatable("lanraria.jadename.set", Component.translatable("lanraria.prefix"),
                Component.literal(JadePlayerNameService.getProfileName(profile)).withStyle(ChatFormatting.GOLD), Component.literal(customName)), true);
        return 1;
    }

    /**
     * Clears without checking whether a name was set, so clearing an unset name still reports
     * success and returns 1.
     */
    private static int clearTarget(CommandSourceStack source, GameProfile profile) {
        if (profile.getId() == null) {
            source.sendFailure(Component.translatable("lanraria.jadename.error.unknown", Component.translatable("lanraria.prefix"),
                    Component.literal(JadePlayerNameService.getProfileName(profile))));
            return 0;
        }

        JadePlayerNameService.clearCustomName(source.getServer(), profile.getId());
        ServerPlayer onlineTarget = source.getServer().getPlayerList().getPlayer(profile.getId());
        if (onlineTarget != null) {
            JadePlayerNameService.syncTargetToVisiblePlayers(onlineTarget);
        }

        source.sendSuccess(() -> Component.translatable("lanraria.jadename.cleared", Component.translatable("lanraria.prefix"),
                Component.literal(JadePlayerNameService.getProfileName(profile)).withStyle(ChatFormatting.GOLD)), true);
        return 1;
    }

    private static int showTarget(CommandSourceStack source, GameProfile profile) {
        if (profile.getId() == null) {
            source.sendFailure(Component.translatable("lanraria.jadename.error.unknown", Component.translatable("lanraria.prefix"),
                    Component.literal(JadePlayerNameService.getProfileName(profile))));
            return 0;
        }

        // Both null and blank count as having no custom name and get the "none" reply, which still
        // returns 1.
        String customName = JadePlayerNameService.getCustomName(source.getServer(), profile.getId());
        if (customName == null || customName.isBlank()) {
            source.sendSuccess(() -> Component.translatable("lanraria.jadename.show.none", Component.translatable("lanraria.prefix"),
                    Component.literal(JadePlayerNameService.getProfileName(profile)).withStyle(ChatFormatting.GOLD)), false);
            return 1;
        }

        source.sendSuccess(() -> Component.translatable("lanraria.jadename.show", Component.translatable("lanraria.prefix"),
                Component.literal(JadePlayerNameService.getProfileName(profile)).withStyle(ChatFormatting.GOLD), Component.literal(customName)), false);
        return 1;
    }

    /**
     * getPlayerOrException throws CommandSyntaxException for non-player sources, e.g. the console,
     * and Brigadier reports it as a command error.
     */
    private static int setSelf(CommandSourceStack source, String rawName) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        return setProfileName(source, player.getGameProfile(), rawName);
    }

    private static int clearSelf(CommandSourceStack source) throws CommandSyntaxException {
        return clearTarget(source, source.getPlayerOrException().getGameProfile());
    }

    private static int showSelf(CommandSourceStack source) throws CommandSyntaxException {
        return showTarget(source, source.getPlayerOrException().getGameProfile());
    }

    /**
     * Returns the only profile. With a selector that matches two players or none, the exception
     * aborts the command before any handler runs.
     */
    private static GameProfile getSingleProfile(CommandContext<CommandSourceStack> context, String argument)
            throws CommandSyntaxException {
        Collection<GameProfile> profiles = GameProfileArgument.getGameProfiles(context, argument);
        if (profiles.size() != 1) {
            throw ERROR_MULTIPLE_PROFILES.create();
        }
        return profiles.iterator().next();
    }
}
