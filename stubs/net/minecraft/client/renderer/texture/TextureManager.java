// Stand-in for Minecraft's TextureManager (not the real class): the textures registered by resource location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager implements AutoCloseable {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    private final Map<String, Integer> prefixRegister = new HashMap<>();

    public void register(ResourceLocation path, AbstractTexture texture) {
        try {
            texture.load(net.minecraft.server.packs.resources.ResourceManager.Empty.INSTANCE);
        } catch (java.io.IOException e) {
            // A failed load registers nothing here; Minecraft logs it and registers the missing
            // texture under the path instead.
            return;
        }
        AbstractTexture old = byPath.put(path, texture);
        if (old != null && old != texture) safeClose(old);
    }

    public ResourceLocation register(String name, DynamicTexture texture) {
        int count = prefixRegister.merge(name, 1, Integer::sum);
        ResourceLocation location = ResourceLocation.withDefaultNamespace(String.format(java.util.Locale.ROOT, "dynamic/%s_%d", name, count));
        register(location, texture);
        return location;
    }

    public AbstractTexture getTexture(ResourceLocation path) {
        AbstractTexture texture = byPath.get(path);
        if (texture == null) {
            texture = new SimpleTexture(path);
            register(path, texture);
        }
        return texture;
    }

    public AbstractTexture getTexture(ResourceLocation path, AbstractTexture defaultTexture) {
        return byPath.getOrDefault(path, defaultTexture);
    }

    public void release(ResourceLocation path) {
        AbstractTexture texture = byPath.remove(path);
        if (texture != null) safeClose(texture);
    }

    private static void safeClose(AbstractTexture texture) {
        texture.releaseId();
        texture.close();
    }

    @Override
    public void close() {
        byPath.values().forEach(TextureManager::safeClose);
        byPath.clear();
    }
}
