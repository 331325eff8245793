// Stand-in for MCEF's MCEFRenderer (not the real class): the browser's texture id (0: nothing is drawn).
package com.cinemamod.mcef;

public class MCEFRenderer {
    private final int textureId;

    public MCEFRenderer(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureID() {
        return textureId;
    }
}
