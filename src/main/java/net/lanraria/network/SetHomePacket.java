/*
 * Handles on the server a client request to save a home under a name and a colour. It first asks
 * HomeLimitPermissionUtil whether the player may create this home; if refused, it only sends the
 * limit message. Otherwise it records the player's current position, dimension and yaw as a
 * NamedGlobalVec3 in HomeStorage, under the player's UUID and the given name, and confirms in
 * chat.
 */
package net.lanraria.network;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.permission.HomeLimitPermissionUtil;
import net.lanraria.world.saveddata.HomeStorage;

public record SetHomePacket(String name, int color) implements CustomPacketPayload {
    public static final Type<SetHomePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "set_home"));

    /**
     * The name is sent as a UTF-8 string and the colour as a raw int, in that order. Neither needs
     * registry access, so a plain FriendlyByteBuf is enough.
     */
    public static final StreamCodec<FriendlyByteBuf, SetHomePacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SetHomePacket::name,
            ByteBufCodecs.INT, SetHomePacket::color,
            SetHomePacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SetHomePacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player entity = context.player();
            // Anything other than a server player is silently ignored.
            if (entity instanceof ServerPlayer serverPlayer) {
                // Storage is fetched from the level the player is in when the request is handled.
                HomeStorage storage = HomeStorage.get(serverPlayer.serverLevel());

                // Verificar se o jogador pode criar mais uma home
                HomeLimitPermissionUtil.HomeLimitCheck limitCheck = HomeLimitPermissionUtil.checkHomeCreation(serverPlayer, storage, packet.name());

                // The requested name goes into the limit check as well. A refusal returns before
                // the home is built, so nothing is written.
                if (!limitCheck.allowed()) {
                    // Enviar mensagem de erro com informações sobre o limite
                    serverPlayer.sendSystemMessage(HomeLimitPermissionUtil.createLimitReachedMessage(limitCheck));
                    return;
                }

                // Se chegou aqui, o jogador pode criar a home
                NamedGlobalVec3 home = new NamedGlobalVec3(
                        net.minecraft.network.chat.Component.literal(packet.name()),
                        serverPlayer.position(),
                        serverPlayer.level().dimension(),
                        serverPlayer.getYRot(),
                        new Color(packet.color())
                );
                // Stored under the owner's UUID and then the name. The colour int is wrapped in
                // Color as sent, with no range check here.
                storage.addHome(serverPlayer.getUUID(), packet.name(), home);

                // Mensagem de sucesso
                serverPlayer.sendSystemMessage(Component.translatable("lanraria.home.set",
                        Component.translatable("lanraria.prefix"),
                        Component.literal(packet.name()).withStyle(ChatFormatting.GOLD)
                ));
            }
        });
    }
}
