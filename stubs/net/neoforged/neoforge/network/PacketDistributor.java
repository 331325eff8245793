// Stand-in for NeoForge's PacketDistributor (not the real class): sends payloads; each is encoded and decoded with its codec, recorded on
// the receiving player's connection, and handled in-process where the receiving side lives here (the local client, or the server).
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft mc = Minecraft.getInstance();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // NeoForge sends over the client connection to any server, but this stub throws unless the
        // local player is on a server running in this process.
        if (mc.player == null || server == null) throw new IllegalStateException("Cannot send serverbound payloads without a local player on a running server");
        ServerPlayer sender = server.getPlayerList().getPlayer(mc.player.getUUID());
        if (sender == null) throw new IllegalStateException("The local player is not on the server");
        for (CustomPacketPayload p : all(payload, payloads)) {
            CustomPacketPayload decoded = roundTrip(p, true);
            handle(decoded, false, sender, server::execute, reply -> sendToPlayer(sender, reply));
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (CustomPacketPayload p : all(payload, payloads)) {
            CustomPacketPayload decoded = roundTrip(p, false);
            player.connection.send(decoded);
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null && mc.player.getUUID().equals(player.getUUID()))
                handle(decoded, true, mc.player, mc::execute, reply -> sendToServer(reply));
        }
    }

    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : players()) {
            if (player == excluded || player.level() != level) continue;
            double dx = x - player.getX(), dy = y - player.getY(), dz = z - player.getZ();
            if (dx * dx + dy * dy + dz * dz < radius * radius) sendToPlayer(player, payload, payloads);
        }
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : players()) sendToPlayer(player, payload, payloads);
    }

    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Stand-in: players in the same level within the server's view distance track the entity.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        double range = server == null ? 0 : server.getPlayerList().getViewDistance() * 16.0;
        for (ServerPlayer player : players())
            if (player != entity && player.level() == entity.level() && player.distanceToSqr(entity) <= range * range)
                sendToPlayer(player, payload, payloads);
    }

    private static List<ServerPlayer> players() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : List.copyOf(server.getPlayerList().getPlayers());
    }

    private static List<CustomPacketPayload> all(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        List<CustomPacketPayload> list = new ArrayList<>();
        list.add(payload);
        list.addAll(Arrays.asList(payloads));
        return list;
    }

    // Encodes the payload with its registered codec and decodes a fresh copy, as the wire would.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CustomPacketPayload roundTrip(CustomPacketPayload payload, boolean toServer) {
        PayloadRegistrar.Registration reg = PayloadRegistrar.registration(payload.type());
        if (reg == null) throw new IllegalStateException("Payload " + payload.type().id() + " was never registered");
        if ((toServer ? reg.serverHandler() : reg.clientHandler()) == null && (toServer || reg.serverHandler() != null))
            throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent " + (toServer ? "to the server" : "to clients"));
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no server running this stub encodes against empty registries, whereas NeoForge uses
        // the connection's registries.
        RegistryAccess access = server != null ? server.registryAccess() : RegistryAccess.EMPTY;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), access);
        try {
            reg.codec().encode(buf, payload);
            CustomPacketPayload decoded = (CustomPacketPayload) reg.codec().decode(buf);
            if (buf.readableBytes() > 0)
                throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
            return decoded;
        } finally {
            buf.release();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void handle(CustomPacketPayload payload, boolean onClient, Player player, Consumer<Runnable> queue, Consumer<CustomPacketPayload> reply) {
        PayloadRegistrar.Registration reg = PayloadRegistrar.registration(payload.type());
        IPayloadHandler handler = onClient ? reg.clientHandler() : reg.serverHandler();
        if (handler == null) return;
        // The handler runs at once on the sending thread, so a client handler reached from
        // sendToPlayer runs on the server thread; NeoForge by default runs handlers on the
        // receiving side's main thread.
        handler.handle(payload, new Context(player, queue, reply));
    }

    private record Context(Player player, Consumer<Runnable> queue, Consumer<CustomPacketPayload> replyTo) implements IPayloadContext {
        @Override
        public void reply(CustomPacketPayload payload) {
            replyTo.accept(payload);
        }

        @Override
        public void disconnect(Component reason) {
            // On the client this stub does nothing, whereas NeoForge's disconnect also ends a
            // client's connection.
            if (player instanceof ServerPlayer sp) sp.connection.disconnect(reason);
        }

        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            return enqueueWork(() -> {
                task.run();
                return null;
            });
        }

        @Override
        public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) {
            CompletableFuture<T> future = new CompletableFuture<>();
            queue.accept(() -> {
                try {
                    future.complete(task.get());
                } catch (Throwable t) {
                    future.completeExceptionally(t);
                }
            });
            return future;
        }
    }
}
