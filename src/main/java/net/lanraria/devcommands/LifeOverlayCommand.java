/*
 * Registers the operator-only command dev_vida, which sends a text message to one online player's
 * client to update a life overlay. Forge calls onRegisterCommands during command registration, and
 * registerCommands attaches a tree of the literal, a player name and free text. The executor
 * resolves the player and sends an OverlayMessagePacket over NetworkChannel.INSTANCE to that
 * player alone, then reports back to the sender.
 */
package net.lanraria.devcommands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.lanraria.registry.NetworkChannel;
import net.lanraria.menus.network.OverlayMessagePacket;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LifeOverlayCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        registerCommands(event.getDispatcher());
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The argument order matters here. The greedy text argument consumes the rest of the
        // input, so it must come last. For example, dev_vida Steve 20 de 20 gives playerName Steve
        // and text "20 de 20".
        dispatcher.register(Commands.m_82127_("dev_vida")
                .requires(source -> source.m_6761_(2)) // Somente operadores com nível 2
                .then(Commands.m_82129_("playerName", StringArgumentType.string())
                        .then(Commands.m_82129_("text", StringArgumentType.greedyString())
                                .executes(context -> {
                                    CommandSourceStack source = context.getSource();
                                    String playerName = StringArgumentType.getString(context, "playerName");
                                    String text = StringArgumentType.getString(context, "text");
                                    // Only players currently connected are found, and any other
                                    // name yields null and the error branch.
                                    ServerPlayer targetPlayer = source.m_81377_().m_6846_().m_11255_(playerName);
                                    if (targetPlayer != null) {
                                        // PacketDistributor.PLAYER limits delivery to the target's
                                        // connection. The packet carries the typed name alongside
                                        // the text.
                                        NetworkChannel.INSTANCE.send(PacketDistributor.PLAYER.with(() -> targetPlayer), new OverlayMessagePacket(playerName, text));
                                        // The feedback supplier is evaluated lazily, and the true
                                        // flag also shows it to other operators.
                                        source.m_288197_(() -> Component.m_237113_("Overlay de vida atualizado para " + targetPlayer.m_7755_().getString()), true);
                                    } else {
                                        source.m_81352_(Component.m_237113_("Jogador '" + playerName + "' não encontrado."));
                                    }
                                    return 1;
                                }))));
    }
}
