// Stand-in for Minecraft's ServerChunkCache (not the real class): holds the level's ChunkMap (entity tracking); no chunks.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public final ChunkMap chunkMap;
    private final ServerLevel level;

    public ServerChunkCache(ServerLevel level) { this.level = level; this.chunkMap = new ChunkMap(level); }

    public ServerLevel getLevel() { return level; }
    /**
     * Both arguments are ignored and no chunks are ticked; only entity tracking is refreshed.
     */
    public void tick(BooleanSupplier haveTime, boolean tickChunks) { chunkMap.tick(); }
    public void broadcast(Entity entity, Packet<?> packet) { chunkMap.broadcast(entity, packet); }
    public void broadcastAndSend(Entity entity, Packet<?> packet) { chunkMap.broadcastAndSend(entity, packet); }
    public void addEntity(Entity entity) { chunkMap.addEntity(entity); }
    public void removeEntity(Entity entity) { chunkMap.removeEntity(entity); }
}
