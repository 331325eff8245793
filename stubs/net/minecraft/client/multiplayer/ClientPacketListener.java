// Stand-in for Minecraft's ClientPacketListener (not the real class): the local player's connection; commands go to the stand-in server as that player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(Minecraft minecraft, ServerPlayer serverPlayer) {
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
    }

    public void sendCommand(String command) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = server.getPlayerList().getPlayer(serverPlayer.getUUID());
        if (sender != null) server.execute(() -> server.getCommands().performPrefixedCommand(sender.createCommandSourceStack(), command));
    }

    public ClientLevel getLevel() {
        return minecraft.level;
    }
}
