/*
 * Carries an explosion position and radius from server to client. The handler passes both values
 * to RainbowExplosionEffects.spawn inside enqueueWork.
 */
package net.lanraria.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.client.particle.RainbowExplosionEffects;

public record RainbowExplosionParticlesPacket(Vec3 position, float radius) implements CustomPacketPayload {
    public static final Type<RainbowExplosionParticlesPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "rainbow_explosion_particles"));

    /**
     * A hand-written codec. The decoder must read the Vec3 and then the float in the same order
     * the encoder writes them, or the radius is read from the wrong bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RainbowExplosionParticlesPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> {
                buf.writeVec3(packet.position);
                buf.writeFloat(packet.radius);
            },
            buf -> new RainbowExplosionParticlesPacket(
                    buf.readVec3(),
                    buf.readFloat()
            )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(RainbowExplosionParticlesPacket packet, IPayloadContext context) {
        // The spawn is queued through enqueueWork, the same scheduling the other handlers use,
        // rather than called directly from the handler.
        context.enqueueWork(() -> {
            RainbowExplosionEffects.spawn(packet.position, packet.radius);
        });
    }
}
