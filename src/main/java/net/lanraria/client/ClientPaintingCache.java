/*
 * Painting-facing wrapper around the shared ClientRemoteImageCache singleton. Texture lookups by
 * URL and clearing are passed straight through. A client tick listener advances that cache every
 * tick, and ClientEvents calls clear on logout, which drops only the in-memory copy.
 */
package net.lanraria.client;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.lanraria.client.remote.ClientRemoteImageCache;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public final class ClientPaintingCache {
    /**
     * Eager singleton. It holds no state of its own, as all data lives in the remote image cache.
     */
    private static final ClientPaintingCache INSTANCE = new ClientPaintingCache();

    private ClientPaintingCache() {
    }

    public static ClientPaintingCache getInstance() {
        return INSTANCE;
    }

    public ResourceLocation getTexture(String url) {
        return ClientRemoteImageCache.getInstance().getTexture(url);
    }

    public void clear() {
        ClientRemoteImageCache.getInstance().clearMemory();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Runs every client tick, whether or not a world is loaded.
        ClientRemoteImageCache.getInstance().tick();
    }
}
