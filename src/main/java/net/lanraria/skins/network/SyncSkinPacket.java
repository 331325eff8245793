/*
 * Carries one player's skin settings from the server to clients: the player UUID, the skin URL,
 * the model type and the transparency flag. The stream codec writes and reads these fields in that
 * order. On arrival, handle queues work on the game thread. That work always updates the
 * client-side skin map keyed by UUID. If the player with that UUID is in the receiving player's
 * level, it also copies the same three values into that player's attached skin data.
 */
package net.lanraria.skins.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.skins.capabilities.SkinAttachments;
import net.lanraria.skins.capabilities.SkinData;
import net.lanraria.skins.client.ClientSkinManager;

public record SyncSkinPacket(
        UUID playerUUID, String skinUrl, String modelType, boolean isTransparent)
        implements CustomPacketPayload {

    /**
     * The namespaced id lanraria:sync_skin, which identifies this payload when it is sent and
     * received.
     */
    public static final CustomPacketPayload.Type<SyncSkinPacket> TYPE =
            new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("lanraria", "sync_skin"));

    /**
     * The fields are encoded in the listed order, and the last argument rebuilds the record.
     * Reordering the pairs changes the wire format, so sender and receiver must use the same
     * codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncSkinPacket> STREAM_CODEC =
            StreamCodec.composite(
                    UUIDUtil.STREAM_CODEC,
                    SyncSkinPacket::playerUUID,
                    ByteBufCodecs.STRING_UTF8,
                    SyncSkinPacket::skinUrl,
                    ByteBufCodecs.STRING_UTF8,
                    SyncSkinPacket::modelType,
                    ByteBufCodecs.BOOL,
                    SyncSkinPacket::isTransparent,
                    SyncSkinPacket::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncSkinPacket packet, IPayloadContext context) {
        // Both updates are deferred to the game thread instead of running on the thread that
        // decoded the packet.
        context.enqueueWork(
                () -> {
                    // Atualiza o Mapa Client-Side (ClientSkinManager)
                    ClientSkinManager.setSkin(
                            packet.playerUUID,
                            packet.skinUrl,
                            packet.modelType,
                            packet.isTransparent);

                    // Atualiza os Attachments do jogador, se ele estiver carregado no mundo
                    Player targetPlayer =
                            context.player().level().getPlayerByUUID(packet.playerUUID);
                    // A null result means that player is not loaded in the receiver's level. The
                    // map entry set above still keeps the skin in that case.
                    if (targetPlayer != null) {
                        SkinData skinData =
                                targetPlayer.getData(SkinAttachments.SKIN_DATA);
                        skinData.setSkin(packet.skinUrl);
                        skinData.setModelType(packet.modelType);
                        skinData.setTransparent(packet.isTransparent);
                    }
                });
    }
}
