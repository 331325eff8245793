/*
 * Adds an operator command that opens an anvil-style screen, with a custom title, for a named
 * online player. Command registration runs on the game event bus. The execute step looks up the
 * player by name, turns '&' into '§' so formatting codes work in the title, and hands a one-off
 * MenuProvider to openMenu. That provider builds a CustomAnvilMenu that always reports itself
 * valid and ignores every click on its result slot.
 */
package net.lanraria.world.inventory;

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
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class BigornaMenu {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        registerCommands(event.getDispatcher());
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("dev_bigorna")
                .requires(cs -> cs.hasPermission(2))
                .then(Commands.argument("playerName", StringArgumentType.string())
                        .then(Commands.argument("anvil_name", StringArgumentType.greedyString())
                                .executes(context -> {
                                    CommandSourceStack source = context.getSource();
                                    String playerName = StringArgumentType.getString(context, "playerName");
                                    // Every '&' becomes the section sign. For example, "&lForge"
                                    // becomes "§lForge", which the client renders with formatting
                                    // rather than as literal text.
                                    String anvilName = StringArgumentType.getString(context, "anvil_name").replace('&', '§');

                                    ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(playerName);
                                    if (targetPlayer != null) {
                                        openCustomAnvil(targetPlayer, anvilName);
                                        source.sendSuccess(() -> Component.literal("[GUI] Sucesso. Jogador: " + targetPlayer.getName().getString()), true);
                                    } else {
                                        source.sendFailure(Component.literal("Player '" + playerName + "' not found."));
                                    }
                                    // Returns 1 on both branches, so a missing player is reported
                                    // only through the failure message, not through the result
                                    // count.
                                    return 1;
                                })
                        )
                )
        );
    }

    private static void openCustomAnvil(ServerPlayer player, String title) {
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public Component getDisplayName() {
                return Component.literal(title);
            }

            @Override
            public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player playerEntity) {
                // The access is built from the player's current level and block position, since no
                // real anvil block is involved. stillValid is forced to true so that the usual
                // validity check does not close the screen.
                return new CustomAnvilMenu(id, playerInventory, ContainerLevelAccess.create(playerEntity.level(), playerEntity.blockPosition())) {
                    @Override
                    public boolean stillValid(Player playerIn) {
                        return true;
                    }
                };
            }
        };

        player.openMenu(menuProvider);
    }

    /**
     * Anvil menu whose result slot cannot be clicked. All other slots behave as in the parent
     * AnvilMenu.
     */
    public static class CustomAnvilMenu extends AnvilMenu {
        public CustomAnvilMenu(int id, Inventory playerInv, ContainerLevelAccess access) {
            super(id, playerInv, access);
        }

        @Override
        public void clicked(int slotId, int button, ClickType clickType, Player player) {
            // Slot 2 is the result slot; clicks on it are ignored.
            if (slotId == 2) {
                return;
            }
            // Input slots and the player's inventory slots fall through to normal anvil handling.
            super.clicked(slotId, button, clickType, player);
        }
    }
}
