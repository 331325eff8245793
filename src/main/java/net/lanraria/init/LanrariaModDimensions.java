/*
 * Holds resource keys that name the lanraria:empty dimension, one for the level and one for its
 * dimension type.
 */
package net.lanraria.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Both keys use the same path but sit in different registries, so they do not clash.
 */
public class LanrariaModDimensions {
	// Key of the "empty" dimension level.
	public static final ResourceKey<Level> EMPTY_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("lanraria", "empty"));
	// Key of the "empty" dimension type.
	public static final ResourceKey<DimensionType> EMPTY_DIM_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("lanraria", "empty"));

	/**
	 * The body is empty. Calling it only forces the class to load and its static keys to
	 * initialize.
	 */
	public static void init() {
	}
}
