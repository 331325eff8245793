/*
 * An empty request that asks the client to report its loaded mods. On receipt, the client builds
 * one entry per mod, each with its id and version as text, and sorts the entries by mod id. It
 * then sends them back in a ClientModListResponsePacket. Failures in that work are logged rather
 * than propagated.
 */
package net.lanraria.network;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.LanrariaMod;
import net.lanraria.modlist.ClientModListEntry;

public record ClientModListRequestPacket() implements CustomPacketPayload {
    public static final Type<ClientModListRequestPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "client_modlist_request"));

    /**
     * There is no payload: encoding writes nothing and decoding returns this one shared instance.
     */
    public static final StreamCodec<FriendlyByteBuf, ClientModListRequestPacket> STREAM_CODEC =
            StreamCodec.unit(new ClientModListRequestPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ClientModListRequestPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            List<ClientModListEntry> mods = ModList.get().getMods().stream()
                    .map(mod -> new ClientModListEntry(mod.getModId(), mod.getVersion().toString()))
                    .sorted(java.util.Comparator.comparing(ClientModListEntry::modId))
                    .toList();
            PacketDistributor.sendToServer(new ClientModListResponsePacket(mods));
        }).exceptionally(throwable -> {
            LanrariaMod.LOGGER.error("Falha ao montar a modlist do cliente", throwable);
            return null;
        });
    }
}
