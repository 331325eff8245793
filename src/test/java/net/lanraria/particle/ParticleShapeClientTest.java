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
        ParticleShapeClientManager.clear();
        Vec3 center = new Vec3(0, 64, 0);
        var shown = minecraft.level.particlesAdded;

        int before = shown.size();
        PacketDistributor.sendToPlayer(local, new RenderParticleShapePacket("test:small", ParticleTypes.FLAME,
            ParticleShapeSpec.legacy(ParticleShapeType.CIRCLE, center, center, 10), 200));
        TestHost.tick(1);
        assertEquals(128, shown.size() - before);
        assertEquals(10.0, shown.get(before).distanceTo(center), 1e-6);
        TestHost.tick(1);
        assertEquals(200, shown.size() - before);

        before = shown.size();
        PacketDistributor.sendToPlayer(local, new RenderParticleShapePacket("test:big", ParticleTypes.FLAME,
            ParticleShapeSpec.legacy(ParticleShapeType.CIRCLE, center, center, 10), 1000));
        TestHost.tick(1);
        PacketDistributor.sendToPlayer(local, new CancelParticleShapePacket("test:big"));
        TestHost.tick(3);
        assertEquals(128, shown.size() - before);
    }
}
