/*
 * Handles on the server a request to create a named shop point. Only players with permission level
 * 2 or above get through; anyone else gets an error message and nothing is stored. The shop
 * records the sender's current position, dimension and yaw with the sent colour. It is stored in
 * ShopStorage by name alone, with no owner and no limit check, unlike homes.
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
import net.lanraria.world.saveddata.ShopStorage;

public record SetShopPacket(String name, int color) implements CustomPacketPayload {
    public static final Type<SetShopPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "set_shop"));

    /**
     * Same wire layout as SetHomePacket: the name string, then the int colour.
     */
    public static final StreamCodec<FriendlyByteBuf, SetShopPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SetShopPacket::name,
            ByteBufCodecs.INT, SetShopPacket::color,
            SetShopPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SetShopPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player entity = context.player();
            // Non-server players fall through and nothing happens.
            if (entity instanceof ServerPlayer serverPlayer) {
                // Verifica se é admin (nível de permissão 2) ou superior
                if (!serverPlayer.hasPermissions(2)) {
                    serverPlayer.sendSystemMessage(Component.translatable("lanraria.shop.error.permission",
                            Component.translatable("lanraria.prefix")));
                    return;
                }
                
                // Storage comes from the sender's current level and is fetched only after the
                // permission check passes.
                ShopStorage storage = ShopStorage.get(serverPlayer.serverLevel());
                
                NamedGlobalVec3 shop = new NamedGlobalVec3(
                        net.minecraft.network.chat.Component.literal(packet.name()),
                        serverPlayer.position(),
                        serverPlayer.level().dimension(),
                        serverPlayer.getYRot(),
                        new Color(packet.color())
                );
                // The key is only the name, so shops created by different players under the same
                // name share one key. How addShop treats an existing entry decides whether it is
                // replaced.
                storage.addShop(packet.name(), shop);

                // The confirmation goes only to the sender, not to other players.
                serverPlayer.sendSystemMessage(Component.translatable("lanraria.shop.set",
                        Component.translatable("lanraria.prefix"),
                        Component.literal(packet.name()).withStyle(ChatFormatting.GOLD)
                ));
            }
        });
    }
}
