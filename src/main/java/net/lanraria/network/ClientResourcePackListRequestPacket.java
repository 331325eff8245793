/*
 * An empty request that asks the client to report its enabled resource packs. The handler reads
 * the selected packs from the client's pack repository and drops hidden ones. It maps each
 * remaining pack to its id, display title and a short source label. The result goes back in a
 * ClientResourcePackListResponsePacket, in the order the repository lists the selected packs.
 * Errors are logged.
 */
package net.lanraria.network;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.LanrariaMod;
import net.lanraria.resourcepack.ClientResourcePackEntry;

public record ClientResourcePackListRequestPacket() implements CustomPacketPayload {
    public static final Type<ClientResourcePackListRequestPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lanraria", "client_resourcepacklist_request"));

    /**
     * The unit codec writes no bytes and always decodes to this instance.
     */
    public static final StreamCodec<FriendlyByteBuf, ClientResourcePackListRequestPacket> STREAM_CODEC =
            StreamCodec.unit(new ClientResourcePackListRequestPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ClientResourcePackListRequestPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // This runs on the client main thread, where the Minecraft instance and its pack
            // repository are read.
            List<ClientResourcePackEntry> packs = Minecraft.getInstance().getResourcePackRepository().getSelectedPacks()
                    .stream()
                    .filter(pack -> !pack.isHidden())
                    .map(pack -> new ClientResourcePackEntry(
                            pack.getId(),
                            pack.getTitle().getString(),
                            describeSource(pack)
                    ))
                    .toList();
            PacketDistributor.sendToServer(new ClientResourcePackListResponsePacket(packs));
        }).exceptionally(throwable -> {
            LanrariaMod.LOGGER.error("Falha ao montar a lista de resource packs do cliente", throwable);
            return null;
        });
    }

    /**
     * Maps a pack's source to a short label by comparing it by identity with the PackSource
     * constants. Any source not listed falls through to "custom". For example, a pack supplied by
     * the server gives "server", and a built-in one gives "builtin".
     */
    private static String describeSource(Pack pack) {
        var source = pack.getPackSource();
        if (source == PackSource.BUILT_IN) {
            return "builtin";
        }
        if (source == PackSource.SERVER) {
            return "server";
        }
        if (source == PackSource.WORLD) {
            return "world";
        }
        if (source == PackSource.FEATURE) {
            return "feature";
        }
        if (source == PackSource.DEFAULT) {
            return "default";
        }
        return "custom";
    }
}
