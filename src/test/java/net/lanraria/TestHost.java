package net.lanraria;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLoader;

/** The shared test fixture: loads the mod and starts the stand-in server once per JVM, through the launcher's loader. */
public final class TestHost {
    private TestHost() {
    }

    public static MinecraftServer server() {
        return StandInLoader.start();
    }

    /** The named player, joining the server on first use (the first player of the JVM is the local client's). */
    public static ServerPlayer player(String name) {
        // Looking the name up first lets several tests share one player, which joins only once.
        ServerPlayer player = server().getPlayerList().getPlayerByName(name);
        return player != null ? player : server().getPlayerList().join(name);
    }

    /** The player whose client is the local one (the JVM's first player), joining `name` if nobody has joined yet. */
    public static ServerPlayer localPlayer(String name) {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        // name is joined only when no local player exists yet. Otherwise the earlier local player
        // is returned and name is ignored.
        if (mc.player == null) player(name);
        return server().getPlayerList().getPlayer(mc.player.getUUID());
    }

    /** Runs a command as the console (player == null) or as the player, as the launcher does. */
    public static void run(ServerPlayer player, String command) {
        MinecraftServer server = server();
        // performPrefixedCommand takes the leading slash the tests write. A player source carries
        // that player's permission level, so the command can be refused.
        server.getCommands().performPrefixedCommand(player == null ? server.createCommandSourceStack() : player.createCommandSourceStack(), command);
    }

    public static void tick(int ticks) {
        // Each step is one full server tick, so queued work and block entities advance exactly
        // `ticks` times.
        for (int i = 0; i < ticks; i++) server().tick();
    }

    /** Plain text of the chat messages the player has received so far. */
    public static List<String> messages(ServerPlayer player) {
        // This reads everything sent since the player joined, so counts build up across a test and
        // callers filter by text.
        return player.connection.sent.stream().filter(p -> p instanceof ClientboundSystemChatPacket)
                .map(p -> ((ClientboundSystemChatPacket) p).content().getString()).collect(Collectors.toList());
    }

    /** The payloads of the given type the player has received so far. */
    public static <T extends CustomPacketPayload> List<T> payloads(ServerPlayer player, Class<T> type) {
        // Like messages, this keeps every earlier payload, so callers that want the current state
        // take the last entry.
        return player.connection.sent.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
