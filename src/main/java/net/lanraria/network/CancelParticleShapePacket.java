/*
 * Tells the receiver to cancel a particle shape emission named by a string id. The id is forwarded
 * to ParticleShapeClientManager on the main thread.
 */
package net.lanraria.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.client.particle.ParticleShapeClientManager;

public record CancelParticleShapePacket(String emissionId) implements CustomPacketPayload {

    public static final Type<CancelParticleShapePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "cancel_particle_shape"));

    public static final StreamCodec<RegistryFriendlyByteBuf, CancelParticleShapePacket> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public CancelParticleShapePacket decode(RegistryFriendlyByteBuf buffer) {
                    // Both directions cap the id at 69 characters. writeUtf throws for a longer id
                    // and readUtf rejects one, so the two bounds must stay equal.
                    return new CancelParticleShapePacket(buffer.readUtf(69));
                }

                @Override
                public void encode(RegistryFriendlyByteBuf buffer, CancelParticleShapePacket packet) {
                    buffer.writeUtf(packet.emissionId(), 69);
                }
            };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(CancelParticleShapePacket packet, IPayloadContext context) {
        // Cancellation is queued rather than run directly in the network handler.
        context.enqueueWork(() -> ParticleShapeClientManager.cancel(packet.emissionId()));
    }
}
