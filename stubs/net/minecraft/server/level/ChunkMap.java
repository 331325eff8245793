// Stand-in for Minecraft's ChunkMap (not the real class): tracks, per entity, which players see it; no chunks are loaded.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ChunkMap implements net.lanraria.skins.mixin.ChunkMapAccessor {
    final ServerLevel level;
    private final Int2ObjectMap<TrackedEntity> entityMap = new Int2ObjectOpenHashMap<>();

    public ChunkMap(ServerLevel level) { this.level = level; }

    // Stand-in for the mod's @Accessor mixin (the mixin system is not applied here).
    @Override public Int2ObjectMap<?> lanraria$getEntityMap() { return entityMap; }

    int getViewDistance() { return level.getServer().getPlayerList().getViewDistance(); }

    protected void addEntity(Entity entity) {
        // A duplicate id is ignored in this stub, while Minecraft throws an IllegalStateException
        // for an entity already tracked and skips types whose tracking range is 0.
        if (entityMap.containsKey(entity.getId())) return;
        int range = Math.min(entity.getType().clientTrackingRange() * 16, getViewDistance() * 16);
        TrackedEntity tracked = new TrackedEntity(entity, range);
        entityMap.put(entity.getId(), tracked);
        for (ServerPlayer player : level.players()) tracked.updatePlayer(player);
        if (entity instanceof ServerPlayer player) for (TrackedEntity t : entityMap.values()) if (t.entity != player) t.updatePlayer(player);
    }

    protected void removeEntity(Entity entity) {
        if (entity instanceof ServerPlayer player) for (TrackedEntity t : entityMap.values()) t.removePlayer(player);
        TrackedEntity tracked = entityMap.remove(entity.getId());
        if (tracked != null) tracked.broadcastRemoved();
    }

    // Keeps the tracked set in step with the level's entities, then refreshes who sees what.
    protected void tick() {
        Set<Integer> alive = new HashSet<>();
        for (Entity e : level.getAllEntities()) if (!e.isRemoved()) { alive.add(e.getId()); if (!entityMap.containsKey(e.getId())) addEntity(e); }
        for (TrackedEntity t : List.copyOf(entityMap.values())) if (!alive.contains(t.entity.getId())) removeEntity(t.entity);
        List<ServerPlayer> players = level.players();
        for (TrackedEntity t : entityMap.values()) for (ServerPlayer p : players) t.updatePlayer(p);
    }

    public void broadcast(Entity entity, Packet<?> packet) { TrackedEntity t = entityMap.get(entity.getId()); if (t != null) t.broadcast(packet); }
    public void broadcastAndSend(Entity entity, Packet<?> packet) {
        TrackedEntity t = entityMap.get(entity.getId());
        if (t != null) t.broadcastAndSend(packet);
    }
    // Stand-in: the players that currently see `entity`.
    public List<ServerPlayer> getPlayersTracking(Entity entity) { TrackedEntity t = entityMap.get(entity.getId()); return t == null ? List.of() : new ArrayList<>(t.seenBy); }

    public class TrackedEntity implements net.lanraria.skins.mixin.ChunkMapTrackedEntityAccessor {
        final Entity entity;
        private final int range;
        final Set<ServerPlayer> seenBy = new HashSet<>();

        TrackedEntity(Entity entity, int range) { this.entity = entity; this.range = range; }

        public void updatePlayer(ServerPlayer player) {
            if (player == entity) return;
            double dx = player.getX() - entity.getX(), dz = player.getZ() - entity.getZ();
            double r = Math.min(range, getViewDistance() * 16);
            boolean visible = player.level() == entity.level() && !player.isRemoved() && !entity.isRemoved()
                    && dx * dx + dz * dz <= r * r && entity.broadcastToPlayer(player);
            // Only the seen-by set changes here; Minecraft also sends pairing packets to a player
            // who starts seeing the entity and removal packets to one who stops.
            if (visible) seenBy.add(player); else seenBy.remove(player);
        }
        public void removePlayer(ServerPlayer player) { seenBy.remove(player); }
        // Stand-in for the mixin invokers (the mixin system is not applied here).
        @Override public void lanraria$removePlayer(ServerPlayer player) { removePlayer(player); }
        @Override public void lanraria$updatePlayer(ServerPlayer player) { updatePlayer(player); }
        public void broadcast(Packet<?> packet) { for (ServerPlayer p : seenBy) p.connection.send(packet); }
        public void broadcastAndSend(Packet<?> packet) { broadcast(packet); if (entity instanceof ServerPlayer p) p.connection.send(packet); }
        /**
         * Clears the set without the removal packets Minecraft sends to each viewer.
         */
        void broadcastRemoved() { seenBy.clear(); }
    }
}
