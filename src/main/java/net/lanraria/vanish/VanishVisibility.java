/*
 * Controls who can see vanished players. canSee is the core rule: a viewer sees itself and any
 * non-vanished player, and sees vanished ones only at permission level 2 or higher; the list, name
 * and command-target filters build on it. setVanished stores the flag, then refreshVisibility
 * pushes the change to each other online player through player-info packets, JadePlayerNameService
 * and the target's entity tracker. Join and quit messages go to the server console and to the
 * viewers who can see the target.
 */
package net.lanraria.vanish;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoRemovePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerPlayer;
import net.lanraria.jade.JadePlayerNameService;
import net.lanraria.skins.mixin.ChunkMapAccessor;
import net.lanraria.skins.mixin.ChunkMapTrackedEntityAccessor;
import net.lanraria.vanish.capabilities.VanishAttachments;
import net.lanraria.vanish.capabilities.VanishData;

public final class VanishVisibility {
    private VanishVisibility() {
    }

    public static boolean isVanished(ServerPlayer player) {
        VanishData data = player.getData(VanishAttachments.VANISH_DATA);
        return data.isVanished();
    }

    public static boolean canSee(ServerPlayer viewer, ServerPlayer target) {
        // A null viewer is treated as seeing everything.
        if (viewer == null || viewer == target) {
            return true;
        }
        if (!isVanished(target)) {
            return true;
        }
        return viewer.hasPermissions(2);
    }

    public static boolean canUseTarget(CommandSourceStack source, ServerPlayer target) {
        ServerPlayer viewer = source.getPlayer();
        // getPlayer is null for non-player sources such as the console, which may target anyone.
        return viewer == null || canSee(viewer, target);
    }

    public static List<ServerPlayer> filterVisiblePlayers(ServerPlayer viewer, Collection<ServerPlayer> players) {
        // At permission level 2 the loop is skipped; this branch returns an unmodifiable copy,
        // while the filtered branch returns a mutable list.
        if (viewer == null || viewer.hasPermissions(2)) {
            return List.copyOf(players);
        }

        List<ServerPlayer> visible = new ArrayList<>(players.size());
        for (ServerPlayer player : players) {
            if (canSee(viewer, player)) {
                visible.add(player);
            }
        }
        return visible;
    }

    public static Collection<String> filterVisiblePlayerNames(CommandSourceStack source, Collection<String> names) {
        ServerPlayer viewer = source.getPlayer();
        if (viewer == null || viewer.hasPermissions(2)) {
            // This branch hands back the caller's own collection rather than a copy.
            return names;
        }

        List<String> visible = new ArrayList<>(names.size());
        for (String name : names) {
            ServerPlayer target = source.getServer().getPlayerList().getPlayerByName(name);
            // Names with no online player are kept, so entries that are not players pass through
            // unfiltered.
            if (target == null || canSee(viewer, target)) {
                visible.add(name);
            }
        }
        return visible;
    }

    public static boolean setVanished(ServerPlayer target, boolean vanished) {
        VanishData data = target.getData(VanishAttachments.VANISH_DATA);
        // When the state already matches, nothing is sent and false tells the caller it was a
        // no-op.
        if (data.isVanished() == vanished) {
            return false;
        }

        // The flag must be stored before the refresh, because canSee reads it for each viewer.
        data.setVanished(vanished);
        refreshVisibility(target);
        return true;
    }

    public static void refreshVisibility(ServerPlayer target) {
        for (ServerPlayer viewer : target.server.getPlayerList().getPlayers()) {
            // The target is skipped so it never removes itself from its own player list or
            // tracking.
            if (viewer == target) {
                continue;
            }
            if (canSee(viewer, target)) {
                showToViewer(target, viewer);
            } else {
                hideFromViewer(target, viewer);
            }
        }
    }

    public static void sendJoinOrQuitMessage(ServerPlayer target, Component message, boolean bypassHiddenChat) {
        if (target.getServer() != null) {
            // The console gets the message whatever the vanish state is.
            target.getServer().sendSystemMessage(message);
        }
        for (ServerPlayer viewer : target.server.getPlayerList().getPlayers()) {
            if (viewer == target || !canSee(viewer, target)) {
                continue;
            }
            viewer.sendSystemMessage(message, bypassHiddenChat);
        }
    }

    private static void hideFromViewer(ServerPlayer target, ServerPlayer viewer) {
        // Removes the target from the viewer's player list, clears its name state by passing null,
        // then drops the viewer from the target's tracker.
        viewer.connection.send(new ClientboundPlayerInfoRemovePacket(List.of(target.getUUID())));
        JadePlayerNameService.syncCurrentStateToViewer(viewer, target.getUUID(), null);
        withTrackedEntity(target, tracked -> tracked.lanraria$removePlayer(viewer));
    }

    private static void showToViewer(ServerPlayer target, ServerPlayer viewer) {
        // The info packet goes first so the client knows the player before the tracker adds it for
        // this viewer.
        viewer.connection.send(ClientboundPlayerInfoUpdatePacket.createPlayerInitializing(List.of(target)));
        JadePlayerNameService.syncCurrentStateToViewer(viewer, target.getUUID(), target);
        withTrackedEntity(target, tracked -> tracked.lanraria$updatePlayer(viewer));
    }

    private static void withTrackedEntity(ServerPlayer target, Consumer<ChunkMapTrackedEntityAccessor> action) {
        ChunkMap chunkMap = target.serverLevel().getChunkSource().chunkMap;
        Int2ObjectMap<?> entityMap = ((ChunkMapAccessor) chunkMap).lanraria$getEntityMap();
        // The tracker entry is looked up by entity id in the target's current level; if none is
        // found the action is skipped.
        Object trackedEntity = entityMap.get(target.getId());
        if (trackedEntity instanceof ChunkMapTrackedEntityAccessor accessor) {
            action.accept(accessor);
        }
    }
}
