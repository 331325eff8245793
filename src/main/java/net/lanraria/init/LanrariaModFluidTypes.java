/*
 * Registers the mod's fluid types and tells the client which textures draw each one. Every entry
 * goes through registerFluidType, which wraps a properties callback and two texture paths into an
 * anonymous FluidType. That FluidType is built when the fluid type registry is filled.
 * registerDefaultLiquidType supplies the shared settings for the sixteen colored liquids. Three
 * fluids set their own density and viscosity, and two of them also set a light level.
 */
package net.lanraria.init;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LanrariaModFluidTypes {
	/**
	 * FLUID_TYPES is NeoForge's own registry. REGISTRY must sit above every holder, since static
	 * fields initialize in order.
	 */
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "lanraria");
	/**
	 * Density 6000 and viscosity 12000 are six and twelve times the 1000 used by the colored
	 * liquids, so it is heavier and flows slower. Light level 10 is on the 0 to 15 scale.
	 */
	public static final DeferredHolder<FluidType, FluidType> EFPVF_KZTX = registerFluidType("efpvf_kztx", "block/efpvf_kztx_still", "block/efpvf_kztx_flow", properties -> properties
			.canConvertToSource(false)
			.density(6000)
			.viscosity(12000)
			.temperature(1300)
			.lightLevel(10));
	/**
	 * With the name black_liquid, the textures become lanraria:block/black_liquid_still and
	 * lanraria:block/black_liquid_flow.
	 */
	public static final DeferredHolder<FluidType, FluidType> BLACK_LIQUID = registerDefaultLiquidType("black_liquid");
	public static final DeferredHolder<FluidType, FluidType> BLUE_LIQUID = registerDefaultLiquidType("blue_liquid");
	public static final DeferredHolder<FluidType, FluidType> BROWN_LIQUID = registerDefaultLiquidType("brown_liquid");
	public static final DeferredHolder<FluidType, FluidType> CYAN_LIQUID = registerDefaultLiquidType("cyan_liquid");
	public static final DeferredHolder<FluidType, FluidType> GRAY_LIQUID = registerDefaultLiquidType("gray_liquid");
	public static final DeferredHolder<FluidType, FluidType> GREEN_LIQUID = registerDefaultLiquidType("green_liquid");
	public static final DeferredHolder<FluidType, FluidType> LIGHT_BLUE_LIQUID = registerDefaultLiquidType("light_blue_liquid");
	public static final DeferredHolder<FluidType, FluidType> LIGHT_GRAY_LIQUID = registerDefaultLiquidType("light_gray_liquid");
	public static final DeferredHolder<FluidType, FluidType> LIME_LIQUID = registerDefaultLiquidType("lime_liquid");
	public static final DeferredHolder<FluidType, FluidType> MAGENTA_LIQUID = registerDefaultLiquidType("magenta_liquid");
	public static final DeferredHolder<FluidType, FluidType> ORANGE_LIQUID = registerDefaultLiquidType("orange_liquid");
	public static final DeferredHolder<FluidType, FluidType> PINK_LIQUID = registerDefaultLiquidType("pink_liquid");
	public static final DeferredHolder<FluidType, FluidType> PURPLE_LIQUID = registerDefaultLiquidType("purple_liquid");
	public static final DeferredHolder<FluidType, FluidType> RED_LIQUID = registerDefaultLiquidType("red_liquid");
	public static final DeferredHolder<FluidType, FluidType> WHITE_LIQUID = registerDefaultLiquidType("white_liquid");
	public static final DeferredHolder<FluidType, FluidType> YELLOW_LIQUID = registerDefaultLiquidType("yellow_liquid");
	/**
	 * Its texture paths do not follow the name, so they are passed explicitly and resolve to
	 * lanraria:block/lodo_still4 and lanraria:block/lodo_flow4.
	 */
	public static final DeferredHolder<FluidType, FluidType> LODOLIQUIDO = registerFluidType("lodoliquido", "block/lodo_still4", "block/lodo_flow4",
			properties -> properties
					.canConvertToSource(false)
					.density(1250)
					.viscosity(1800));
	/**
	 * Denser (1400) but less viscous (1600) than LODOLIQUIDO, and it emits light level 7.
	 */
	public static final DeferredHolder<FluidType, FluidType> RADIANITA_LIQUIDO = registerFluidType("radianita_liquido", "block/radianita_still3", "block/radianita_flow3",
			properties -> properties
					.canConvertToSource(false)
					.density(1400)
					.viscosity(1600)
					.lightLevel(7));

	/**
	 * canConvertToSource(false) means neighboring source blocks never create a new source. Density
	 * and viscosity of 1000 are the baseline the other fluids here are set against.
	 */
	private static DeferredHolder<FluidType, FluidType> registerDefaultLiquidType(String name) {
		return registerFluidType(name, "block/" + name + "_still", "block/" + name + "_flow", properties -> properties
				.canConvertToSource(false)
				.density(1000)
				.viscosity(1000));
	}

	/**
	 * propertiesFactory receives fresh Properties from create() and must return the configured
	 * object. It is applied only inside the supplier, so each registry build gets its own
	 * Properties.
	 */
	private static DeferredHolder<FluidType, FluidType> registerFluidType(String name, String stillTexture, String flowingTexture,
			UnaryOperator<FluidType.Properties> propertiesFactory) {
		// An anonymous subclass is needed to override initializeClient. It captures stillTexture
		// and flowingTexture, so each fluid keeps its own paths.
		return REGISTRY.register(name, () -> new FluidType(propertiesFactory.apply(FluidType.Properties.create())) {
			@Override
			public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
				// NeoForge calls initializeClient to collect client extensions. The object passed
				// to the consumer answers texture lookups for this fluid type.
				consumer.accept(new IClientFluidTypeExtensions() {
					@Override
					public ResourceLocation getStillTexture() {
						// Paths resolve in the lanraria namespace; for example,
						// block/red_liquid_still gives lanraria:block/red_liquid_still.
						return ResourceLocation.fromNamespaceAndPath("lanraria", stillTexture);
					}

					@Override
					public ResourceLocation getFlowingTexture() {
						return ResourceLocation.fromNamespaceAndPath("lanraria", flowingTexture);
					}
				});
			}
		});
	}
}
