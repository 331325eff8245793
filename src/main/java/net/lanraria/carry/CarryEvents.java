/*
 * Ends a player's carry pair through the per-server CarryManager when that player logs in or out,
 * dies, respawns, is cloned, travels to or changes dimension, and resends pair state to clients.
 * Each lifecycle handler calls endByParticipant with a forced native dismount. Login and
 * start-tracking events send active pairs to the player who now needs them. The post-tick handler
 * revalidates every pair, and server stopping tears the manager down.
 */
package net.lanraria.carry;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityMountEvent;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "lanraria")
public final class CarryEvents {
    private CarryEvents() {
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CarryManager manager = CarryManager.get(player.server);
            // Ending first clears any pair still recorded under this UUID, so syncAllTo then sends
            // only the remaining active pairs the newcomer is allowed to see.
            manager.endByParticipant(player.getUUID(), true);
            manager.syncAllTo(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CarryManager.get(player.server).endByParticipant(player.getUUID(), true);
        }
    }

    /**
     * Lowest priority together with the isCanceled check means the pair is ended only after every
     * other listener has had its chance to cancel the death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!event.isCanceled() && event.getEntity() instanceof ServerPlayer player) {
            CarryManager.get(player.server).endByParticipant(player.getUUID(), true);
        }
    }

    /**
     * Same ordering as the death handler: the pair ends only if the dimension travel is still
     * going ahead after all other listeners.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDimensionTravel(EntityTravelToDimensionEvent event) {
        if (!event.isCanceled() && event.getEntity() instanceof ServerPlayer player) {
            CarryManager.get(player.server).endByParticipant(player.getUUID(), true);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CarryManager.get(player.server).endByParticipant(player.getUUID(), true);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CarryManager.get(player.server).endByParticipant(player.getUUID(), true);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CarryManager.get(player.server).endByParticipant(player.getUUID(), true);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Only player-on-player tracking matters: when the viewer starts tracking a player who is
        // a rider or carrier, the viewer gets that pair's active state if visibility allows.
        if (event.getEntity() instanceof ServerPlayer viewer
                && event.getTarget() instanceof ServerPlayer target) {
            CarryManager.get(viewer.server).syncParticipantTo(viewer, target.getUUID());
        }
    }

    /**
     * receiveCanceled lets this run even after another listener has canceled the dismount, and
     * lowest priority makes it run last. It reverts the cancel only for a dismount the manager
     * itself started with its forced flag set, and leaves every other dismount as it was.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onEntityDismount(EntityMountEvent event) {
        if (!event.isDismounting()
                || !(event.getEntityMounting() instanceof ServerPlayer rider)
                || !(event.getEntityBeingMounted() instanceof ServerPlayer carrier)) {
            return;
        }

        CarryManager manager = CarryManager.get(rider.server);
        if (manager.isForcedDismount(rider.getUUID(), carrier.getUUID())) {
            event.setCanceled(false);
        }
    }

    /**
     * Runs after each server tick, so every pair is revalidated once per tick and broken pairs
     * end.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        CarryManager.get(event.getServer()).tick();
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Ends the remaining pairs and drops this server's manager; CarryManager.remove decides
        // when the instance is kept instead.
        CarryManager.remove(event.getServer());
    }
}
