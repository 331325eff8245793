/*
 * Registers the mod's block entity types through a deferred register and binds each type's
 * constructor to the blocks allowed to carry it. Each holder is filled only when the block entity
 * type registry is built. At that point its supplier runs and calls get() on the block holders it
 * names. registerCapabilities runs later on the mod event bus. It reads those same holders to
 * attach item handlers to two block entity types and an energy storage to one item.
 */
package net.lanraria.init;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.blockentity.CustomPaintingBlockEntity;
import net.lanraria.blockentity.EggGenTile;
import net.lanraria.blockentity.ModHangingSignBlockEntity;
import net.lanraria.blockentity.ModSignBlockEntity;
import net.lanraria.blockentity.RestockCoreBlockEntity;
import net.lanraria.customitem.CustomBatteryEnergyStorage;

/**
 * The annotation subscribes the static methods here to the mod event bus, which is where
 * RegisterCapabilitiesEvent is posted.
 */
@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.MOD)
public class LanrariaModBlockEntities {
	/**
	 * Declared first because static fields initialize in textual order. Every holder below calls
	 * REGISTRY.register, which would throw NullPointerException if this field were still null. No
	 * entry exists until the register is attached to the mod event bus.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "lanraria");
	/**
	 * The supplier runs during registration, after blocks are registered, so EGG_GEN_BLOCK.get()
	 * already resolves. build(null) passes no data-fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EggGenTile>> EGG_GEN_TILE = REGISTRY
			.register("egg_gen_tile",
					() -> BlockEntityType.Builder.of(EggGenTile::new, LanrariaModBlocks.EGG_GEN_BLOCK.get()).build(null));
	/**
	 * The type accepts only the RESTOCK_CORE block, so RestockCoreBlockEntity is valid only there.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RestockCoreBlockEntity>> RESTOCK_CORE = REGISTRY
			.register("restock_core", () -> BlockEntityType.Builder
					.of(RestockCoreBlockEntity::new, LanrariaModBlocks.RESTOCK_CORE.get()).build(null));
	/**
	 * Same pattern with a single block. The registry name custom_painting_be differs from the
	 * block's field name, and world data refers to it by that registry name.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CustomPaintingBlockEntity>> CUSTOM_PAINTING_BE = REGISTRY
			.register("custom_painting_be", () -> BlockEntityType.Builder
					.of(CustomPaintingBlockEntity::new, LanrariaModBlocks.CUSTOM_PAINTING_BLOCK.get()).build(null));
	/**
	 * One type serves every standing and wall sign of the mod, each listed with its wall variant.
	 * A type accepts only the blocks listed here, so a new sign block must be added to this list
	 * or a ModSignBlockEntity will not be valid on it.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModSignBlockEntity>> MOD_SIGN = REGISTRY
			.register("mod_sign",
					() -> BlockEntityType.Builder.of(ModSignBlockEntity::new,
							LanrariaModBlocks.CANVAS_CORAL_SIGN.get(),
							LanrariaModBlocks.CANVAS_CORAL_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_EMERALD_SIGN.get(),
							LanrariaModBlocks.CANVAS_EMERALD_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_BLUE_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_BLUE_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_GREEN_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_GREEN_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_ORANGE_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_ORANGE_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PINK_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PINK_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PURPLE_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PURPLE_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_YELLOW_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_YELLOW_WALL_SIGN.get(),
							LanrariaModBlocks.CANVAS_WINE_SIGN.get(),
							LanrariaModBlocks.CANVAS_WINE_WALL_SIGN.get(),
							LanrariaModBlocks.MEL_SIGN.get(),
							LanrariaModBlocks.MEL_WALL_SIGN.get(),
							LanrariaModBlocks.PEPITO_SIGN.get(),
							LanrariaModBlocks.PEPITO_WALL_SIGN.get(),
							LanrariaModBlocks.MIKAELA_SIGN.get(),
							LanrariaModBlocks.MIKAELA_WALL_SIGN.get(),
							LanrariaModBlocks.KAISER_SIGN.get(),
							LanrariaModBlocks.KAISER_WALL_SIGN.get(),
							LanrariaModBlocks.LILY_SIGN.get(),
							LanrariaModBlocks.LILY_WALL_SIGN.get(),
							LanrariaModBlocks.NILO_SIGN.get(),
							LanrariaModBlocks.NILO_WALL_SIGN.get(),
							LanrariaModBlocks.LUNA_SIGN.get(),
							LanrariaModBlocks.LUNA_WALL_SIGN.get(),
							LanrariaModBlocks.JINX_SIGN.get(),
							LanrariaModBlocks.JINX_WALL_SIGN.get(),
							LanrariaModBlocks.CUSTOM_SIGN.get(),
							LanrariaModBlocks.CUSTOM_WALL_SIGN.get()).build(null));
	/**
	 * Follows the same rule as MOD_SIGN for hanging signs: only the listed blocks, each paired
	 * with its wall variant, may hold a ModHangingSignBlockEntity.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ModHangingSignBlockEntity>> MOD_HANGING_SIGN = REGISTRY
			.register("mod_hanging_sign",
					() -> BlockEntityType.Builder.of(ModHangingSignBlockEntity::new,
							LanrariaModBlocks.CANVAS_CORAL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_CORAL_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_EMERALD_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_EMERALD_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_BLUE_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_BLUE_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_GREEN_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_GREEN_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_ORANGE_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_ORANGE_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PINK_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PINK_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PURPLE_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_PURPLE_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_YELLOW_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_PASTEL_YELLOW_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_WINE_HANGING_SIGN.get(),
							LanrariaModBlocks.CANVAS_WINE_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.MEL_HANGING_SIGN.get(),
							LanrariaModBlocks.MEL_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.PEPITO_HANGING_SIGN.get(),
							LanrariaModBlocks.PEPITO_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.MIKAELA_HANGING_SIGN.get(),
							LanrariaModBlocks.MIKAELA_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.KAISER_HANGING_SIGN.get(),
							LanrariaModBlocks.KAISER_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.LILY_HANGING_SIGN.get(),
							LanrariaModBlocks.LILY_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.NILO_HANGING_SIGN.get(),
							LanrariaModBlocks.NILO_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.LUNA_HANGING_SIGN.get(),
							LanrariaModBlocks.LUNA_WALL_HANGING_SIGN.get(),
							LanrariaModBlocks.JINX_HANGING_SIGN.get(),
							LanrariaModBlocks.JINX_WALL_HANGING_SIGN.get()).build(null));

	/**
	 * Runs after registration, so every get() on a holder here returns a bound value. For
	 * RESTOCK_CORE, a query with a null side is not DOWN, so it receives the whole storage rather
	 * than the register handler.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The lambda ignores side, so every face, and a null side, reach the same handler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, EGG_GEN_TILE.get(), (blockEntity, side) -> blockEntity.getItemHandler());
		// A hopper below takes the profit from the register; the other sides reach the whole storage
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, RESTOCK_CORE.get(),
				(blockEntity, side) -> side == Direction.DOWN ? blockEntity.getRegisterItemHandler() : blockEntity.getItemHandler());
		// Items have no sides. The lambda builds a new CustomBatteryEnergyStorage around the stack
		// on every lookup, so nothing kept in one wrapper object carries over to the next query.
		// Only CUSTOM_ITEM gets this capability.
		event.registerItem(Capabilities.EnergyStorage.ITEM, (stack, context) -> new CustomBatteryEnergyStorage(stack), LanrariaModItems.CUSTOM_ITEM.get());
	}
}
