// Stand-in for Minecraft's LocalPlayer (not the real class): the client twin of the first player, with its connection.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    protected final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ClientLevel clientLevel, ClientPacketListener connection, ServerPlayer serverPlayer) {
        super(clientLevel, serverPlayer.getGameProfile());
        this.minecraft = minecraft;
        this.connection = connection;
        this.serverPlayer = serverPlayer;
    }

    @Override
    public boolean isLocalPlayer() {
        return true;
    }

    @Override
    public void closeContainer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Runs the server player's closeContainer straight on the server thread, unlike Minecraft,
        // which sends a container-close packet through the connection.
        if (server != null) server.execute(serverPlayer::closeContainer);
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        super.closeContainer();
        minecraft.setScreen(null);
    }
}
