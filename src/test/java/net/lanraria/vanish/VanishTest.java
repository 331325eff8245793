/*
 * Checks /vanish and VanishVisibility on a test server. A vanished player must be removed from the
 * player list and entity tracking of plain players but not of operators. A repeated state gets
 * only a message, a non-operator cannot change another player, and a command with no player source
 * can. The helpers read the packets recorded on each connection and the chunk map's tracking list.
 */
package net.lanraria.vanish;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoRemovePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class VanishTest {

    /**
     * The players whose clients the server's chunk map counts as tracking the target entity.
     */
    private static List<ServerPlayer> tracking(ServerPlayer target) {
        return target.serverLevel().getChunkSource().chunkMap.getPlayersTracking(target);
    }

    /**
     * Scans every packet ever sent to the viewer, not only recent ones, for a player-list removal
     * naming the target.
     */
    private static boolean removedFor(ServerPlayer viewer, ServerPlayer target) {
        return viewer.connection.sent.stream().anyMatch(p -> p instanceof ClientboundPlayerInfoRemovePacket r
                && r.profileIds().contains(target.getUUID()));
    }

    @Test
    void vanishHidesFromPlayersButNotOperatorsAndShowsAgain() {
        ServerPlayer admin = TestHost.player("VanAdmin");
        ServerPlayer bob = TestHost.player("VanBob");
        ServerPlayer carl = TestHost.player("VanCarl");
        TestHost.server().getPlayerList().op(admin, 4);
        TestHost.server().getPlayerList().op(carl, 2);
        // Two ticks let tracking start before the baseline check.
        TestHost.tick(2);
        assertTrue(tracking(admin).contains(bob));

        // With no argument the command turns vanish on: bob, who is not an operator, gets a
        // removal, carl at op level 2 does not, and tracking splits the same way.
        TestHost.run(admin, "/vanish");
        assertTrue(VanishVisibility.isVanished(admin));
        assertTrue(removedFor(bob, admin));
        assertFalse(removedFor(carl, admin));
        assertFalse(tracking(admin).contains(bob));
        assertTrue(tracking(admin).contains(carl));
        assertTrue(admin.connection.sent.stream().anyMatch(p -> p instanceof ClientboundSetTitleTextPacket t
                && t.text().getString().equals("§aVanish ativado")));

        // Asking for the state that is already set changes nothing and ends in a message.
        TestHost.run(admin, "/vanish true");
        assertTrue(TestHost.messages(admin).get(TestHost.messages(admin).size() - 1).contains("já está"));

        TestHost.run(admin, "/vanish false");
        assertFalse(VanishVisibility.isVanished(admin));
        assertTrue(bob.connection.sent.stream().anyMatch(p -> p instanceof ClientboundPlayerInfoUpdatePacket u
                && u.entries().stream().anyMatch(e -> e.profileId().equals(admin.getUUID()))));
        assertTrue(tracking(admin).contains(bob));

        // An operator can set another player by name, and carl as an operator still sees bob.
        TestHost.run(admin, "/vanish VanBob true");
        assertTrue(VanishVisibility.isVanished(bob));
        assertTrue(VanishVisibility.canSee(carl, bob));
        TestHost.run(bob, "/vanish VanBob false"); // not an operator
        assertTrue(VanishVisibility.isVanished(bob));
        // With no player as source, the change the non-operator could not make goes through.
        TestHost.run(null, "/vanish VanBob false");
        assertFalse(VanishVisibility.isVanished(bob));
    }

    @Test
    void aPlayerWhoJoinsAfterAVanishDoesNotSeeTheVanishedButAnOperatorDoes() {
        ServerPlayer olga = TestHost.player("VanLateOlga");
        TestHost.server().getPlayerList().op(olga, 2);
        // Olga is made an operator and then leaves, so that she rejoins after vera has vanished.
        TestHost.server().getPlayerList().leave(olga);
        ServerPlayer vera = TestHost.player("VanVera");
        VanishVisibility.setVanished(vera, true);

        ServerPlayer nilo = TestHost.player("VanNilo");
        assertTrue(removedFor(nilo, vera));
        // On rejoining, the operator gets no removal for vera, while the newcomer nilo does.
        assertFalse(removedFor(TestHost.player("VanLateOlga"), vera));
        // Vanish is unset at the end so it does not remain on vera.
        VanishVisibility.setVanished(vera, false);
    }
}
