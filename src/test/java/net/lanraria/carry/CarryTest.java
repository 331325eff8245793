/*
 * Tests CarryManager, which pairs one player riding another and broadcasts each change as a
 * SyncCarryPairPacket that a third player receives. start and assertEnded bundle the checks for a
 * pair beginning and ending, including the viewer's newest packet. The tests end pairs through
 * dimension travel, respawn, death, logout and an explicit end, and check that startCarry refuses
 * invalid pairs.
 */
package net.lanraria.carry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.network.SyncCarryPairPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class CarryTest {

    private static CarryManager manager() {
        return CarryManager.get(TestHost.server());
    }

    /**
     * Returns the newest SyncCarryPairPacket sent to viewer, failing with the viewer's name if
     * none was sent.
     */
    private static SyncCarryPairPacket last(ServerPlayer viewer) {
        List<SyncCarryPairPacket> sent = TestHost.payloads(viewer, SyncCarryPairPacket.class);
        assertFalse(sent.isEmpty(), "no SyncCarryPairPacket for " + viewer.getGameProfile().getName());
        return sent.get(sent.size() - 1);
    }

    private static void start(ServerPlayer rider, ServerPlayer carrier, ServerPlayer viewer) {
        assertEquals(CarryManager.StartResult.SUCCESS, manager().startCarry(rider, carrier));
        assertTrue(CarryManager.isManagedPair(rider, carrier));
        assertSame(carrier, rider.getVehicle());
        SyncCarryPairPacket sync = last(viewer);
        assertTrue(sync.active());
        assertEquals(rider.getUUID(), sync.riderId());
        assertEquals(carrier.getUUID(), sync.carrierId());
    }

    /**
     * An ended pair leaves the rider unmanaged, unmounted and off the carrier; the viewer's last
     * packet is inactive and names the rider.
     */
    private static void assertEnded(ServerPlayer rider, ServerPlayer carrier, ServerPlayer viewer) {
        assertFalse(CarryManager.isManagedRider(rider));
        assertNull(rider.getVehicle());
        assertFalse(carrier.hasPassenger(rider));
        SyncCarryPairPacket sync = last(viewer);
        assertFalse(sync.active());
        assertEquals(rider.getUUID(), sync.riderId());
    }

    @Test
    void aPairEndsOnDeathDimensionTravelRespawnAndLogout() {
        ServerPlayer rider = TestHost.player("CarryRider");
        ServerPlayer carrier = TestHost.player("CarryCarrier");
        ServerPlayer viewer = TestHost.player("CarryViewer");
        TestHost.tick(1);

        start(rider, carrier, viewer);
        TestHost.tick(5);
        assertTrue(CarryManager.isManagedPair(rider, carrier), "a valid pair survives the tick check");
        // The dimension-travel event posted for the rider is not cancelled, yet it still ends the
        // pair.
        assertFalse(NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(rider, Level.NETHER)).isCanceled());
        assertEnded(rider, carrier, viewer);

        // The same two players can be paired again right after the pair ends.
        start(rider, carrier, viewer);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(carrier, false));
        assertEnded(rider, carrier, viewer);

        start(rider, carrier, viewer);
        carrier.die(carrier.damageSources().generic());
        assertEnded(rider, carrier, viewer);

        ServerPlayer leaver = TestHost.player("CarryLeaver");
        ServerPlayer other = TestHost.player("CarryOther");
        start(leaver, other, viewer);
        // Logout uses a fresh pair so the earlier players stay online; only the carrier side and
        // the viewer's packet are checked afterwards.
        TestHost.server().getPlayerList().leave(leaver);
        assertFalse(CarryManager.isManagedPair(leaver, other));
        assertFalse(other.hasPassenger(leaver));
        assertFalse(last(viewer).active());
    }

    @Test
    void startRejectsSelfBusyAndOtherLevelPlayers() {
        ServerPlayer a = TestHost.player("CarryA");
        ServerPlayer b = TestHost.player("CarryB");
        ServerPlayer c = TestHost.player("CarryC");
        assertEquals(CarryManager.StartResult.SAME_PLAYER, manager().startCarry(a, a));
        start(a, b, c);
        // c can't start a carry on b while b is already carrying a.
        assertEquals(CarryManager.StartResult.ALREADY_CARRYING, manager().startCarry(c, b));
        // Ending by the carrier's UUID ends the whole pair, as assertEnded confirms.
        manager().endByParticipant(b.getUUID(), true);
        assertEnded(a, b, c);

        // With c in the Nether and a in the overworld, startCarry refuses and c stays unmounted.
        c.teleportTo(TestHost.server().getLevel(Level.NETHER), 0.5, 64, 0.5, 0, 0);
        assertEquals(CarryManager.StartResult.DIFFERENT_LEVEL, manager().startCarry(c, a));
        assertNull(c.getVehicle());
    }
}
