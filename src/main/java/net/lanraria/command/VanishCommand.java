/*
 * Defines the operator-only /vanish command, which sets or toggles whether a player is vanished,
 * either the caller or a named player. Each form funnels into one setter that asks
 * VanishVisibility to apply the state. A title and subtitle are shown to the affected player only
 * when that state actually changed. The command source always gets a feedback line.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.lanraria.vanish.VanishVisibility;

public class VanishCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 is required for every form. With no argument the caller is toggled,
        // with a bool the caller is set, and a player argument toggles or sets that player.
        dispatcher.register(Commands.literal("vanish")
                .requires(source -> source.hasPermission(2))
                .executes(context -> toggleSelf(context.getSource()))
                .then(Commands.argument("active", BoolArgumentType.bool())
                        .executes(context -> setSelf(context.getSource(), BoolArgumentType.getBool(context, "active"))))
                .then(Commands.argument("player", EntityArgument.player())
                        .executes(context -> toggleTarget(context.getSource(), EntityArgument.getPlayer(context, "player")))
                        .then(Commands.argument("active", BoolArgumentType.bool())
                                .executes(context -> setTarget(context.getSource(), EntityArgument.getPlayer(context, "player"), BoolArgumentType.getBool(context, "active")))))
        );
    }

    private static int toggleSelf(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();

        // A toggle reads the current state and requests the opposite, so an unvanished caller
        // becomes vanished.
        return setTarget(source, player, !VanishVisibility.isVanished(player));
    }

    private static int setSelf(CommandSourceStack source, boolean active) throws CommandSyntaxException {
        return setTarget(source, source.getPlayerOrException(), active);
    }

    private static int toggleTarget(CommandSourceStack source, ServerPlayer player) {
        return setTarget(source, player, !VanishVisibility.isVanished(player));
    }

    /**
     * Returns 1 whether or not the state changed.
     */
    private static int setTarget(CommandSourceStack source, ServerPlayer player, boolean active) {
        boolean changed = VanishVisibility.setVanished(player, active);

        if (changed) {
            sendVanishTitle(player, active);
        }

        // The key is "enabled" or "disabled" when setVanished reports a change, and "already" when
        // it does not. The second argument passes true so the feedback is also broadcast to other
        // operators.
        source.sendSuccess(() -> Component.translatable(
                changed
                        ? active
                        ? "lanraria.vanish.enabled"
                        : "lanraria.vanish.disabled"
                        : "lanraria.vanish.already",
                Component.translatable("lanraria.prefix"),
                player.getDisplayName()
        ), true);

        return 1;
    }

    private static void sendVanishTitle(ServerPlayer player, boolean active) {
        // Timings are in ticks: a 5-tick fade in, 35 ticks shown and a 10-tick fade out, 50 ticks
        // in all, or 2.5 seconds at 20 ticks per second. They are sent before the texts so they
        // apply to this title.
        player.connection.send(new ClientboundSetTitlesAnimationPacket(5, 35, 10));
        player.connection.send(new ClientboundSetTitleTextPacket(Component.translatable(
                active
                        ? "lanraria.vanish.title.enabled"
                        : "lanraria.vanish.title.disabled"
        )));
        player.connection.send(new ClientboundSetSubtitleTextPacket(Component.translatable(
                active
                        ? "lanraria.vanish.subtitle.enabled"
                        : "lanraria.vanish.subtitle.disabled"
        )));
    }
}
