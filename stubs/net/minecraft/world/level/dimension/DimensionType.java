// Stand-in for Minecraft's DimensionType (not the real record): sky light, ceiling and build height of a dimension.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling, int minY, int height) {
}
