/*
 * Carries the client's resource pack report to the server and passes it to
 * ClientResourcePackService.store for the sending player. The list is written as a count followed
 * by each entry. It is made unmodifiable on construction, including after decoding.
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
import net.lanraria.resourcepack.ClientResourcePackEntry;

public record ClientResourcePackListResponsePacket(List<ClientResourcePackEntry> packs) implements CustomPacketPayload {
    public static final Type<ClientResourcePackListResponsePacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "client_resourcepacklist_response"));

    public static final StreamCodec<FriendlyByteBuf, ClientResourcePackListResponsePacket> STREAM_CODEC = StreamCodec
            .composite(
                    ClientResourcePackEntry.STREAM_CODEC.apply(ByteBufCodecs.list()),
                    ClientResourcePackListResponsePacket::packs,
                    ClientResourcePackListResponsePacket::new
            );

    public ClientResourcePackListResponsePacket {
        // A null list or null entries throw a NullPointerException here.
        packs = List.copyOf(packs);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ClientResourcePackListResponsePacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player contextPlayer = context.player();
            // Packets without a server player are dropped and nothing is stored.
            if (contextPlayer instanceof ServerPlayer player) {
                net.lanraria.resourcepack.ClientResourcePackService.store(player, packet.packs());
            }
        });
    }
}
