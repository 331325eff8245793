/*
 * Carries a single boolean from server to client telling whether the player's world border bypass
 * is on. The codec writes only that flag, and handling hands the update to the client state
 * through the context's work queue.
 */
package net.lanraria.worldborder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncWorldBorderBypassPacket(boolean active) implements CustomPacketPayload {
    public static final Type<SyncWorldBorderBypassPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "sync_worldborder_bypass")
    );
    /**
     * Both sides must agree on this one-boolean layout, since encoding reads active and decoding
     * rebuilds the record from it.
     */
    public static final StreamCodec<ByteBuf, SyncWorldBorderBypassPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,
                    SyncWorldBorderBypassPacket::active,
                    SyncWorldBorderBypassPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncWorldBorderBypassPacket payload, IPayloadContext context) {
        // enqueueWork defers the static write to the game thread instead of running it on the
        // network thread.
        context.enqueueWork(() -> WorldBorderBypassClientState.setActive(payload.active()));
    }
}
