// Stand-in for Minecraft's ConfiguredFeature (not the real record): a world-gen feature with its configuration
// (only named through resource keys here; no world generation runs).
package net.minecraft.world.level.levelgen.feature;

public record ConfiguredFeature<FC, F>(F feature, FC config) {
}
