/*
 * Sends a single on/off flag for the blood moon from server to client. The codec writes and reads
 * just one boolean, and the handler hands the decoded value to BloodmoonClientState on the
 * client's main thread.
 */
package net.lanraria.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.client.BloodmoonClientState;

public record SyncBloodmoonPacket(boolean enabled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncBloodmoonPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_bloodmoon"));

    /**
     * The codec has exactly one field, so sender and receiver must both use this layout, or the
     * payload is misread.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBloodmoonPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, SyncBloodmoonPacket::enabled,
                    SyncBloodmoonPacket::new
            );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncBloodmoonPacket packet, IPayloadContext context) {
        // Runs through enqueueWork so the client state changes on the main thread and not the
        // network thread.
        context.enqueueWork(() -> BloodmoonClientState.setEnabled(packet.enabled()));
    }
}
