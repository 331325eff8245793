/*
 * Carries a client's mod list to the server and stores it as that player's ready snapshot in
 * ClientModListService. The list is encoded as a count followed by each entry. On construction it
 * is copied into an unmodifiable list.
 */
package net.lanraria.network;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.modlist.ClientModListEntry;
import net.lanraria.modlist.ClientModListService;

public record ClientModListResponsePacket(List<ClientModListEntry> mods) implements CustomPacketPayload {
    public static final Type<ClientModListResponsePacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "client_modlist_response"));

    public static final StreamCodec<FriendlyByteBuf, ClientModListResponsePacket> STREAM_CODEC = StreamCodec
            .composite(
                    ClientModListEntry.STREAM_CODEC.apply(ByteBufCodecs.list()),
                    ClientModListResponsePacket::mods,
                    ClientModListResponsePacket::new
            );

    public ClientModListResponsePacket {
        // This also runs on decode, because the codec builds the record through this constructor.
        // A null list or a null entry throws here.
        mods = List.copyOf(mods);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ClientModListResponsePacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player contextPlayer = context.player();
            // The list is stored only when the sender is a server player. Otherwise the packet is
            // dropped.
            if (contextPlayer instanceof ServerPlayer player) {
                ClientModListService.store(player, packet.mods());
            }
        });
    }
}
