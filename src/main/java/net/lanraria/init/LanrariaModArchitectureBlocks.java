/*
 * Declares sixty-four stair and slab blocks, four for each of sixteen colours, each derived from a
 * base block held in LanrariaModBlocks. Every field is a holder returned by REGISTRY.register, and
 * its supplier runs only when the block registry is filled, not when this class loads. Each
 * supplier reads its base through the matching LanrariaModBlocks holder and copies that block's
 * full properties. Stair suppliers also pass the base's default state. Plain concrete entries use
 * the vanilla StairBlock and SlabBlock, while tech entries use TechBlockStairs and TechBlockSlab
 * with the same argument shapes; nothing is built unless REGISTRY is attached to the mod event
 * bus.
 */
package net.lanraria.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.block.TechBlockSlab;
import net.lanraria.block.TechBlockStairs;

/**
 * The class holds only static fields, so loading it runs every register call in declaration order
 * and stores suppliers. No Block is constructed at that point, which is why the base holders in
 * LanrariaModBlocks may still be unbound while this class initialises.
 */
public class LanrariaModArchitectureBlocks {
	/**
	 * Every name below is placed in the "lanraria" namespace, so "white_concrete_stairs" becomes
	 * the id lanraria:white_concrete_stairs. Names must be valid resource-location paths
	 * (lowercase letters, digits, underscores and the like), and registering a name already used
	 * on this register throws, so each new entry needs a fresh name.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK,
			"lanraria");
	/**
	 * The supplier calls WHITE_CONCRETE.get() while the block registry is being filled, so the
	 * base must already be registered by then; get() on an unbound holder throws. The stair keeps
	 * the base's default state, and ofFullCopy gives it the base's strength, sound and other
	 * properties.
	 */
	public static final DeferredHolder<Block, Block> WHITE_CONCRETE_STAIRS = REGISTRY.register("white_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.WHITE_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.WHITE_CONCRETE.get())));
	/**
	 * A slab takes no base state, only copied properties. The field is typed DeferredHolder<Block,
	 * Block>, so callers receive a plain Block and must cast it to reach SlabBlock-specific
	 * methods.
	 */
	public static final DeferredHolder<Block, Block> WHITE_CONCRETE_SLAB = REGISTRY.register("white_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.WHITE_CONCRETE.get())));
	/**
	 * The tech stair takes the same two arguments as the vanilla stair but reads TECH_BLOCK_WHITE
	 * for both. Pointing the state and the properties at different holders would pair one block's
	 * state with another block's properties.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_WHITE_STAIRS = REGISTRY.register("tech_block_white_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_WHITE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_WHITE.get())));
	/**
	 * The tech slab copies its properties from TECH_BLOCK_WHITE, matching the tech stair above, so
	 * the two shapes of one tech colour share strength and sound.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_WHITE_SLAB = REGISTRY.register("tech_block_white_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_WHITE.get())));

	/**
	 * The orange group repeats the white pattern, and each stair reads its base holder twice while
	 * each slab reads it once. Renaming or removing a base in LanrariaModBlocks therefore means
	 * changing every use here, or the file stops compiling.
	 */
	public static final DeferredHolder<Block, Block> ORANGE_CONCRETE_STAIRS = REGISTRY.register("orange_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.ORANGE_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.ORANGE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> ORANGE_CONCRETE_SLAB = REGISTRY.register("orange_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.ORANGE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_ORANGE_STAIRS = REGISTRY.register("tech_block_orange_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_ORANGE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_ORANGE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_ORANGE_SLAB = REGISTRY.register("tech_block_orange_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_ORANGE.get())));

	/**
	 * The field name is the uppercase form of the registered id, for example
	 * MAGENTA_CONCRETE_STAIRS for "magenta_concrete_stairs". Keeping that match when adding
	 * entries makes it easy to tell which holder owns which id.
	 */
	public static final DeferredHolder<Block, Block> MAGENTA_CONCRETE_STAIRS = REGISTRY.register("magenta_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.MAGENTA_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.MAGENTA_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> MAGENTA_CONCRETE_SLAB = REGISTRY.register("magenta_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.MAGENTA_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_MAGENTA_STAIRS = REGISTRY.register("tech_block_magenta_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_MAGENTA.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_MAGENTA.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_MAGENTA_SLAB = REGISTRY.register("tech_block_magenta_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_MAGENTA.get())));

