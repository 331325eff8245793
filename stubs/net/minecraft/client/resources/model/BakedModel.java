// Stand-in for Minecraft's BakedModel (not the real class): a baked block/item model (the stand-in bakes none).
package net.minecraft.client.resources.model;

public interface BakedModel {
}
