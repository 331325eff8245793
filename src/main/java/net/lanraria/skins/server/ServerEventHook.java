/*
 * Server-side event listeners send skin data to clients as SyncSkinPacket. When a player logs in,
 * that player's skin goes to every client, and each other online player's skin goes to the
 * newcomer. When a player respawns, that player's skin is broadcast again. When one player starts
 * tracking another, the tracked player's skin goes to the tracker. Both helpers send nothing if
 * the stored skin URL is null or empty.
 */
package net.lanraria.skins.server;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.skins.capabilities.SkinAttachments;
import net.lanraria.skins.capabilities.SkinData;
import net.lanraria.skins.network.SyncSkinPacket;

@EventBusSubscriber(modid = "lanraria")
public class ServerEventHook {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Envia a skin do jogador que acabou de entrar para todos
            syncPlayerSkinToAll(player);
            
            // E envia a skin de todos os outros para o jogador que acabou de entrar
            for (ServerPlayer other : player.server.getPlayerList().getPlayers()) {
                // This reference check skips the newcomer, whose own skin was already sent by the
                // broadcast above.
                if (other != player) {
                    syncPlayerSkinToTarget(other, player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncPlayerSkinToAll(player);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // getEntity is the player who starts tracking, and getTarget is the entity being tracked.
        // Targets that are not players are ignored.
        if (event.getEntity() instanceof ServerPlayer player && event.getTarget() instanceof ServerPlayer target) {
            syncPlayerSkinToTarget(target, player); // The player sees the target
        }
    }

    private static void syncPlayerSkinToAll(ServerPlayer player) {
        SkinData data = player.getData(SkinAttachments.SKIN_DATA);
        if (data.getSkinUrl() != null && !data.getSkinUrl().isEmpty()) {
            SyncSkinPacket packet = new SyncSkinPacket(player.getUUID(), data.getSkinUrl(), data.getModelType(), data.isTransparent());
            // The broadcast reaches the player too, so that player's own client map is filled as
            // well. The empty array adds no extra payloads.
            PacketDistributor.sendToAllPlayers(packet, new CustomPacketPayload[0]);
        }
    }

    /**
     * source is the player whose skin is read, and target is the only client that receives it.
     */
    private static void syncPlayerSkinToTarget(ServerPlayer source, ServerPlayer target) {
        SkinData data = source.getData(SkinAttachments.SKIN_DATA);
        if (data.getSkinUrl() != null && !data.getSkinUrl().isEmpty()) {
            SyncSkinPacket packet = new SyncSkinPacket(source.getUUID(), data.getSkinUrl(), data.getModelType(), data.isTransparent());
            PacketDistributor.sendToPlayer(target, packet, new CustomPacketPayload[0]);
        }
    }
}
