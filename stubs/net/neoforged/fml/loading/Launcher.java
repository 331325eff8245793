// Stand-in launcher (not a real class): loads the mod, runs the stand-in server at 20 ticks a second, reads commands from
// standard input and prints what reaches each player.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Launcher {
    private static final Logger LOGGER = LogManager.getLogger("Launcher");
    private static final String EOF = "\u0000eof";

    private Launcher() {
    }

    public static void main(String[] args) throws InterruptedException {
        MinecraftServer server = StandInLoader.start();
        ServerGamePacketListenerImpl.OBSERVER = (player, sent) -> {
            String text = describe(sent);
            if (text != null) print(player.getGameProfile().getName(), text);
        };
        Minecraft.SCREEN_OBSERVER = screen -> {
            Minecraft mc = Minecraft.getInstance();
            print(mc.player != null ? mc.player.getGameProfile().getName() : "client", describe(screen));
        };
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) input.add(line);
            } catch (Exception e) {
                LOGGER.error("Reading standard input failed", e);
            }
            input.add(EOF);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Stand-in server ready: '/command' runs as the console, 'Name: /command' as player Name, 'stop' ends.");
        long next = System.nanoTime();
        boolean running = true;
        while (running) {
            for (String line; running && (line = input.poll()) != null; ) running = handle(server, line);
            try {
                server.tick();
            } catch (Throwable t) {
                LOGGER.error("Server tick {} failed", server.getTickCount(), t);
            }
            next += TimeUnit.MILLISECONDS.toNanos(50);
            long wait = next - System.nanoTime();
            if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
            else next = System.nanoTime();
        }
        StandInLoader.stop();
        System.out.flush();
        System.exit(0);
    }

    private static boolean handle(MinecraftServer server, String raw) {
        String line = raw.strip();
        if (line.equals(EOF) || line.equals("stop") || line.equals("/stop")) return false;
        if (line.isEmpty()) return true;
        try {
            int colon = line.indexOf(':');
            String name = colon > 0 ? line.substring(0, colon).strip() : "";
            if (colon > 0 && name.matches("[A-Za-z0-9_]{1,16}")) {
                String text = line.substring(colon + 1).strip();
                ServerPlayer player = server.getPlayerList().getPlayerByName(name);
                if (player == null) player = server.getPlayerList().join(name);
                if (text.startsWith("/")) runAsPlayer(server, player, text.substring(1));
                else if (!text.isEmpty()) server.getPlayerList().broadcastSystemMessage(Component.literal("<" + name + "> " + text), false);
            } else {
                server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
            }
        } catch (Throwable t) {
            LOGGER.error("Input '{}' failed", line, t);
        }
        return true;
    }

    // The local player's client commands run on the client dispatcher, as the real client does before sending to the server.
    private static void runAsPlayer(MinecraftServer server, ServerPlayer player, String command) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        var client = StandInLoader.clientCommands();
        String root = command.split(" ", 2)[0];
        if (client != null && mc.player != null && mc.player.getUUID().equals(player.getUUID()) && client.getRoot().getChild(root) != null) {
            try {
                client.execute(command, player.createCommandSourceStack());
            } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
                player.sendSystemMessage(Component.literal(e.getMessage()));
            }
            return;
        }
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    private static synchronized void print(String name, String text) {
        System.out.println("[" + name + "] " + ChatFormatting.stripFormatting(text));
    }

    private static String describe(Object sent) {
        if (sent instanceof ClientboundSystemChatPacket p) return (p.overlay() ? "(action bar) " : "") + p.content().getString();
        if (sent instanceof ClientboundSetTitleTextPacket p) return "(title) " + p.text().getString();
        if (sent instanceof ClientboundSetSubtitleTextPacket p) return "(subtitle) " + p.text().getString();
        if (sent instanceof ClientboundSetActionBarTextPacket p) return "(action bar) " + p.text().getString();
        if (sent instanceof CustomPacketPayload) return sent.toString();
        return null;
    }

    private static String describe(Screen screen) {
        String widgets = screen.children().stream().filter(c -> c instanceof AbstractWidget)
                .map(c -> "[" + ((AbstractWidget) c).getMessage().getString() + "]").collect(Collectors.joining(" "));
        return "(screen) " + screen.getTitle().getString() + (widgets.isEmpty() ? "" : " " + widgets);
    }
}