	/**
	 * The register call is wrapped onto its own line only for length. Two-word colours keep their
	 * underscore in every place, so "light_blue_concrete_stairs" reads LIGHT_BLUE_CONCRETE and the
	 * field is LIGHT_BLUE_CONCRETE_STAIRS.
	 */
	public static final DeferredHolder<Block, Block> LIGHT_BLUE_CONCRETE_STAIRS = REGISTRY
			.register("light_blue_concrete_stairs",
					() -> new StairBlock(LanrariaModBlocks.LIGHT_BLUE_CONCRETE.get().defaultBlockState(),
							BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.LIGHT_BLUE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> LIGHT_BLUE_CONCRETE_SLAB = REGISTRY
			.register("light_blue_concrete_slab",
					() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.LIGHT_BLUE_CONCRETE.get())));
	/**
	 * This is the tech stair for light blue. Its state and properties both come from
	 * TECH_BLOCK_LIGHT_BLUE, following the same single-base rule as the white tech stair.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIGHT_BLUE_STAIRS = REGISTRY
			.register("tech_block_light_blue_stairs",
					() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_LIGHT_BLUE.get().defaultBlockState(),
							BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_LIGHT_BLUE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIGHT_BLUE_SLAB = REGISTRY
			.register("tech_block_light_blue_slab",
					() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_LIGHT_BLUE.get())));

	/**
	 * In the yellow group, as in every other, the supplier builds a new block when the registry
	 * invokes it. Callers should take the registered instance from the holder instead of calling
	 * the constructor again.
	 */
	public static final DeferredHolder<Block, Block> YELLOW_CONCRETE_STAIRS = REGISTRY.register("yellow_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.YELLOW_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.YELLOW_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> YELLOW_CONCRETE_SLAB = REGISTRY.register("yellow_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.YELLOW_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_YELLOW_STAIRS = REGISTRY.register("tech_block_yellow_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_YELLOW.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_YELLOW.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_YELLOW_SLAB = REGISTRY.register("tech_block_yellow_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_YELLOW.get())));

	/**
	 * The lime stairs and slab use vanilla classes. The tech entries below differ only in class
	 * and base holder, so adding a colour takes four entries written in the same order.
	 */
	public static final DeferredHolder<Block, Block> LIME_CONCRETE_STAIRS = REGISTRY.register("lime_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.LIME_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.LIME_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> LIME_CONCRETE_SLAB = REGISTRY.register("lime_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.LIME_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIME_STAIRS = REGISTRY.register("tech_block_lime_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_LIME.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_LIME.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIME_SLAB = REGISTRY.register("tech_block_lime_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_LIME.get())));

	/**
	 * The pink group follows the same four-entry layout. A typo in a base holder name fails at
	 * compile time, but a wrong colour holder that exists still compiles and silently gives the
	 * block the wrong properties.
	 */
	public static final DeferredHolder<Block, Block> PINK_CONCRETE_STAIRS = REGISTRY.register("pink_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.PINK_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.PINK_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> PINK_CONCRETE_SLAB = REGISTRY.register("pink_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.PINK_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_PINK_STAIRS = REGISTRY.register("tech_block_pink_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_PINK.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_PINK.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_PINK_SLAB = REGISTRY.register("tech_block_pink_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_PINK.get())));

	/**
	 * The gray entries copy GRAY_CONCRETE. Light gray follows with its own bases, so the two
	 * similar names must not be swapped when copying lines.
	 */
	public static final DeferredHolder<Block, Block> GRAY_CONCRETE_STAIRS = REGISTRY.register("gray_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.GRAY_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.GRAY_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> GRAY_CONCRETE_SLAB = REGISTRY.register("gray_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.GRAY_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_GRAY_STAIRS = REGISTRY.register("tech_block_gray_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_GRAY.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_GRAY.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_GRAY_SLAB = REGISTRY.register("tech_block_gray_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_GRAY.get())));

	/**
	 * The light gray stair reads LIGHT_GRAY_CONCRETE for both its default state and its
	 * properties. Its id and field keep the underscore between the two words of the colour.
	 */
	public static final DeferredHolder<Block, Block> LIGHT_GRAY_CONCRETE_STAIRS = REGISTRY
			.register("light_gray_concrete_stairs",
					() -> new StairBlock(LanrariaModBlocks.LIGHT_GRAY_CONCRETE.get().defaultBlockState(),
							BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.LIGHT_GRAY_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> LIGHT_GRAY_CONCRETE_SLAB = REGISTRY
			.register("light_gray_concrete_slab",
					() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.LIGHT_GRAY_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIGHT_GRAY_STAIRS = REGISTRY
			.register("tech_block_light_gray_stairs",
					() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_LIGHT_GRAY.get().defaultBlockState(),
							BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_LIGHT_GRAY.get())));
	/**
	 * The light gray tech slab copies only its properties from TECH_BLOCK_LIGHT_GRAY, and like
	 * every slab here it takes no default state.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_LIGHT_GRAY_SLAB = REGISTRY
			.register("tech_block_light_gray_slab",
					() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_LIGHT_GRAY.get())));

	/**
	 * The cyan group shows the fixed order used throughout: vanilla stairs, vanilla slab, tech
	 * stairs, tech slab. The order changes nothing at run time, but keeping it makes a missing
	 * entry easy to spot.
	 */
	public static final DeferredHolder<Block, Block> CYAN_CONCRETE_STAIRS = REGISTRY.register("cyan_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.CYAN_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.CYAN_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> CYAN_CONCRETE_SLAB = REGISTRY.register("cyan_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.CYAN_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_CYAN_STAIRS = REGISTRY.register("tech_block_cyan_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_CYAN.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_CYAN.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_CYAN_SLAB = REGISTRY.register("tech_block_cyan_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_CYAN.get())));

	/**
	 * The purple group ends the blank-line-separated groups, and the groups that follow are
	 * written back to back. The pattern of entries stays the same.
	 */
	public static final DeferredHolder<Block, Block> PURPLE_CONCRETE_STAIRS = REGISTRY.register("purple_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.PURPLE_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.PURPLE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> PURPLE_CONCRETE_SLAB = REGISTRY.register("purple_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.PURPLE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_PURPLE_STAIRS = REGISTRY.register("tech_block_purple_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_PURPLE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_PURPLE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_PURPLE_SLAB = REGISTRY.register("tech_block_purple_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_PURPLE.get())));
	/**
	 * The blue group's ids are "blue_concrete_stairs", "blue_concrete_slab",
	 * "tech_block_blue_stairs" and "tech_block_blue_slab". None of them collides with the light
	 * blue ids, because the names differ in full.
	 */
	public static final DeferredHolder<Block, Block> BLUE_CONCRETE_STAIRS = REGISTRY.register("blue_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.BLUE_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.BLUE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> BLUE_CONCRETE_SLAB = REGISTRY.register("blue_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.BLUE_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BLUE_STAIRS = REGISTRY.register("tech_block_blue_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_BLUE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_BLUE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BLUE_SLAB = REGISTRY.register("tech_block_blue_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_BLUE.get())));
	/**
	 * The brown stairs keep the default state of BROWN_CONCRETE. Changing the base block's default
	 * state therefore changes the state this stair is built from.
	 */
	public static final DeferredHolder<Block, Block> BROWN_CONCRETE_STAIRS = REGISTRY.register("brown_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.BROWN_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.BROWN_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> BROWN_CONCRETE_SLAB = REGISTRY.register("brown_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.BROWN_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BROWN_STAIRS = REGISTRY.register("tech_block_brown_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_BROWN.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_BROWN.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BROWN_SLAB = REGISTRY.register("tech_block_brown_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_BROWN.get())));
	/**
	 * The green entries read GREEN_CONCRETE and TECH_BLOCK_GREEN, which must both be registered
	 * before this register's suppliers run.
	 */
	public static final DeferredHolder<Block, Block> GREEN_CONCRETE_STAIRS = REGISTRY.register("green_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.GREEN_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.GREEN_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> GREEN_CONCRETE_SLAB = REGISTRY.register("green_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.GREEN_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_GREEN_STAIRS = REGISTRY.register("tech_block_green_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_GREEN.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_GREEN.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_GREEN_SLAB = REGISTRY.register("tech_block_green_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_GREEN.get())));
	/**
	 * The red group follows the same four-entry layout. A duplicated name here, such as a second
	 * "red_concrete_slab", would throw when the register call runs during class loading.
	 */
	public static final DeferredHolder<Block, Block> RED_CONCRETE_STAIRS = REGISTRY.register("red_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.RED_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.RED_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> RED_CONCRETE_SLAB = REGISTRY.register("red_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.RED_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_RED_STAIRS = REGISTRY.register("tech_block_red_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_RED.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_RED.get())));
	public static final DeferredHolder<Block, Block> TECH_BLOCK_RED_SLAB = REGISTRY.register("tech_block_red_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_RED.get())));
	/**
	 * The black group brings the total to sixty-four holders. Calling get() on any of them before
	 * the block registry is filled throws, so use them only after registration.
	 */
	public static final DeferredHolder<Block, Block> BLACK_CONCRETE_STAIRS = REGISTRY.register("black_concrete_stairs",
			() -> new StairBlock(LanrariaModBlocks.BLACK_CONCRETE.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.BLACK_CONCRETE.get())));
	public static final DeferredHolder<Block, Block> BLACK_CONCRETE_SLAB = REGISTRY.register("black_concrete_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.BLACK_CONCRETE.get())));
	/**
	 * The black tech stair reads TECH_BLOCK_BLACK for both its default state and its copied
	 * properties.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BLACK_STAIRS = REGISTRY.register("tech_block_black_stairs",
			() -> new TechBlockStairs(LanrariaModBlocks.TECH_BLOCK_BLACK.get().defaultBlockState(),
					BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_BLACK.get())));
	/**
	 * This is the last entry, the black tech slab. New colours can be appended after it without
	 * touching earlier entries, since each holder depends only on its own base block.
	 */
	public static final DeferredHolder<Block, Block> TECH_BLOCK_BLACK_SLAB = REGISTRY.register("tech_block_black_slab",
			() -> new TechBlockSlab(BlockBehaviour.Properties.ofFullCopy(LanrariaModBlocks.TECH_BLOCK_BLACK.get())));
}
