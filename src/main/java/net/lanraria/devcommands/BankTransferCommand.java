/*
 * Registers the operator-only command dev_banco_transf, which opens the bank transfer menu for a
 * named online player. Forge delivers RegisterCommandsEvent to onRegisterCommands, which hands the
 * dispatcher to registerCommands to attach the command tree. When the command runs, the executor
 * resolves the player by name and passes the player to openBancoTransfMenu. That method supplies a
 * titled MenuProvider whose factory builds a BankTransferMenu, and the server player opens it.
 */
package net.lanraria.devcommands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lanraria.banking.gui.BankTransferMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BankTransferCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        registerCommands(event.getDispatcher());
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The player name is a single string argument, so names containing spaces must be written
        // in quotes. Typing the literal alone has no executor and so is not a complete command.
        dispatcher.register(Commands.m_82127_("dev_banco_transf")
                .requires(source -> source.m_6761_(2)) // Somente operadores com nível 2
                .then(Commands.m_82129_("playerName", StringArgumentType.string())
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            String playerName = StringArgumentType.getString(context, "playerName");
                            // Resolution goes through the server's player list, so only connected
                            // players match, and anything else leaves targetPlayer null.
                            ServerPlayer targetPlayer = source.m_81377_().m_6846_().m_11255_(playerName);
                            if (targetPlayer != null) {
                                openBancoTransfMenu(targetPlayer, "Banco Transf"); // Passando um título padrão para o menu
                                // The supplier defers building the message until it is sent, and
                                // true broadcasts the feedback to other operators as well as the
                                // sender.
                                source.m_288197_(() -> Component.m_237113_("Menu Banco Transf aberto para " + targetPlayer.m_7755_().getString()), true);
                            } else {
                                source.m_81352_(Component.m_237113_("Jogador '" + playerName + "' não encontrado."));
                            }
                            return 1;
                        })));
    }

    private static void openBancoTransfMenu(ServerPlayer player, String title) {
        // title is captured from the method argument and returned as the menu heading. The factory
        // receives the container id and the player's inventory from the server when the menu is
        // opened.
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237113_(title); // Usar o título passado ao método
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player playerEntity) {
                return new BankTransferMenu(id, inventory, null);
            }
        };

        player.m_5893_(menuProvider);
    }
}
