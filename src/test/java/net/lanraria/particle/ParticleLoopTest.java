/*
 * Drives particle loops through the command tree on a test server. Loops are created, ticked,
 * edited, stopped, restarted, cloned, listed, saved and reloaded, then removed. Each step is
 * checked through the chat replies and the render packets the player receives, and one loop's
 * packets are picked out by the emission id "loop:" plus its name. Both tests first clear every
 * loop and move the player far from spawn, because loops and nearby players from other tests share
 * per-tick budgets.
 */
package net.lanraria.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.network.CancelParticleShapePacket;
import net.lanraria.network.RenderParticleShapePacket;
import net.lanraria.particle.loop.ParticleLoopData;
import net.lanraria.particle.loop.ParticleLoopDefinition;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class ParticleLoopTest {
    /**
     * Keeps only this loop's render packets, so other loops reaching the same player do not change
     * the counts.
     */
    private static List<RenderParticleShapePacket> emitted(ServerPlayer player, String id) {
        return TestHost.payloads(player, RenderParticleShapePacket.class).stream()
            .filter(p -> p.emissionId().equals("loop:" + id)).toList();
    }

    /**
     * Assumes at least one message; an empty list would make `get(-1)` throw.
     */
    private static String lastMessage(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void loopLifecycleEmitsEveryIntervalAndIsSaved() {
        MinecraftServer server = TestHost.server();
        ServerPlayer op = TestHost.player("PlLoopOp");
        server.getPlayerList().op(op, 4);
        TestHost.run(op, "/lanraria particles loop clear confirm"); // other tests' loops share the per-tick budget
        op.teleportTo(7000, 64, 7000); // away from the other tests' players at spawn, who share the recipient budget

        TestHost.run(op, "/lanraria particles loop create plring 20 circle pos minecraft:flame 7000 64 7000 2");
        assertEquals("Particle loop plring created (every 20 ticks)", lastMessage(op));
        // One packet after the first tick and four after 61 ticks is consistent with firing at the
        // start and then every 20 ticks. The radius-2 circle carries 26 points, the same count the
        // geometry test gives for radius 2.
        TestHost.tick(1);
        assertEquals(1, emitted(op, "plring").size());
        TestHost.tick(60);
        assertEquals(4, emitted(op, "plring").size());
        assertEquals(26, emitted(op, "plring").get(3).pointCount());

        // The edit stores radius 3. While the loop is stopped, 40 ticks add no packet, and after
        // the restart the newest packet has 38 points, the radius-3 count.
        TestHost.run(op, "/lanraria particles loop edit plring radius 3");
        assertEquals("Loop plring: radius set to 3.0", lastMessage(op));
        TestHost.run(op, "/lanraria particles loop stop plring");
        assertEquals("Loop plring stopped", lastMessage(op));
        TestHost.tick(40);
        assertEquals(4, emitted(op, "plring").size());
        TestHost.run(op, "/lanraria particles loop start plring");
        assertEquals("Loop plring started", lastMessage(op));
        TestHost.tick(21);
        List<RenderParticleShapePacket> all = emitted(op, "plring");
        // After the restart only a lower bound on the number of packets is checked.
        assertTrue(all.size() >= 5, "resumed: " + all.size());
        assertEquals(38, all.get(all.size() - 1).pointCount());

        // A second loop anchored on the player with yz orientation, whose orientation is checked
        // after the save round trip.
        TestHost.run(op, "/lanraria particles loop create plhelix 20 helix player minecraft:flame PlLoopOp 1 2 2 0.5 yz");
        assertEquals("Particle loop plhelix created (every 20 ticks)", lastMessage(op));
        // `info` prints a state line and then a summary line, so the state is the second-to-last
        // message.
        TestHost.run(op, "/lanraria particles loop info plring");
        List<String> messages = TestHost.messages(op);
        assertEquals("Loop plring (active)", messages.get(messages.size() - 2));
        assertTrue(lastMessage(op).endsWith("orientation: xz, points: 38"), lastMessage(op));
        TestHost.run(op, "/lanraria particles loop clone plring plcopy");
        assertEquals("Loop plring cloned as plcopy", lastMessage(op));
        TestHost.run(op, "/lanraria particles loop list");
        assertTrue(TestHost.messages(op).stream().anyMatch(m -> m.startsWith("Particle loops (3)")));
        assertTrue(TestHost.messages(op).stream().anyMatch(m -> m.startsWith("- plcopy: circle at position")), String.join("|", TestHost.messages(op)));

        // Saves to NBT and loads into a new `ParticleLoopData`. The loaded data must keep radius
        // 3, the 20-tick interval, the active flag and plhelix's orientation.
        ParticleLoopData data = ParticleLoopData.get(server);
        CompoundTag saved = data.save(new CompoundTag(), server.registryAccess());
        ParticleLoopData loaded = ParticleLoopData.load(saved, server.registryAccess());
        ParticleLoopDefinition ring = loaded.get("plring");
        assertNotNull(ring);
        assertEquals(3.0, ring.radius());
        assertEquals(20, ring.intervalTicks());
        assertTrue(ring.active());
        assertEquals(ParticleOrientation.YZ, loaded.get("plhelix").options().orientation());

        // Removal sends a cancel packet with the loop's emission id and drops the loop from the
        // stored data.
        TestHost.run(op, "/lanraria particles loop remove plring");
        assertEquals("Loop plring removed", lastMessage(op));
        assertTrue(TestHost.payloads(op, CancelParticleShapePacket.class).stream()
            .anyMatch(p -> p.emissionId().equals("loop:plring")));
        assertNull(ParticleLoopData.get(server).get("plring"));

        // Creating under a name in use is refused even with a different shape. With plring gone,
        // clearing removes plhelix and plcopy, which makes two.
        TestHost.run(op, "/lanraria particles loop create plhelix 20 circle pos minecraft:flame 7000 64 7000 2");
        assertEquals("A particle loop named plhelix already exists", lastMessage(op));
        TestHost.run(op, "/lanraria particles loop info nothing");
        assertEquals("No particle loop named nothing", lastMessage(op));
        TestHost.run(op, "/lanraria particles loop clear confirm");
        assertEquals("Removed 2 particle loops", lastMessage(op));
        TestHost.run(op, "/lanraria particles loop list");
        assertEquals("No particle loops", lastMessage(op));
    }

    @Test
    void trailLoopIsCreatedBeforeItHasAPathAndThenFollowsThePlayer() {
        MinecraftServer server = TestHost.server();
        ServerPlayer op = TestHost.player("PlTrailOp");
        server.getPlayerList().op(op, 4);
        TestHost.run(op, "/lanraria particles loop clear confirm");
        op.teleportTo(-7000, 64, 7000);

        // A trail loop has no recorded path yet when it is created, and creation must still
        // succeed. After 21 ticks it has emitted at least one packet.
        TestHost.run(op, "/lanraria particles loop create pltrail 20 trail player minecraft:flame PlTrailOp 20");
        assertEquals("Particle loop pltrail created (every 20 ticks)", lastMessage(op));
        TestHost.tick(21);
        assertTrue(!emitted(op, "pltrail").isEmpty());
        TestHost.run(op, "/lanraria particles loop remove pltrail");
        assertEquals("Loop pltrail removed", lastMessage(op));
    }
}
