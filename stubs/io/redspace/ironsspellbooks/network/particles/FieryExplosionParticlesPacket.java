// Stand-in for Iron's Spells' FieryExplosionParticlesPacket (not the real class): tells clients where a fiery explosion is drawn.
package io.redspace.ironsspellbooks.network.particles;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record FieryExplosionParticlesPacket(Vec3 pos, float radius) implements CustomPacketPayload {
    public static final Type<FieryExplosionParticlesPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "fiery_explosion_particles"));
    public static final StreamCodec<FriendlyByteBuf, FieryExplosionParticlesPacket> STREAM_CODEC = CustomPacketPayload.codec(
            (p, buf) -> { buf.writeDouble(p.pos.x); buf.writeDouble(p.pos.y); buf.writeDouble(p.pos.z); buf.writeFloat(p.radius); },
            buf -> new FieryExplosionParticlesPacket(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()), buf.readFloat()));

    static {
        // As Iron's Spells registers it; its client handler only draws particles.
        new PayloadRegistrar("1").playToClient(TYPE, STREAM_CODEC, (payload, context) -> {});
    }

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
