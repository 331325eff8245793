/*
 * Registers the operator-only /dev_vida command when NeoForge fires its command registration
 * event. The command takes a player name and free text and sends both in a VidaOverlayPacket to
 * that player only. The source receives a success or failure line depending on whether the name
 * matched an online player.
 */
package net.lanraria.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.menus.network.VidaOverlayPacket;

/**
 * The GAME bus subscription makes the static handler receive RegisterCommandsEvent.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class VidaOvoCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        registerCommands(event.getDispatcher());
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // playerName is a single word or a quoted string, and text is greedy, so it takes the rest
        // of the line, spaces included.
        dispatcher.register(Commands.literal("dev_vida")
            .requires(source -> source.hasPermission(2))
            .then(Commands.argument("playerName", StringArgumentType.string())
                    .then(Commands.argument("text", StringArgumentType.greedyString())
                            .executes(context -> {
                                CommandSourceStack source = context.getSource();
                                String playerName = StringArgumentType.getString(context, "playerName");
                                String text = StringArgumentType.getString(context, "text");

                                // Encontra o jogador alvo
                                ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(playerName);
                                
                                if (targetPlayer != null) {
                                    // Envia o pacote para o jogador espec\u00edfico
                                    PacketDistributor.sendToPlayer(targetPlayer, new VidaOverlayPacket(playerName, text));
                                    // The success message uses the server's own name for the
                                    // player rather than the typed argument.
                                    source.sendSuccess(() -> Component.literal("Overlay de vida atualizado para " + targetPlayer.getName().getString()), true);
                                } else {
                                    source.sendFailure(Component.literal("Jogador '" + playerName + "' n\u00e3o encontrado."));
                                }
                                
                                // The result is 1 whether or not the player was found.
                                return 1;
                            })
                    )
            )
        );
    }
}
