/*
 * Client-only event listeners that keep the skin cache in step with the game. Before each player
 * render, the player's attached skin data is pushed into ClientSkinManager; on logout, its caches
 * are emptied.
 */
package net.lanraria.skins.client;

import net.minecraft.client.player.AbstractClientPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "lanraria", value = Dist.CLIENT)
public class ClientEventHook
{

    @SubscribeEvent
    public static void onRenderPlayer(final RenderPlayerEvent.Pre event)
    {
        if (event.getEntity() instanceof AbstractClientPlayer clientPlayer) {
            ClientSkinManager.checkSkin(clientPlayer);
        }
    }
    
    @SubscribeEvent
    public static void onClientDisconnect(final ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on logout stops skin entries and texture locations from one connection being
        // reused on the next.
        ClientSkinManager.clearCache();
    }

}
