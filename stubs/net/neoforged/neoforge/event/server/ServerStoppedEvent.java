// Stand-in for NeoForge's ServerStoppedEvent (not the real class): posted by the stand-in host as the server is stopped.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStoppedEvent extends ServerLifecycleEvent {
    public ServerStoppedEvent(MinecraftServer server) { super(server); }
}
