/*
 * Checks the client side of shape rendering. A render packet sent to the local player is drawn
 * over several ticks, with at most 128 particles per tick in these cases, and a cancel packet
 * stops the rest. Drawn particles are counted as growth of the client level's `particlesAdded`
 * list across ticks.
 */
package net.lanraria.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.lanraria.TestHost;
import net.lanraria.client.particle.ParticleShapeClientManager;
import net.lanraria.network.CancelParticleShapePacket;
import net.lanraria.network.RenderParticleShapePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ParticleShapeClientTest {
    @Test
    void clientSpreadsPointsOverTicksAndStopsOnCancel() {
        TestHost.player("PcClientFirst");
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer local = TestHost.server().getPlayerList().getPlayer(minecraft.player.getUUID());
        // Drops client state left by earlier tests so only these emissions are counted.
        ParticleShapeClientManager.clear();
        Vec3 center = new Vec3(0, 64, 0);
        var shown = minecraft.level.particlesAdded;

        int before = shown.size();
        PacketDistributor.sendToPlayer(local, new RenderParticleShapePacket("test:small", ParticleTypes.FLAME,
            ParticleShapeSpec.legacy(ParticleShapeType.CIRCLE, center, center, 10), 200));
        TestHost.tick(1);
        // Of 200 points, 128 are drawn on the first tick and the remaining 72 on the next. The
        // first one lies on the radius-10 circle.
        assertEquals(128, shown.size() - before);
        assertEquals(10.0, shown.get(before).distanceTo(center), 1e-6);
        TestHost.tick(1);
        assertEquals(200, shown.size() - before);

        before = shown.size();
        PacketDistributor.sendToPlayer(local, new RenderParticleShapePacket("test:big", ParticleTypes.FLAME,
            ParticleShapeSpec.legacy(ParticleShapeType.CIRCLE, center, center, 10), 1000));
        TestHost.tick(1);
        // After one tick 128 of the 1000 points are drawn. The cancel then stops the rest, so
        // three more ticks add nothing.
        PacketDistributor.sendToPlayer(local, new CancelParticleShapePacket("test:big"));
        TestHost.tick(3);
        assertEquals(128, shown.size() - before);
    }

    @Test
    void boxEdgesGetThePointsThatWereCounted() throws Exception {
        ServerPlayer local = TestHost.localPlayer("PcClientFirst");
        ParticleShapeClientManager.clear();
        Vec3 center = new Vec3(0, 64, 0);
        var shown = Minecraft.getInstance().level.particlesAdded;
        // The packet carries exactly the count `pointCount` gives at 0.5 spacing, so the client
        // must spread that many points over the box edges.
        ParticleShapeSpec box = ParticleShapeSpec.basic(ParticleShapeType.BOX, center, center, 3, 2, 1, 0, 0, 0, 0);
        int before = shown.size();
        PacketDistributor.sendToPlayer(local, new RenderParticleShapePacket("test:box", ParticleTypes.FLAME, box,
            ParticleGeometry.pointCount(box, 0.5, 8192)));
        TestHost.tick(1);
        // each of the four 1-block edges has a point at its middle (z = 0), as the counted 3 points per edge give
        assertEquals(4, shown.subList(before, shown.size()).stream().filter(p -> Math.abs(p.z) < 1e-9).count());
    }
}
