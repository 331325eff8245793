/*
 * Sends a boolean telling the client whether the logo overlay is allowed by the server. The codec
 * carries only that flag, and the handler applies it to LogoOverlay on the client's main thread.
 */
package net.lanraria.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.command.LogoOverlay;

public record SyncLogoPacket(boolean enabled) implements CustomPacketPayload {
    public static final Type<SyncLogoPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_logo"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncLogoPacket> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, SyncLogoPacket::enabled, SyncLogoPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(SyncLogoPacket packet, IPayloadContext context) {
        // Reads the record's field directly, which gives the same value as the enabled() accessor.
        context.enqueueWork(() -> LogoOverlay.setServerEnabled(packet.enabled));
    }
}
