/*
 * Runs particle shape commands as an operator on the test server. Each drawing must answer "Drew
 * ..." and send exactly one render packet to the viewer, whose shape, count, orientation and
 * anchor are then checked. The tests also cover who receives packets (players in range, far
 * players, vanished players), lines between players, refusals for limits and unknown words, and
 * the per-player cooldown.
 */
package net.lanraria.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.network.RenderParticleShapePacket;
import net.lanraria.vanish.VanishVisibility;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ParticleShapeCommandTest {
    /**
     * Gives the new player operator level 4 so the particle commands can be run.
     */
    private static ServerPlayer op(String name) {
        ServerPlayer player = TestHost.player(name);
        TestHost.server().getPlayerList().op(player, 4);
        return player;
    }

    /**
     * Null when the player has received no render packet.
     */
    private static RenderParticleShapePacket last(ServerPlayer player) {
        List<RenderParticleShapePacket> got = TestHost.payloads(player, RenderParticleShapePacket.class);
        return got.isEmpty() ? null : got.get(got.size() - 1);
    }

    private static String lastMessage(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
    }

    /** Runs the command as the player after its cooldown and answers the packet the viewer got from it. */
    private static RenderParticleShapePacket draw(ServerPlayer source, ServerPlayer viewer, String command) {
        // The 11-tick wait puts the source past its 10-tick drawing cooldown. The cooldown test
        // shows 7 ticks still left 3 ticks after a drawing.
        TestHost.tick(11);
        int before = TestHost.payloads(viewer, RenderParticleShapePacket.class).size();
        TestHost.run(source, command);
        assertTrue(lastMessage(source).startsWith("Drew "), command + " -> " + lastMessage(source));
        // Exactly one new packet per command must reach the viewer.
        assertEquals(before + 1, TestHost.payloads(viewer, RenderParticleShapePacket.class).size(), command);
        return last(viewer);
    }

    @Test
    void circleReachesPlayersInRangeButNotFarOrPastVanish() {
        ServerPlayer op = op("PsCircleOp");
        ServerPlayer near = TestHost.player("PsCircleNear");
        ServerPlayer far = TestHost.player("PsCircleFar");
        // 500 blocks away, out of range, so this player must get no packet.
        far.teleportTo(500, 64, 500);

        RenderParticleShapePacket packet = draw(op, near, "/lanraria particles circle pos minecraft:flame 0 64 0 3");
        assertEquals(ParticleShapeType.CIRCLE, packet.shape());
        assertEquals(38, packet.pointCount());
        assertTrue(lastMessage(op).startsWith("Drew 38 points for "), lastMessage(op));
        assertTrue(TestHost.payloads(far, RenderParticleShapePacket.class).isEmpty());

        ServerPlayer hidden = TestHost.player("PsCircleHidden");
        // The sphere anchored on the vanished player is centered at half its bounding-box height.
        // The near player, who did get the circle, gets nothing from this drawing.
        VanishVisibility.setVanished(hidden, true);
        int nearBefore = TestHost.payloads(near, RenderParticleShapePacket.class).size();
        RenderParticleShapePacket sphere = draw(op, op, "/lanraria particles sphere player minecraft:flame PsCircleHidden 2");
        assertEquals(202, sphere.pointCount());
        assertEquals(hidden.position().add(0, hidden.getBbHeight() * 0.5, 0), sphere.spec().start());
        assertEquals(nearBefore, TestHost.payloads(near, RenderParticleShapePacket.class).size());
        // Unvanishes the player again so later tests see it.
        VanishVisibility.setVanished(hidden, false);
    }

    @Test
    void linesAnchorsAndAdvancedShapes() {
        ServerPlayer op = op("PsShapesOp");
        ServerPlayer other = TestHost.player("PsShapesOther");
        // The players stand 3 blocks apart. The line between them has 3 / 0.5 + 1 = 7 points,
        // while the 4-block line by positions has 4 / 0.5 + 1 = 9.
        other.teleportTo(3.5, 64, 0.5);
        op.teleportTo(0.5, 64, 0.5);

        assertEquals(9, draw(op, op, "/lanraria particles line pos minecraft:flame 0 64 0 4 64 0").pointCount());
        RenderParticleShapePacket between = draw(op, op, "/lanraria particles line players minecraft:flame PsShapesOp PsShapesOther");
        assertEquals(7, between.pointCount());

        // 24 points, the same count the geometry test expects for a radius-2, four-sided polygon.
        RenderParticleShapePacket polygon = draw(op, op, "/lanraria particles polygon pos minecraft:flame 0 64 0 2 4 0.5 xy");
        assertEquals(ParticleOrientation.XY, polygon.spec().orientation());
        assertEquals(24, polygon.pointCount());

        RenderParticleShapePacket pulse = draw(op, op, "/lanraria particles pulse pos minecraft:flame 0 64 0 1 3 20 circle");
        assertEquals(38, pulse.pointCount());

        RenderParticleShapePacket helix = draw(op, op, "/lanraria particles helix player minecraft:flame PsShapesOther 1 2 2 0.5 look");
        assertEquals(ParticleOrientation.LOOK, helix.spec().orientation());
        assertEquals(27, helix.pointCount());

        // The point is anchored at the other player's eyes with offset 0 1 0, so the packet's
        // start is the eye position plus that offset.
        RenderParticleShapePacket point = draw(op, op, "/lanraria particles point player minecraft:flame PsShapesOther eyes 0 1 0 0 0 0 5 0");
        assertEquals(5, point.pointCount());
        assertEquals(other.getEyePosition().add(new Vec3(0, 1, 0)), point.spec().start());
    }

    @Test
    void limitsCooldownAndBadWordsAreRefused() {
        ServerPlayer op = op("PsErrorsOp");
        // Ensures no earlier cooldown is still running before the refusals.
        TestHost.tick(11);
        // Each refusal is only a chat message. The successful drawing right after them, in the
        // same tick, shows that a refusal does not start the cooldown.
        TestHost.run(op, "/lanraria particles circle pos minecraft:flame 0 64 0 100");
        assertEquals("Value 100.0 exceeds the limit (64.0)", lastMessage(op));
        TestHost.run(op, "/lanraria particles sphere pos minecraft:flame 0 64 0 10 0.25");
        assertTrue(lastMessage(op).endsWith("exceeds the limit (1024)"), lastMessage(op));
        TestHost.run(op, "/lanraria particles pulse pos minecraft:flame 0 64 0 3 1 20 circle");
        assertTrue(lastMessage(op).contains("exceeds the limit"), lastMessage(op));
        TestHost.run(op, "/lanraria particles circle pos minecraft:flame 0 64 0 3 0.5 diagonal");
        assertEquals("Invalid orientation: diagonal (use xz, xy, yz or look)", lastMessage(op));
        TestHost.run(op, "/lanraria particles pulse pos minecraft:flame 0 64 0 1 3 20 cube");
        assertEquals("Invalid pulse profile: cube (use circle or sphere)", lastMessage(op));

        TestHost.run(op, "/lanraria particles circle pos minecraft:flame 0 64 0 3");
        assertTrue(lastMessage(op).startsWith("Drew 38 points"), lastMessage(op));
        // Three ticks after a drawing, 7 of the 10 cooldown ticks remain, and the refused command
        // sends no packet.
        TestHost.tick(3);
        int before = TestHost.payloads(op, RenderParticleShapePacket.class).size();
        TestHost.run(op, "/lanraria particles circle pos minecraft:flame 0 64 0 3");
        assertEquals("Wait 7 more ticks before drawing another shape", lastMessage(op));
        assertEquals(before, TestHost.payloads(op, RenderParticleShapePacket.class).size());
    }
}
