// Stand-in for Minecraft's CubeDefinition (not the real class): one box of a part, before baking.
package net.minecraft.client.model.geom.builders;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    @Nullable
    private final String comment;
    private final float originX, originY, originZ, width, height, depth;
    private final CubeDeformation grow;
    private final boolean mirror;
    private final int texU, texV;

    CubeDefinition(@Nullable String comment, float texU, float texV, float originX, float originY, float originZ,
            float width, float height, float depth, CubeDeformation grow, boolean mirror) {
        this.comment = comment;
        this.texU = (int) texU;
        this.texV = (int) texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.grow = grow;
        this.mirror = mirror;
    }

    /**
     * Texture size, texture offsets and mirror are ignored here, so only the cube's bounds are
     * passed on, while Minecraft bakes textured faces.
     */
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(originX - grow.growX, originY - grow.growY, originZ - grow.growZ,
                originX + width + grow.growX, originY + height + grow.growY, originZ + depth + grow.growZ);
    }
}
