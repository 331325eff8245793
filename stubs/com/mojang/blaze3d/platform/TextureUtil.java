// Stand-in for Mojang's TextureUtil (not the real class): allocates a texture's storage on the GPU; the stand-in draws nothing.
package com.mojang.blaze3d.platform;

public class TextureUtil {
    /**
     * Does nothing here; Minecraft binds the id and allocates its storage.
     */
    public static void prepareImage(int id, int width, int height) {
    }
}
