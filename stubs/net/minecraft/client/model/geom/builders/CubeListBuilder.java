// Stand-in for Minecraft's CubeListBuilder (not the real class): collects the boxes of a part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder addBox(String comment, float originX, float originY, float originZ, int width, int height, int depth, CubeDeformation grow, int texX, int texY) {
        texOffs(texX, texY);
        cubes.add(new CubeDefinition(comment, xTexOffs, yTexOffs, originX, originY, originZ, width, height, depth, grow, mirror));
        return this;
    }

    public CubeListBuilder addBox(String comment, float originX, float originY, float originZ, float width, float height, float depth) {
        cubes.add(new CubeDefinition(comment, xTexOffs, yTexOffs, originX, originY, originZ, width, height, depth, CubeDeformation.NONE, mirror));
        return this;
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float width, float height, float depth) {
        cubes.add(new CubeDefinition(null, xTexOffs, yTexOffs, originX, originY, originZ, width, height, depth, CubeDeformation.NONE, mirror));
        return this;
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float width, float height, float depth, boolean mirror) {
        cubes.add(new CubeDefinition(null, xTexOffs, yTexOffs, originX, originY, originZ, width, height, depth, CubeDeformation.NONE, mirror));
        return this;
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float width, float height, float depth, CubeDeformation grow) {
        cubes.add(new CubeDefinition(null, xTexOffs, yTexOffs, originX, originY, originZ, width, height, depth, grow, mirror));
        return this;
    }

    public List<CubeDefinition> getCubes() {
        return List.copyOf(cubes);
    }
}
