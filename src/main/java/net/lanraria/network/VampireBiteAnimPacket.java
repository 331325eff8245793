/*
 * Asks the client to play a bite animation between two entities for a given number of ticks. The
 * codec writes the attacker UUID, the target UUID and the tick count in that order. The handler
 * passes them unchanged to VampireBiteClientState.start on the client's main thread, where the
 * animation state is kept.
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
import net.lanraria.client.VampireBiteClientState;

/**
 * 触发咬人动画。
 *
 * @param attackerId 发起吸血者的 UUID
 * @param targetId   被吸血目标的 UUID
 * @param durationTicks 动画时长，单位 tick；durationTicks=20 约 1 秒
 */
public record VampireBiteAnimPacket(UUID attackerId, UUID targetId, int durationTicks) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<VampireBiteAnimPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_bite_anim"));

    /**
     * ByteBufCodecs.INT writes a fixed four-byte int, so the duration always takes four bytes
     * whatever its size.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VampireBiteAnimPacket> STREAM_CODEC =
            StreamCodec.composite(
                    UUIDUtil.STREAM_CODEC, VampireBiteAnimPacket::attackerId,
                    UUIDUtil.STREAM_CODEC, VampireBiteAnimPacket::targetId,
                    ByteBufCodecs.INT, VampireBiteAnimPacket::durationTicks,
                    VampireBiteAnimPacket::new
            );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(VampireBiteAnimPacket packet, IPayloadContext context) {
        // The duration is passed on as received, so any range rules are left to
        // VampireBiteClientState.start.
        context.enqueueWork(() -> {
            VampireBiteClientState.start(packet.attackerId(), packet.targetId(), packet.durationTicks());
        });
    }
}
