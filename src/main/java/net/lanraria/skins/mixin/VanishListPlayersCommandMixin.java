/*
 * For players below permission level 2, the list command's output is rebuilt so vanished players
 * are absent from both the names and the count. The hook sends its own message with the vanilla
 * translation key, returns the visible count and cancels the vanilla body. Operators and
 * non-player sources get the vanilla output.
 */
package net.lanraria.skins.mixin;

import java.util.List;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.server.commands.ListPlayersCommand;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.lanraria.vanish.VanishVisibility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ListPlayersCommand.class)
public class VanishListPlayersCommandMixin {
    @Inject(method = "format", at = @At("HEAD"), cancellable = true)
    private static void lanraria$filterVanishedFromListCommand(
            CommandSourceStack sourceStack,
            Function<ServerPlayer, Component> viewFunction,
            CallbackInfoReturnable<Integer> cir
    ) {
        ServerPlayer viewer = sourceStack.getPlayer();
        if (viewer == null || viewer.hasPermissions(2)) {
            return;
        }

        PlayerList playerList = sourceStack.getServer().getPlayerList();
        List<ServerPlayer> visible = VanishVisibility.filterVisiblePlayers(viewer, playerList.getPlayers());
        // The caller's view function is reused, so the name and UUID forms of the list both stay
        // filtered.
        Component playerNames = ComponentUtils.formatList(visible, viewFunction);
        sourceStack.sendSuccess(
                () -> Component.translatable("commands.list.players", visible.size(), playerList.getMaxPlayers(), playerNames),
                false
        );
        cir.setReturnValue(visible.size());
    }
}
