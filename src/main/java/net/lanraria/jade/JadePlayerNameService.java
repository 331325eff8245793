/*
 * Keeps per-player custom names in saved data reached through the overworld, and sends them to
 * clients as set or clear packets. setCustomName and clearCustomName only change storage, so a
 * caller must then run one of the sync methods before clients see the change. Every sync path ends
 * in syncCurrentStateToViewer. It sends a clear when the viewer cannot see an online target, or
 * when no non-blank name is stored.
 */
package net.lanraria.jade;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.jade.network.SyncJadePlayerNamePacket;
import net.lanraria.vanish.VanishVisibility;
import net.lanraria.world.saveddata.JadePlayerNameStorage;

public final class JadePlayerNameService {
    private JadePlayerNameService() {
    }

    /**
     * Turns '&' into the section sign and line breaks into spaces, then trims, so "&aBob\n"
     * becomes "§aBob". rawName must not be null.
     */
    public static String normalizeName(String rawName) {
        return rawName.replace('&', '§').replace('\r', ' ').replace('\n', ' ').trim();
    }

    public static String getCustomName(MinecraftServer server, UUID playerUUID) {
        return getStorage(server).getName(playerUUID);
    }

    public static Map<UUID, String> getAllNames(MinecraftServer server) {
        return getStorage(server).getAllNames();
    }

    public static void setCustomName(MinecraftServer server, UUID playerUUID, String customName) {
        JadePlayerNameStorage storage = getStorage(server);
        storage.setName(playerUUID, customName);
    }

    public static void clearCustomName(MinecraftServer server, UUID playerUUID) {
        JadePlayerNameStorage storage = getStorage(server);
        storage.clearName(playerUUID);
    }

    /**
     * A null onlineTarget skips the vanish check, so a stored name for an offline player is still
     * sent.
     */
    public static void syncCurrentStateToViewer(ServerPlayer viewer, UUID targetUUID, ServerPlayer onlineTarget) {
        if (onlineTarget != null && !VanishVisibility.canSee(viewer, onlineTarget)) {
            PacketDistributor.sendToPlayer(viewer, SyncJadePlayerNamePacket.clear(targetUUID));
            return;
        }

        String customName = getCustomName(viewer.getServer(), targetUUID);
        if (customName == null || customName.isBlank()) {
            PacketDistributor.sendToPlayer(viewer, SyncJadePlayerNamePacket.clear(targetUUID));
            return;
        }

        PacketDistributor.sendToPlayer(viewer, SyncJadePlayerNamePacket.set(targetUUID, customName));
    }

    public static void syncVisibleOnlineNamesTo(ServerPlayer viewer) {
        for (ServerPlayer target : viewer.server.getPlayerList().getPlayers()) {
            syncCurrentStateToViewer(viewer, target.getUUID(), target);
        }
    }

    /**
     * Sends one target's state to every online player, the target included; viewers who cannot see
     * the target get a clear.
     */
    public static void syncTargetToVisiblePlayers(ServerPlayer target) {
        for (ServerPlayer viewer : target.server.getPlayerList().getPlayers()) {
            syncCurrentStateToViewer(viewer, target.getUUID(), target);
        }
    }

    /**
     * Falls back from the profile name to the UUID text, and then to a fixed placeholder.
     */
    public static String getProfileName(GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isBlank()) {
            return profile.getName();
        }

        if (profile.getId() != null) {
            return profile.getId().toString();
        }

        return "desconhecido";
    }

    private static JadePlayerNameStorage getStorage(MinecraftServer server) {
        return JadePlayerNameStorage.get(server.overworld());
    }
}
