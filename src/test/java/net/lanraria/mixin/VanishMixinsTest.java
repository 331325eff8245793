/*
 * Checks that vanished players are left out of entity selectors, the list command and name
 * suggestions for non-operators, while operators get vanilla behaviour. Handlers run through
 * MixinHandlers.call with a callback preloaded as the target's result. A filtered list replaces
 * the return value, and operator calls leave the callback uncancelled. The hidden player is
 * unvanished in finally so later tests see it as usual.
 */
package net.lanraria.mixin;

import static net.lanraria.mixin.MixinHandlers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Function;

import net.lanraria.TestHost;
import net.lanraria.skins.mixin.VanishEntitySelectorMixin;
import net.lanraria.skins.mixin.VanishListPlayersCommandMixin;
import net.lanraria.vanish.VanishVisibility;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class VanishMixinsTest {

    @Test
    void selectorsListAndSuggestionsLeaveOutVanishedPlayersForNonOperatorsOnly() {
        ServerPlayer hidden = TestHost.player("MixVanHidden");
        ServerPlayer viewer = TestHost.player("MixVanViewer");
        ServerPlayer op = TestHost.player("MixVanOp");
        TestHost.server().getPlayerList().op(op, 2);
        VanishVisibility.setVanished(hidden, true);
        try {
            // EntitySelector.findPlayers / findEntities at RETURN
            CallbackInfoReturnable<List<ServerPlayer>> players = cir(List.of(viewer, hidden));
            // The viewer's selector result keeps only visible players. The operator's call is not
            // cancelled, so the original list stands.
            call(VanishEntitySelectorMixin.class, "lanraria$filterVanishedPlayers", viewer.createCommandSourceStack(), players);
            assertEquals(List.of(viewer), players.getReturnValue());
            CallbackInfoReturnable<List<ServerPlayer>> asOp = cir(List.of(viewer, hidden));
            call(VanishEntitySelectorMixin.class, "lanraria$filterVanishedPlayers", op.createCommandSourceStack(), asOp);
            assertFalse(asOp.isCancelled());
            Entity wolf = net.minecraft.world.entity.EntityType.WOLF.create(viewer.serverLevel());
            // Mixed entity lists drop only the vanished player; the wolf and other non-players
            // stay.
            CallbackInfoReturnable<List<? extends Entity>> entities = cir(List.of(hidden, wolf));
            call(VanishEntitySelectorMixin.class, "lanraria$filterVanishedPlayerEntities", viewer.createCommandSourceStack(), entities);
            assertEquals(List.of(wolf), entities.getReturnValue());

            // ListPlayersCommand.format at HEAD: the count and the names are the visible ones
            CallbackInfoReturnable<Integer> list = cir(null);
            // The name formatter the target would pass in.
            Function<ServerPlayer, Component> name = ServerPlayer::getName;
            call(VanishListPlayersCommandMixin.class, "lanraria$filterVanishedFromListCommand", viewer.createCommandSourceStack(), name, list);
            // The expected count comes from the live player list, minus the one vanished player.
            int online = TestHost.server().getPlayerList().getPlayers().size();
            assertEquals(online - 1, list.getReturnValue());
            // The handler sends the reply itself. The last chat packet to the viewer is the
            // translated list message, with the count in args[0] and the joined names in args[2].
            Component sent = ((ClientboundSystemChatPacket) viewer.connection.sent.get(viewer.connection.sent.size() - 1)).content();
            Object[] args = ((TranslatableContents) sent.getContents()).getArgs();
            assertEquals("commands.list.players", ((TranslatableContents) sent.getContents()).getKey());
            assertEquals(online - 1, args[0]);
            assertTrue(((Component) args[2]).getString().contains("MixVanViewer"));
            assertFalse(((Component) args[2]).getString().contains("MixVanHidden"));
            CallbackInfoReturnable<Integer> opList = cir(null);
            call(VanishListPlayersCommandMixin.class, "lanraria$filterVanishedFromListCommand", op.createCommandSourceStack(), name, opList);
            assertFalse(opList.isCancelled()); // vanilla lists everyone for operators

            // CommandSourceStack.getOnlinePlayerNames at RETURN hands its list to this filter
            assertEquals(List.of("MixVanViewer"), List.copyOf(VanishVisibility.filterVisiblePlayerNames(
                    viewer.createCommandSourceStack(), List.of("MixVanViewer", "MixVanHidden"))));
            // An operator keeps both names.
            assertEquals(2, VanishVisibility.filterVisiblePlayerNames(op.createCommandSourceStack(), List.of("MixVanViewer", "MixVanHidden")).size());
        } finally {
            VanishVisibility.setVanished(hidden, false);
        }
    }
}
