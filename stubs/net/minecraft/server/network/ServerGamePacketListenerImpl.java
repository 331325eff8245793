// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the real class): records what is sent to a player; no socket.
package net.minecraft.server.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    // Stand-in: sees everything sent to any player (the launcher prints through it).
    public static BiConsumer<ServerPlayer, Object> OBSERVER = (player, sent) -> {};
    public final ServerPlayer player;
    public final List<Object> sent = new CopyOnWriteArrayList<>();
    private final MinecraftServer server;
    private boolean disconnected;
    private Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server; this.player = player;
        player.connection = this;
    }

    public void send(Packet<?> packet) { record(packet); }
    public void send(CustomPacketPayload payload) { record(payload); }
    private void record(Object o) { sent.add(o); OBSERVER.accept(player, o); }
    /**
     * Only records the reason and queues removal; Minecraft also sends a disconnect packet and
     * closes the connection.
     */
    public void disconnect(Component reason) {
        if (disconnected) return;
        disconnected = true; disconnectReason = reason;
        server.execute(() -> server.getPlayerList().remove(player));
    }
    public ServerPlayer getPlayer() { return player; }
    public void teleport(double x, double y, double z, float yRot, float xRot) { player.absMoveTo(x, y, z, yRot, xRot); }
}
