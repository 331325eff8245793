/*
 * Carries one player's name update from server to client and applies it to the client name cache
 * on arrival. The flag decides the action, not the string: set stores customName, and clear
 * removes the entry.
 */
package net.lanraria.jade.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.jade.client.JadePlayerNameClientState;

public record SyncJadePlayerNamePacket(UUID playerUUID, boolean hasCustomName, String customName) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncJadePlayerNamePacket> TYPE = new CustomPacketPayload.Type(ResourceLocation.fromNamespaceAndPath("lanraria", "sync_jade_player_name"));
    /**
     * Writes the UUID, then the flag, then the string; decoding reads them back in that same order
     * into the record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncJadePlayerNamePacket> STREAM_CODEC = StreamCodec.composite(
        UUIDUtil.STREAM_CODEC,
        SyncJadePlayerNamePacket::playerUUID,
        ByteBufCodecs.BOOL,
        SyncJadePlayerNamePacket::hasCustomName,
        ByteBufCodecs.STRING_UTF8,
        SyncJadePlayerNamePacket::customName,
        SyncJadePlayerNamePacket::new
    );

    public static SyncJadePlayerNamePacket set(UUID playerUUID, String customName) {
        return new SyncJadePlayerNamePacket(playerUUID, true, customName);
    }

    public static SyncJadePlayerNamePacket clear(UUID playerUUID) {
        // Sends an empty string so the codec always has a value to write; the handler ignores it
        // when the flag is false.
        return new SyncJadePlayerNamePacket(playerUUID, false, "");
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncJadePlayerNamePacket packet, IPayloadContext context) {
        // Defers the map change to the client's main thread instead of running it on the network
        // thread.
        context.enqueueWork(() -> {
            if (packet.hasCustomName()) {
                JadePlayerNameClientState.setName(packet.playerUUID(), packet.customName());
            } else {
                JadePlayerNameClientState.clearName(packet.playerUUID());
            }
        });
    }
}
