/*
 * Asks the server to delete a named home that belongs to a given player UUID. The handler defaults
 * the target to the sender and requires permission level 2 when the target is someone else. It
 * then removes the home from HomeStorage and replies in chat with either a removed or a not-found
 * message.
 */
package net.lanraria.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.world.saveddata.HomeStorage;

public record DeleteHomePacket(String name, UUID owner) implements CustomPacketPayload {
    public static final Type<DeleteHomePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "delete_home"));

    /**
     * The name is written as a UTF-8 string and the owner with the vanilla UUID codec.
     */
    public static final StreamCodec<FriendlyByteBuf, DeleteHomePacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, DeleteHomePacket::name,
            UUIDUtil.STREAM_CODEC, DeleteHomePacket::owner,
            DeleteHomePacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(DeleteHomePacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player contextPlayer = context.player();
            if (contextPlayer instanceof ServerPlayer player) {
                UUID targetUUID = packet.owner;
                // Falls back to the sender's own UUID when owner is null.
                if (targetUUID == null) {
                    targetUUID = player.getUUID();
                }

                // Se for outro player, requer OP level 2
                boolean isSelf = targetUUID.equals(player.getUUID());
                // A player can delete their own homes without any permission check. Deleting
                // another player's home needs level 2; without it, an error message is sent and
                // nothing is removed.
                if (!isSelf && !player.hasPermissions(2)) {
                    player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§cVocê não tem permissão para deletar homes de outros jogadores."));
                    return;
                }

                // The storage is looked up from the sender's current server level.
                HomeStorage storage = HomeStorage.get(player.serverLevel());
                // The boolean from removeHome picks the reply. True sends lanraria.home.removed
                // and false sends lanraria.home.not_found, each with the prefix and the home name
                // in gold.
                if (storage.removeHome(targetUUID, packet.name)) {
                    player.sendSystemMessage(net.minecraft.network.chat.Component.translatable("lanraria.home.removed", 
                        net.minecraft.network.chat.Component.translatable("lanraria.prefix"), 
                        net.minecraft.network.chat.Component.literal(packet.name).withStyle(net.minecraft.ChatFormatting.GOLD)));
                } else {
                    player.sendSystemMessage(net.minecraft.network.chat.Component.translatable("lanraria.home.not_found", 
                        net.minecraft.network.chat.Component.translatable("lanraria.prefix"), 
                        net.minecraft.network.chat.Component.literal(packet.name).withStyle(net.minecraft.ChatFormatting.GOLD)));
                }
            }
        });
    }
}
