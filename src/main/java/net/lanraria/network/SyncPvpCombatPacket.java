/*
 * Tells the client whether the player is in PvP combat. The payload is one boolean, written and
 * read by a single-field codec, and the handler stores it in PvpCombatClientState on the client's
 * main thread, so later client reads see the server's latest value.
 */
package net.lanraria.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.pvp.PvpCombatClientState;

public record SyncPvpCombatPacket(boolean active) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncPvpCombatPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_pvp_combat"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncPvpCombatPacket> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, SyncPvpCombatPacket::active, SyncPvpCombatPacket::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncPvpCombatPacket packet, IPayloadContext context) {
        // Each packet overwrites the flag, so only the most recently received value counts.
        context.enqueueWork(() -> PvpCombatClientState.setActive(packet.active()));
    }
}
