// Stand-in for NeoForge's ServerLifecycleHooks (not the real class): knows the running server.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    // Stand-in only: set by the loader when it starts (or stops) the stand-in server.
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
