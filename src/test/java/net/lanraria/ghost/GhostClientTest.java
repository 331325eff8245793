/*
 * Checks that a ghost sync packet sent to the local player's connection marks the named player as
 * a ghost on the client only, and only after a client tick. A client player is created when none
 * exists, and its server counterpart is found by UUID to address the packet.
 */
package net.lanraria.ghost;

import static org.junit.jupiter.api.Assertions.*;

import net.lanraria.TestHost;
import net.lanraria.ghost.capabilities.GhostAttachments;
import net.lanraria.ghost.network.SyncGhostPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class GhostClientTest {

    @Test
    void theGhostPacketMarksThatPlayerAsAGhostOnTheClient() {
        Minecraft mc = Minecraft.getInstance();
        // Another test may already have set the client player, so one is created only when
        // missing.
        if (mc.player == null) mc.setLocalPlayer(TestHost.player("GhostLocal"));
        ServerPlayer local = TestHost.server().getPlayerList().getPlayer(mc.player.getUUID());
        ServerPlayer ghost = TestHost.player("GhostBoo");
        // One tick lets the client level learn of the new player so it can be found by UUID.
        TestHost.tick(1);

        PacketDistributor.sendToPlayer(local, new SyncGhostPacket(ghost.getUUID(), true));
        Player twin = mc.level.getPlayerByUUID(ghost.getUUID());
        assertNotNull(twin);
        assertFalse(twin.getData(GhostAttachments.GHOST_DATA).isGhost(), "applied on the next client tick");
        // The packet is handled during this tick, not when it is sent.
        TestHost.tick(1);
        assertTrue(twin.getData(GhostAttachments.GHOST_DATA).isGhost());
        assertFalse(ghost.getData(GhostAttachments.GHOST_DATA).isGhost(), "the server copy is untouched");
        assertFalse(mc.player.getData(GhostAttachments.GHOST_DATA).isGhost());

        // A false flag clears the mark on the next tick.
        PacketDistributor.sendToPlayer(local, new SyncGhostPacket(ghost.getUUID(), false));
        TestHost.tick(1);
        assertFalse(twin.getData(GhostAttachments.GHOST_DATA).isGhost());
    }
}
