/*
 * Client handler for SyncGhostPacket. It finds the player with the packet's UUID in the loaded
 * level and copies the ghost flag into that player's GhostData. The packet is ignored when no
 * level is loaded or the player is not present.
 */
package net.lanraria.ghost.network;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.lanraria.ghost.capabilities.GhostAttachments;
import net.lanraria.ghost.capabilities.GhostData;

public class SyncGhostPacketClient {

    public static void handle(SyncGhostPacket payload) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            return;
        }

        // Atualiza o GhostData do jogador com esse UUID no cliente
        Player player = minecraft.level.getPlayerByUUID(payload.playerUUID());
        if (player != null) {
            GhostData ghostData = player.getData(GhostAttachments.GHOST_DATA);
            ghostData.setGhost(payload.isGhost());
        }
    }
}
