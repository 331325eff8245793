// Stand-in for Minecraft's SimpleTexture (not the real class): a texture named by its resource location (no image is loaded: the stand-in ships no art).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation location;

    public SimpleTexture(ResourceLocation location) {
        this.location = location;
    }
}
