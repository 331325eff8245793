/*
 * Tells the client that one entity is or is no longer carrying another. The packet holds the
 * rider's UUID, the carrier's UUID and a flag saying whether the pair is active. The codec writes
 * them in that order and decodes them the same way. The handler forwards all three values to
 * CarryClientState.apply on the client's main thread.
 */
package net.lanraria.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.client.CarryClientState;

public record SyncCarryPairPacket(UUID riderId, UUID carrierId, boolean active) implements CustomPacketPayload {

    public static final Type<SyncCarryPairPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "sync_carry_pair"));

    /**
     * Field order here fixes the wire layout: rider UUID, carrier UUID, then the boolean, and the
     * constructor receives them in that same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncCarryPairPacket> STREAM_CODEC =
            StreamCodec.composite(
                    UUIDUtil.STREAM_CODEC, SyncCarryPairPacket::riderId,
                    UUIDUtil.STREAM_CODEC, SyncCarryPairPacket::carrierId,
                    ByteBufCodecs.BOOL, SyncCarryPairPacket::active,
                    SyncCarryPairPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(SyncCarryPairPacket packet, IPayloadContext context) {
        // The same packet both starts and ends a pairing, with active deciding which one.
        context.enqueueWork(() -> CarryClientState.apply(packet.riderId(), packet.carrierId(), packet.active()));
    }
}
