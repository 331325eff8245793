/*
 * Handles player-to-player teleport requests: /tpa records a pending request from the caller to a
 * named player, and /tpaccept or /tpdeny later resolves the caller's pending request. TpaManager
 * holds the requests between these calls, keyed by sender and receiver UUIDs, so /tpa must run
 * before either reply finds anything. Accepting spawns a Tempad timedoor at the sender's position
 * that leads to the receiver's position and dimension. The sender then walks through that door to
 * reach the receiver.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.datafixers.util.Either;
import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;
import earth.terrarium.tempad.api.sizing.DoorType;
import earth.terrarium.tempad.common.entity.TimedoorEntity;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.network.NotifyTpaPacket;
import net.lanraria.util.TpaManager;

public class TpaCommand {

    /**
     * Only /tpa takes an argument; /tpaccept and /tpdeny find the request through the caller's own
     * UUID, so the clickable buttons can run them without naming anyone.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("tpa")
                .then(Commands.argument("target", EntityArgument.player())
                        .executes(TpaCommand::tpa))
        );

        dispatcher.register(Commands.literal("tpaccept")
                .executes(TpaCommand::tpaccept)
        );

        dispatcher.register(Commands.literal("tpdeny")
                .executes(TpaCommand::tpdeny)
        );
    }

    @SuppressWarnings("null")
    private static int tpa(CommandContext<CommandSourceStack> context) {
        try {
            // getPlayerOrException throws when the source is not a player, such as the console;
            // the catch below turns that into a failure message.
            ServerPlayer sender = context.getSource().getPlayerOrException();
            ServerPlayer target = EntityArgument.getPlayer(context, "target");

            // UUIDs are compared so a player cannot queue a request to themselves; nothing is
            // stored in that case and the result is 0.
            if (sender.getUUID().equals(target.getUUID())) {
                context.getSource().sendFailure(Component.translatable("lanraria.tpa.error.self", Component.translatable("lanraria.prefix")));
                return 0;
            }

            // The request is stored before any message goes out, so a click on the accept button
            // always finds it.
            TpaManager.addRequest(sender.getUUID(), target.getUUID());

            sender.sendSystemMessage(Component.translatable("lanraria.tpa.sent", Component.translatable("lanraria.prefix"), target.getDisplayName())
                    .withStyle(ChatFormatting.GREEN));

            Component acceptBtn = Component.translatable("lanraria.tpa.button.accept")
                    .withStyle(Style.EMPTY.withClickEvent(new net.minecraft.network.chat.ClickEvent(net.minecraft.network.chat.ClickEvent.Action.RUN_COMMAND, "/tpaccept")));

            Component denyBtn = Component.translatable("lanraria.tpa.button.deny")
                    .withStyle(Style.EMPTY.withClickEvent(new net.minecraft.network.chat.ClickEvent(net.minecraft.network.chat.ClickEvent.Action.RUN_COMMAND, "/tpdeny")));

            // The prefix component is passed twice, as the first and third translation arguments,
            // so the translated text can place it on two lines.
            target.sendSystemMessage(
                    Component.translatable("lanraria.tpa.received", 
                            Component.translatable("lanraria.prefix"), 
                            sender.getDisplayName().copy().withStyle(ChatFormatting.GOLD), 
                            Component.translatable("lanraria.prefix"), 
                            acceptBtn, 
                            denyBtn)
            );

            // The packet carries the sender's profile name, not the styled display name used in
            // the chat messages.
            PacketDistributor.sendToPlayer(target, new NotifyTpaPacket(sender.getGameProfile().getName()));

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported to the caller with its message, and the method still
            // returns 1.
            context.getSource().sendFailure(Component.literal("Error: " + e.getMessage()));
        }
        return 1;
    }

    private static int tpaccept(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer receiver = context.getSource().getPlayerOrException();
            UUID senderUuid = TpaManager.getLastRequest(receiver.getUUID());

            // A null UUID means TpaManager holds no request for this receiver.
            if (senderUuid == null) {
                context.getSource().sendFailure(Component.translatable("lanraria.tpa.error.no_request", Component.translatable("lanraria.prefix")));
                return 0;
            }

            ServerPlayer sender = receiver.server.getPlayerList().getPlayer(senderUuid);
            
            if (sender == null) {
                context.getSource().sendFailure(Component.translatable("lanraria.tpa.error.offline", Component.translatable("lanraria.prefix")));
                // The stored request is dropped when the sender has left, so this pair does not
                // stay pending.
                TpaManager.removeRequest(senderUuid, receiver.getUUID());
                return 0;
            }

            // If openPortal throws, control jumps to the catch below, so the request is not
            // removed, no confirmation messages are sent, and the result is still 1.
            openPortal(sender, receiver);

            TpaManager.removeRequest(senderUuid, receiver.getUUID());
            receiver.sendSystemMessage(Component.translatable("lanraria.tpa.accepted", Component.translatable("lanraria.prefix"), sender.getDisplayName()).withStyle(ChatFormatting.GREEN));
            sender.sendSystemMessage(Component.translatable("lanraria.tpa.accepted_by", Component.translatable("lanraria.prefix"), receiver.getDisplayName()).withStyle(ChatFormatting.GREEN));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @SuppressWarnings("null")
    private static int tpdeny(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer receiver = context.getSource().getPlayerOrException();
            UUID senderUuid = TpaManager.getLastRequest(receiver.getUUID());

            if (senderUuid == null) {
                context.getSource().sendFailure(Component.translatable("lanraria.tpa.error.no_request", Component.translatable("lanraria.prefix")));
                return 0;
            }

            ServerPlayer sender = receiver.server.getPlayerList().getPlayer(senderUuid);
            
            // A denial still goes through when the sender is offline; only the notice to the
            // sender is skipped.
            if (sender != null) {
                sender.sendSystemMessage(Component.translatable("lanraria.tpa.denied", Component.translatable("lanraria.prefix"), receiver.getDisplayName()).withStyle(ChatFormatting.RED));
            }

            TpaManager.removeRequest(senderUuid, receiver.getUUID());
            receiver.sendSystemMessage(Component.translatable("lanraria.tpa.denied_msg", Component.translatable("lanraria.prefix")).withStyle(ChatFormatting.YELLOW));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @SuppressWarnings({ "removal", "unchecked" })
    private static void openPortal(ServerPlayer fromPlayer, ServerPlayer toPlayer) {
        try {
            ServerLevel fromLevel = fromPlayer.serverLevel();
            
            NamedGlobalVec3 target = new NamedGlobalVec3(
                toPlayer.getDisplayName(),
                toPlayer.position(),
                toPlayer.level().dimension(),
                toPlayer.getYRot(),
                Color.DEFAULT
            );

            // The left side holds a ready door entity and the right side holds an error component
            // explaining why no door could be made.
            Either<TimedoorEntity, Component> result = TimedoorEntity.Companion.getTimedoor(fromLevel, target, true);

            if (result.left().isPresent()) {
                TimedoorEntity timedoor = result.left().get();
                // The sender is recorded as the owner of the door.
                timedoor.setOwner(fromPlayer.getUUID());
                
                DoorType type = DoorType.ENTRY;
                Vec3 pos = fromPlayer.position();
                float yaw = fromPlayer.getYRot();
                
                // The door is sized and positioned with the sender's position and yaw before it is
                // added to the level.
                timedoor.getSizing().placeTimedoor(type, pos, yaw, timedoor);
                
                fromLevel.addFreshEntity(timedoor);

                // The receiving-portal setup is private in TimedoorEntity, so it is invoked reflectively
                try {
                    java.lang.reflect.Method method = TimedoorEntity.class.getDeclaredMethod("tryInitReceivingPortal");
                    method.setAccessible(true);
                    method.invoke(timedoor);
                } catch (Exception e) {
                    // A failed reflective call is only logged; the door has already been spawned
                    // and stays in the level.
                    e.printStackTrace();
                }
            } else {
                Component error = result.right().get();
                fromPlayer.sendSystemMessage(error);
                // Both players see the error before the exception ends the accept.
                toPlayer.sendSystemMessage(error);
                throw new IllegalStateException(error.getString());
            }

        } catch (IllegalStateException e) {
            // Only IllegalStateException reaches tpaccept; any other exception stops here after
            // being logged.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
