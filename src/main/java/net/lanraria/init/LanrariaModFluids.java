/*
 * Registers the mod's flowing fluids with a NeoForge deferred register under the "lanraria"
 * namespace, as one still source fluid and one flowing fluid per liquid. For each liquid,
 * registerFluidSet registers both fluids and builds a single BaseFlowingFluid.Properties that
 * links them to a fluid type, a bucket item, a liquid block and flow tuning values. It returns all
 * three in a FluidSet. The public properties and holder fields then copy their values out of these
 * sets. Static fields initialise in the order they are written: REGISTRY must come before every
 * *_SET field, and each set must come before the fields that read it. Otherwise those reads see
 * null.
 */
package net.lanraria.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LanrariaModFluids {
	/**
	 * registerFluidSet calls REGISTRY.register while the *_SET fields below are being initialised.
	 * If this field were moved below them, it would still be null at that moment and class loading
	 * would fail with a NullPointerException.
	 */
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "lanraria");
	/**
	 * The last three arguments are the tick rate, the slope find distance and the level decrease
	 * per block. A source holds 8 levels, and each block of spread subtracts the decrease,
	 * stopping at zero. With a decrease of 2 this liquid reaches 8-2=6, 4, 2, which is 3 blocks
	 * out from its source, against 7 blocks for the decrease of 1 used below. A tick rate of 30
	 * also makes it update six times less often than a liquid at 5.
	 */
	private static final FluidSet EFPVF_KZTX_SET = registerFluidSet("efpvf_kztx", LanrariaModFluidTypes.EFPVF_KZTX, () -> LanrariaModItems.EFPVF_KZTX_BUCKET.get(), () -> LanrariaModBlocks.EFPVF_KZTX.get(), 30, 2, 2);
	/**
	 * This line and the fifteen after it register the coloured liquids with identical flow values.
	 * Each updates every 5 ticks, looks up to 4 blocks away for a downhill path, and loses 1 level
	 * per block, so it spreads 7 blocks from a source. Here the bucket supplier reads an item
	 * holder that has the same name as the liquid.
	 */
	private static final FluidSet BLACK_LIQUID_SET = registerFluidSet("black_liquid", LanrariaModFluidTypes.BLACK_LIQUID, () -> LanrariaModItems.BLACK_LIQUID.get(), () -> LanrariaModBlocks.BLACK_LIQUID.get(), 5, 4, 1);
	private static final FluidSet BLUE_LIQUID_SET = registerFluidSet("blue_liquid", LanrariaModFluidTypes.BLUE_LIQUID, () -> LanrariaModItems.BLUE_LIQUID.get(), () -> LanrariaModBlocks.BLUE_LIQUID.get(), 5, 4, 1);
	private static final FluidSet BROWN_LIQUID_SET = registerFluidSet("brown_liquid", LanrariaModFluidTypes.BROWN_LIQUID, () -> LanrariaModItems.BROWN_LIQUID.get(), () -> LanrariaModBlocks.BROWN_LIQUID.get(), 5, 4, 1);
	private static final FluidSet CYAN_LIQUID_SET = registerFluidSet("cyan_liquid", LanrariaModFluidTypes.CYAN_LIQUID, () -> LanrariaModItems.CYAN_LIQUID.get(), () -> LanrariaModBlocks.CYAN_LIQUID.get(), 5, 4, 1);
	private static final FluidSet GRAY_LIQUID_SET = registerFluidSet("gray_liquid", LanrariaModFluidTypes.GRAY_LIQUID, () -> LanrariaModItems.GRAY_LIQUID.get(), () -> LanrariaModBlocks.GRAY_LIQUID.get(), 5, 4, 1);
	private static final FluidSet GREEN_LIQUID_SET = registerFluidSet("green_liquid", LanrariaModFluidTypes.GREEN_LIQUID, () -> LanrariaModItems.GREEN_LIQUID.get(), () -> LanrariaModBlocks.GREEN_LIQUID.get(), 5, 4, 1);
	private static final FluidSet LIGHT_BLUE_LIQUID_SET = registerFluidSet("light_blue_liquid", LanrariaModFluidTypes.LIGHT_BLUE_LIQUID, () -> LanrariaModItems.LIGHT_BLUE_LIQUID.get(), () -> LanrariaModBlocks.LIGHT_BLUE_LIQUID.get(), 5, 4, 1);
	private static final FluidSet LIGHT_GRAY_LIQUID_SET = registerFluidSet("light_gray_liquid", LanrariaModFluidTypes.LIGHT_GRAY_LIQUID, () -> LanrariaModItems.LIGHT_GRAY_LIQUID.get(), () -> LanrariaModBlocks.LIGHT_GRAY_LIQUID.get(), 5, 4, 1);
	private static final FluidSet LIME_LIQUID_SET = registerFluidSet("lime_liquid", LanrariaModFluidTypes.LIME_LIQUID, () -> LanrariaModItems.LIME_LIQUID.get(), () -> LanrariaModBlocks.LIME_LIQUID.get(), 5, 4, 1);
	private static final FluidSet MAGENTA_LIQUID_SET = registerFluidSet("magenta_liquid", LanrariaModFluidTypes.MAGENTA_LIQUID, () -> LanrariaModItems.MAGENTA_LIQUID.get(), () -> LanrariaModBlocks.MAGENTA_LIQUID.get(), 5, 4, 1);
	private static final FluidSet ORANGE_LIQUID_SET = registerFluidSet("orange_liquid", LanrariaModFluidTypes.ORANGE_LIQUID, () -> LanrariaModItems.ORANGE_LIQUID.get(), () -> LanrariaModBlocks.ORANGE_LIQUID.get(), 5, 4, 1);
	private static final FluidSet PINK_LIQUID_SET = registerFluidSet("pink_liquid", LanrariaModFluidTypes.PINK_LIQUID, () -> LanrariaModItems.PINK_LIQUID.get(), () -> LanrariaModBlocks.PINK_LIQUID.get(), 5, 4, 1);
	private static final FluidSet PURPLE_LIQUID_SET = registerFluidSet("purple_liquid", LanrariaModFluidTypes.PURPLE_LIQUID, () -> LanrariaModItems.PURPLE_LIQUID.get(), () -> LanrariaModBlocks.PURPLE_LIQUID.get(), 5, 4, 1);
	private static final FluidSet RED_LIQUID_SET = registerFluidSet("red_liquid", LanrariaModFluidTypes.RED_LIQUID, () -> LanrariaModItems.RED_LIQUID.get(), () -> LanrariaModBlocks.RED_LIQUID.get(), 5, 4, 1);
	private static final FluidSet WHITE_LIQUID_SET = registerFluidSet("white_liquid", LanrariaModFluidTypes.WHITE_LIQUID, () -> LanrariaModItems.WHITE_LIQUID.get(), () -> LanrariaModBlocks.WHITE_LIQUID.get(), 5, 4, 1);
	private static final FluidSet YELLOW_LIQUID_SET = registerFluidSet("yellow_liquid", LanrariaModFluidTypes.YELLOW_LIQUID, () -> LanrariaModItems.YELLOW_LIQUID.get(), () -> LanrariaModBlocks.YELLOW_LIQUID.get(), 5, 4, 1);
	/**
	 * It steps 1 level per block like the coloured liquids, so it reaches just as far. It
	 * refreshes only every 20 ticks and searches 3 blocks for a slope.
	 */
	private static final FluidSet LODOLIQUIDO_SET = registerFluidSet("lodoliquido", LanrariaModFluidTypes.LODOLIQUIDO, () -> LanrariaModItems.LODOLIQUIDO_BUCKET.get(), () -> LanrariaModBlocks.LODOLIQUIDO.get(), 20, 3, 1);
	/**
	 * It reaches the same 7 blocks but updates every 10 ticks, twice as slowly as the coloured
	 * liquids, with a slope search of 3.
	 */
	private static final FluidSet RADIANITA_LIQUIDO_SET = registerFluidSet("radianita_liquido", LanrariaModFluidTypes.RADIANITA_LIQUIDO, () -> LanrariaModItems.RADIANITA_LIQUIDO_BUCKET.get(), () -> LanrariaModBlocks.RADIANITA_LIQUIDO.get(), 10, 3, 1);
	/**
	 * Each of these is the same Properties instance that both fluids of its liquid were built
	 * with. Code that needs to construct or compare fluids of that liquid can reach it here.
	 */
	public static final BaseFlowingFluid.Properties EFPVF_KZTX_PROPERTIES = EFPVF_KZTX_SET.properties;
	public static final BaseFlowingFluid.Properties BLACK_LIQUID_PROPERTIES = BLACK_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties BLUE_LIQUID_PROPERTIES = BLUE_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties BROWN_LIQUID_PROPERTIES = BROWN_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties CYAN_LIQUID_PROPERTIES = CYAN_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties GRAY_LIQUID_PROPERTIES = GRAY_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties GREEN_LIQUID_PROPERTIES = GREEN_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties LIGHT_BLUE_LIQUID_PROPERTIES = LIGHT_BLUE_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties LIGHT_GRAY_LIQUID_PROPERTIES = LIGHT_GRAY_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties LIME_LIQUID_PROPERTIES = LIME_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties MAGENTA_LIQUID_PROPERTIES = MAGENTA_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties ORANGE_LIQUID_PROPERTIES = ORANGE_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties PINK_LIQUID_PROPERTIES = PINK_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties PURPLE_LIQUID_PROPERTIES = PURPLE_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties RED_LIQUID_PROPERTIES = RED_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties WHITE_LIQUID_PROPERTIES = WHITE_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties YELLOW_LIQUID_PROPERTIES = YELLOW_LIQUID_SET.properties;
	public static final BaseFlowingFluid.Properties LODOLIQUIDO_PROPERTIES = LODOLIQUIDO_SET.properties;
	public static final BaseFlowingFluid.Properties RADIANITA_LIQUIDO_PROPERTIES = RADIANITA_LIQUIDO_SET.properties;
	/**
	 * Each liquid exposes two holders. The source is registered under the bare name and the
	 * flowing variant under "flowing_" plus the name. Calling get() on either one before the fluid
	 * registry has been filled fails.
	 */
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> EFPVF_KZTX = EFPVF_KZTX_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_EFPVF_KZTX = EFPVF_KZTX_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> BLACK_LIQUID = BLACK_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_BLACK_LIQUID = BLACK_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> BLUE_LIQUID = BLUE_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_BLUE_LIQUID = BLUE_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> BROWN_LIQUID = BROWN_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_BROWN_LIQUID = BROWN_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> CYAN_LIQUID = CYAN_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_CYAN_LIQUID = CYAN_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> GRAY_LIQUID = GRAY_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_GRAY_LIQUID = GRAY_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> GREEN_LIQUID = GREEN_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_GREEN_LIQUID = GREEN_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> LIGHT_BLUE_LIQUID = LIGHT_BLUE_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_LIGHT_BLUE_LIQUID = LIGHT_BLUE_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> LIGHT_GRAY_LIQUID = LIGHT_GRAY_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_LIGHT_GRAY_LIQUID = LIGHT_GRAY_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> LIME_LIQUID = LIME_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_LIME_LIQUID = LIME_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MAGENTA_LIQUID = MAGENTA_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_MAGENTA_LIQUID = MAGENTA_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> ORANGE_LIQUID = ORANGE_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_ORANGE_LIQUID = ORANGE_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> PINK_LIQUID = PINK_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_PINK_LIQUID = PINK_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> PURPLE_LIQUID = PURPLE_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_PURPLE_LIQUID = PURPLE_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> RED_LIQUID = RED_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_RED_LIQUID = RED_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> WHITE_LIQUID = WHITE_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_WHITE_LIQUID = WHITE_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> YELLOW_LIQUID = YELLOW_LIQUID_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_YELLOW_LIQUID = YELLOW_LIQUID_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> LODOLIQUIDO = LODOLIQUIDO_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_LODOLIQUIDO = LODOLIQUIDO_SET.flowing;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> RADIANITA_LIQUIDO = RADIANITA_LIQUIDO_SET.source;
	public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> FLOWING_RADIANITA_LIQUIDO = RADIANITA_LIQUIDO_SET.flowing;

	private static FluidSet registerFluidSet(String name, DeferredHolder<FluidType, FluidType> fluidType, Supplier<Item> bucket, Supplier<? extends Block> block, int tickRate, int slopeFindDistance, int levelDecreasePerBlock) {
		// Filled in after both fluids are registered; the suppliers read it lazily
		final BaseFlowingFluid.Properties[] properties = new BaseFlowingFluid.Properties[1];
		// The lambda reads properties[0] when it runs rather than when it is created. The
		// one-element array lets the lambda see the later assignment even though the local
		// variable itself is final.
		final DeferredHolder<Fluid, BaseFlowingFluid.Source> source = REGISTRY.register(name, () -> new BaseFlowingFluid.Source(properties[0]));
		// Both fluids share one name root. Two calls with the same name would register the same
		// two ids twice.
		final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowing = REGISTRY.register("flowing_" + name, () -> new BaseFlowingFluid.Flowing(properties[0]));
		// The source and flowing fluids are passed as method references, so each fluid can look up
		// its counterpart only once both exist. The bucket and block arrive as suppliers for the
		// same reason, since they live in other registers. The block supplier's result is cast to
		// LiquidBlock only when it is called, so the block registered under that holder must be a
		// LiquidBlock or that call throws ClassCastException.
		properties[0] = new BaseFlowingFluid.Properties(fluidType, source::get, flowing::get).bucket(bucket).block(() -> (LiquidBlock) block.get()).tickRate(tickRate).slopeFindDistance(slopeFindDistance).levelDecreasePerBlock(levelDecreasePerBlock);
		// The FluidSet holds the very object the fluid suppliers will read. As a result,
		// *_PROPERTIES and the constructed fluids always share one instance.
		return new FluidSet(properties[0], source, flowing);
	}

	/**
	 * Immutable bundle of one liquid's three registration results. It exists only so the static
	 * fields above can take their values from a single registerFluidSet call.
	 */
	private static final class FluidSet {
		private final BaseFlowingFluid.Properties properties;
		private final DeferredHolder<Fluid, BaseFlowingFluid.Source> source;
		private final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowing;

		private FluidSet(BaseFlowingFluid.Properties properties, DeferredHolder<Fluid, BaseFlowingFluid.Source> source, DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowing) {
			this.properties = properties;
			this.source = source;
			this.flowing = flowing;
		}
	}
}
