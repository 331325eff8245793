// Stand-in for Mojang's BufferUploader (not the real class): drawing is accepted and does nothing.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    /**
     * Only closes the mesh; Minecraft also uploads and draws it.
     */
    public static void drawWithShader(MeshData meshData) {
        meshData.close();
    }

    public static void reset() {
    }
}
