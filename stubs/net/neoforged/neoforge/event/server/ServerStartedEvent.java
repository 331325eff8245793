// Stand-in for NeoForge's ServerStartedEvent (not the real class): posted by the stand-in host as the server is started.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartedEvent extends ServerLifecycleEvent {
    public ServerStartedEvent(MinecraftServer server) { super(server); }
}
