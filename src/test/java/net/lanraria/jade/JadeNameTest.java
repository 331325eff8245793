/*
 * Drives the jadename and vanish commands through TestHost. Each step checks two things: the name
 * stored in JadePlayerNameService, and the newest SyncJadePlayerNamePacket another online player
 * received about the named player. The helpers return only the newest packet or chat line, so each
 * assertion reads the effect of the command run just before it.
 */
package net.lanraria.jade;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.jade.network.SyncJadePlayerNamePacket;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class JadeNameTest {

    /**
     * Narrows the packets sent to the viewer down to those about the target and returns the newest
     * one. If none was sent, size() - 1 is -1 and get throws IndexOutOfBoundsException.
     */
    private static SyncJadePlayerNamePacket lastAbout(ServerPlayer viewer, ServerPlayer target) {
        List<SyncJadePlayerNamePacket> sent = TestHost.payloads(viewer, SyncJadePlayerNamePacket.class).stream()
                .filter(p -> p.playerUUID().equals(target.getUUID())).toList();
        return sent.get(sent.size() - 1);
    }

    /**
     * Newest chat line the player received. An empty list makes get(-1) throw, as in lastAbout.
     */
    private static String lastMessage(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void setShowClearAndSelfCommandsStoreAndSync() {
        ServerPlayer alice = TestHost.player("JadeAlice");
        ServerPlayer bob = TestHost.player("JadeBob");
        ServerPlayer admin = TestHost.player("JadeAdmin");
        TestHost.server().getPlayerList().op(admin, 4);

        // The &6 prefix is stored with § in its place. Bob, another online player, receives the
        // update.
        TestHost.run(admin, "/lanraria jadename set JadeAlice &6Rainha");
        assertEquals("§6Rainha", JadePlayerNameService.getCustomName(TestHost.server(), alice.getUUID()));
        SyncJadePlayerNamePacket toBob = lastAbout(bob, alice);
        assertTrue(toBob.hasCustomName());
        assertEquals("§6Rainha", toBob.customName());
        TestHost.run(admin, "/lanraria jadename show JadeAlice");
        assertTrue(lastMessage(admin).contains("Rainha"));

        // Clearing leaves null in storage and still sends a packet, with hasCustomName false.
        TestHost.run(admin, "/lanraria jadename clear JadeAlice");
        assertNull(JadePlayerNameService.getCustomName(TestHost.server(), alice.getUUID()));
        assertFalse(lastAbout(bob, alice).hasCustomName());
        TestHost.run(admin, "/lanraria jadename show JadeAlice");
        assertTrue(lastMessage(admin).contains("não tem nome"));

        // The self variants act on the sender, so the packet about the admin is read on Alice's
        // side.
        TestHost.run(admin, "/lanraria jadename setself Chefe");
        TestHost.run(admin, "/lanraria jadename showself");
        assertTrue(lastMessage(admin).contains("Chefe"));
        assertEquals("Chefe", lastAbout(alice, admin).customName());
        TestHost.run(admin, "/lanraria jadename clearself");
        assertFalse(lastAbout(alice, admin).hasCustomName());

        // A name of only spaces stores nothing, and a non-operator's setself is refused, so both
        // lookups stay null.
        TestHost.run(admin, "/lanraria jadename setself   ");
        assertNull(JadePlayerNameService.getCustomName(TestHost.server(), admin.getUUID()));
        TestHost.run(bob, "/lanraria jadename setself Bobo"); // not an operator
        assertNull(JadePlayerNameService.getCustomName(TestHost.server(), bob.getUUID()));
    }

    @Test
    void vanishedPlayersNameIsClearedForViewersWhoCannotSeeThem() {
        ServerPlayer ghost = TestHost.player("JadeGhost");
        ServerPlayer viewer = TestHost.player("JadeViewer");
        JadePlayerNameService.setCustomName(TestHost.server(), ghost.getUUID(), "Fantasma");
        // A null source runs the command without a player. After vanishing, a fresh sync to the
        // viewer carries no name for the ghost.
        TestHost.run(null, "/vanish JadeGhost true");
        JadePlayerNameService.syncVisibleOnlineNamesTo(viewer);
        assertFalse(lastAbout(viewer, ghost).hasCustomName());
        // Unvanishing alone, with no explicit sync call, resends the stored name to the viewer.
        TestHost.run(null, "/vanish JadeGhost false");
        assertEquals("Fantasma", lastAbout(viewer, ghost).customName());
    }
}
