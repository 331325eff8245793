// Stand-in for Minecraft's ClientboundPlayerInfoUpdatePacket (not the real class): adds or updates players in the tab list, kept as data.
package net.minecraft.network.protocol.game;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerInfoUpdatePacket(EnumSet<Action> actions, List<Entry> entries) implements Packet<ClientGamePacketListener> {
    public ClientboundPlayerInfoUpdatePacket(Action action, ServerPlayer player) { this(EnumSet.of(action), List.of(Entry.of(player))); }
    public ClientboundPlayerInfoUpdatePacket(EnumSet<Action> actions, Collection<ServerPlayer> players) { this(actions, players.stream().map(Entry::of).toList()); }
    public static ClientboundPlayerInfoUpdatePacket createPlayerInitializing(Collection<ServerPlayer> players) {
        return new ClientboundPlayerInfoUpdatePacket(EnumSet.of(Action.ADD_PLAYER, Action.INITIALIZE_CHAT, Action.UPDATE_GAME_MODE,
                Action.UPDATE_LISTED, Action.UPDATE_LATENCY, Action.UPDATE_DISPLAY_NAME), players);
    }

    public enum Action { ADD_PLAYER, INITIALIZE_CHAT, UPDATE_GAME_MODE, UPDATE_LISTED, UPDATE_LATENCY, UPDATE_DISPLAY_NAME }

    public record Entry(UUID profileId, GameProfile profile, boolean listed, Component displayName) {
        /**
         * Display name is always null here; the real entry takes the player's tab-list name and
         * also carries latency, game mode and chat session.
         */
        static Entry of(ServerPlayer player) { return new Entry(player.getUUID(), player.getGameProfile(), true, null); }
    }
}
