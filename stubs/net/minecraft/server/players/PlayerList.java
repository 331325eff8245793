// Stand-in for Minecraft's PlayerList (not the real class): the players online and the operators with their permission levels.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    private final Map<UUID, ServerPlayer> playersByUUID = new HashMap<>();
    private final Map<UUID, Integer> ops = new HashMap<>();
    private int maxPlayers = 20;
    private int viewDistance = 10;

    public PlayerList(MinecraftServer server) { this.server = server; }

    // Stand-in: a player named `name` logs in (offline-mode UUID), spawns at 0.5 64 0.5 in the overworld.
    public ServerPlayer join(String name) {
        ServerPlayer existing = getPlayerByName(name);
        if (existing != null) return existing;
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        GameProfile profile = new GameProfile(uuid, name);
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, profile, ClientInformation.createDefault());
        player.moveTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
        server.getProfileCache().add(profile);
        boolean first = players.isEmpty() && Minecraft.getInstance().player == null;
        players.add(player);
        playersByUUID.put(uuid, player);
        level.addNewPlayer(player);
        level.getChunkSource().addEntity(player);
        if (first) Minecraft.getInstance().setLocalPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    // Stand-in: the player logs out.
    public void leave(ServerPlayer player) { remove(player); }

    /**
     * Unlike Minecraft, the player's data is not saved and other players are not told of the
     * removal.
     */
    public void remove(ServerPlayer player) {
        if (!players.contains(player)) return;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        ServerLevel level = player.serverLevel();
        player.stopRiding();
        level.removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        for (ServerLevel l : server.getAllLevels()) l.getChunkSource().removeEntity(player);
        player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
        playersByUUID.remove(player.getUUID());
    }

    public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> getPlayers() { return players; }
    @Nullable public ServerPlayer getPlayer(UUID uuid) { return playersByUUID.get(uuid); }
    @Nullable public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.getGameProfile().getName().equalsIgnoreCase(name)) return p;
        return null;
    }
    public int getPlayerCount() { return players.size(); }
    public int getMaxPlayers() { return maxPlayers; }
    public int getViewDistance() { return viewDistance; }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        server.sendSystemMessage(message);
        for (ServerPlayer p : players) p.sendSystemMessage(message, overlay);
    }

    public boolean isOp(GameProfile profile) { return ops.containsKey(profile.getId()); }
    /**
     * Unlike Minecraft, the ops list is not saved and an online player is not sent the new
     * permission level.
     */
    public void op(GameProfile profile) { ops.put(profile.getId(), server.getOperatorUserPermissionLevel()); }
    // Stand-in: make the player an operator with the given permission level (as in ops.json).
    public void op(ServerPlayer player, int level) { ops.put(player.getUUID(), Math.max(0, Math.min(4, level))); }
    public int getOpLevel(GameProfile profile) { return ops.getOrDefault(profile.getId(), 0); }
}
