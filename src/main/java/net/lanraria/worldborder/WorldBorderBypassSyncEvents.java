/*
 * Keeps each player's client informed of their bypass tag. Login forces a send, and each post-tick
 * sends only when the tag's presence differs from the last packet. Logout drops the remembered
 * value. The per-UUID map is the shared state that suppresses duplicate packets.
 */
package net.lanraria.worldborder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "lanraria")
public class WorldBorderBypassSyncEvents {
    /**
     * Last value sent per player UUID; a missing entry means nothing was sent yet, so the next
     * sync sends.
     */
    private static final Map<UUID, Boolean> LAST_SENT_STATE = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sync(player, true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (player.level().isClientSide()) {
            return;
        }

        sync(player, false);
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entry keeps the map from holding every player who ever joined.
        LAST_SENT_STATE.remove(event.getEntity().getUUID());
    }

    private static void sync(ServerPlayer player, boolean force) {
        boolean active = WorldBorderBypassUtil.hasBypass(player);

        Boolean last = LAST_SENT_STATE.get(player.getUUID());
        // Example: last is true, the tag is still present and force is false, so no packet goes
        // out. Once the tag is removed, active becomes false and one packet is sent.
        if (!force && last != null && last == active) {
            return;
        }

        LAST_SENT_STATE.put(player.getUUID(), active);
        PacketDistributor.sendToPlayer(player, new SyncWorldBorderBypassPacket(active), new CustomPacketPayload[0]);
    }
}
