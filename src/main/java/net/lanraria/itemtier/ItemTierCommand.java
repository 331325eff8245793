/*
 * Registers the /itemtier command, open only to game-master sources, for viewing and changing item
 * tiers held by ItemTierService. The set, clear, reset and get subcommands take the item either
 * from the executing player's main hand or from an explicit id. Each passes validateItem before
 * calling the service. The list subcommand pages through every resolved tier. Handlers return 1 on
 * success and 0 on failure and reply with translated messages carrying the shared prefix; set,
 * clear and reset also broadcast their success to other operators, while get and list reply only
 * to the sender.
 */
package net.lanraria.itemtier;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "lanraria")
public final class ItemTierCommand {
	/**
	 * Number of entries shown per list page.
	 */
	private static final int LIST_PAGE_SIZE = 15;

	private ItemTierCommand() {
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		register(event.getDispatcher());
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The tier argument is bounded to ItemTierConfig.MIN_TIER and MAX_TIER by the parser
		// itself, so handlers never see an out-of-range tier. List pages start at 1 and default to
		// 1 when omitted.
		dispatcher.register(Commands.literal("itemtier")
				.requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.then(Commands.literal("set")
						.then(Commands.literal("hand")
								.then(Commands.argument("tier", IntegerArgumentType.integer(ItemTierConfig.MIN_TIER, ItemTierConfig.MAX_TIER))
										.executes(ctx -> setTier(ctx.getSource(), getHandItemId(ctx.getSource()),
												IntegerArgumentType.getInteger(ctx, "tier")))))
						.then(Commands.literal("id")
								.then(Commands.argument("itemId", ResourceLocationArgument.id())
										.then(Commands.argument("tier", IntegerArgumentType.integer(ItemTierConfig.MIN_TIER, ItemTierConfig.MAX_TIER))
												.executes(ctx -> setTier(ctx.getSource(), ResourceLocationArgument.getId(ctx, "itemId"),
														IntegerArgumentType.getInteger(ctx, "tier")))))))
				.then(Commands.literal("clear")
						.then(Commands.literal("hand")
								.executes(ctx -> clearTier(ctx.getSource(), getHandItemId(ctx.getSource()))))
						.then(Commands.literal("id")
								.then(Commands.argument("itemId", ResourceLocationArgument.id())
										.executes(ctx -> clearTier(ctx.getSource(), ResourceLocationArgument.getId(ctx, "itemId"))))))
				.then(Commands.literal("reset")
						.then(Commands.literal("hand")
								.executes(ctx -> resetTier(ctx.getSource(), getHandItemId(ctx.getSource()))))
						.then(Commands.literal("id")
								.then(Commands.argument("itemId", ResourceLocationArgument.id())
										.executes(ctx -> resetTier(ctx.getSource(), ResourceLocationArgument.getId(ctx, "itemId"))))))
				.then(Commands.literal("get")
						.then(Commands.literal("hand")
								.executes(ctx -> getTier(ctx.getSource(), getHandItemId(ctx.getSource()))))
						.then(Commands.literal("id")
								.then(Commands.argument("itemId", ResourceLocationArgument.id())
										.executes(ctx -> getTier(ctx.getSource(), ResourceLocationArgument.getId(ctx, "itemId"))))))
				.then(Commands.literal("list")
						.executes(ctx -> listTiers(ctx.getSource(), 1))
						.then(Commands.argument("page", IntegerArgumentType.integer(1))
								.executes(ctx -> listTiers(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "page"))))));
	}

	/**
	 * No range check is done here; the argument bounds already guarantee a tier from 1 to 1000.
	 */
	private static int setTier(CommandSourceStack source, ResourceLocation itemId, int tier) {
		if (!validateItem(source, itemId)) {
			return 0;
		}

		ItemTierService.setTier(source.getServer(), itemId, tier);
		source.sendSuccess(() -> Component.translatable(
				"lanraria.itemtier.set",
				Component.translatable("lanraria.prefix"),
				itemId.toString(),
				tier), true);
		return 1;
	}

	/**
	 * Unlike reset, clear reports success for any valid item; what clearing does to stored state
	 * is up to ItemTierService.clearTier.
	 */
	private static int clearTier(CommandSourceStack source, ResourceLocation itemId) {
		if (!validateItem(source, itemId)) {
			return 0;
		}

		ItemTierService.clearTier(source.getServer(), itemId);
		source.sendSuccess(() -> Component.translatable(
				"lanraria.itemtier.cleared",
				Component.translatable("lanraria.prefix"),
				itemId.toString()), true);
		return 1;
	}

	private static int resetTier(CommandSourceStack source, ResourceLocation itemId) {
		if (!validateItem(source, itemId)) {
			return 0;
		}

		// The service returns false when the item has no override to remove, and that is reported
		// as a failure.
		if (!ItemTierService.resetTier(source.getServer(), itemId)) {
			source.sendFailure(Component.translatable(
					"lanraria.itemtier.error.no_override",
					Component.translatable("lanraria.prefix"),
					itemId.toString()));
			return 0;
		}

		// State is re-read after the reset so the message shows whichever tier now resolves for
		// the item, or none if nothing defines one.
		ItemTierService.TierState state = ItemTierService.getState(source.getServer(), itemId);
		if (state.tier().isPresent()) {
			source.sendSuccess(() -> Component.translatable(
					"lanraria.itemtier.reset.tier",
					Component.translatable("lanraria.prefix"),
					itemId.toString(),
					state.tier().getAsInt()), true);
		} else {
			source.sendSuccess(() -> Component.translatable(
					"lanraria.itemtier.reset.none",
					Component.translatable("lanraria.prefix"),
					itemId.toString()), true);
		}
		return 1;
	}

	private static int getTier(CommandSourceStack source, ResourceLocation itemId) {
		if (!validateItem(source, itemId)) {
			return 0;
		}

		ItemTierService.TierState state = ItemTierService.getState(source.getServer(), itemId);
		// The source label uses a translation key built from the state's serialized source name,
		// so every source value needs a matching language entry.
		Component sourceName = Component.translatable("lanraria.itemtier.source." + state.source().getSerializedName());
		if (state.tier().isPresent()) {
			source.sendSuccess(() -> Component.translatable(
					"lanraria.itemtier.get",
					Component.translatable("lanraria.prefix"),
					itemId.toString(),
					state.tier().getAsInt(),
					sourceName), false);
		} else {
			source.sendSuccess(() -> Component.translatable(
					"lanraria.itemtier.get.none",
					Component.translatable("lanraria.prefix"),
					itemId.toString(),
					sourceName), false);
		}
		return 1;
	}

	private static int listTiers(CommandSourceStack source, int page) {
		Map<ResourceLocation, Integer> tiers = ItemTierService.getResolvedTiers(source.getServer());
		if (tiers.isEmpty()) {
			source.sendSuccess(() -> Component.translatable(
					"lanraria.itemtier.list.empty",
					Component.translatable("lanraria.prefix")), false);
			return 1;
		}

		// Copied into a list so a page can be cut with subList; the order is whatever the returned
		// map iterates in.
		List<Map.Entry<ResourceLocation, Integer>> entries = new ArrayList<>(tiers.entrySet());
		// Ceiling division: 31 entries give (31 + 14) / 15 = 3 pages, and 30 give 2. The empty
		// case returned earlier, so there is at least one page here.
		int totalPages = (entries.size() + LIST_PAGE_SIZE - 1) / LIST_PAGE_SIZE;
		if (page > totalPages) {
			source.sendFailure(Component.translatable(
					"lanraria.itemtier.error.invalid_page",
					Component.translatable("lanraria.prefix"),
					page,
					totalPages));
			return 0;
		}

		source.sendSuccess(() -> Component.translatable(
				"lanraria.itemtier.list.header",
				Component.translatable("lanraria.prefix"),
				tiers.size(),
				page,
				totalPages), false);

		// Page 3 of 31 entries covers indices 30 up to 31, a single entry; Math.min stops the last
		// page from running past the end.
		int firstIndex = (page - 1) * LIST_PAGE_SIZE;
		int lastIndex = Math.min(firstIndex + LIST_PAGE_SIZE, entries.size());
		for (Map.Entry<ResourceLocation, Integer> entry : entries.subList(firstIndex, lastIndex)) {
			source.sendSuccess(() -> Component.literal("- ")
					.append(Component.literal(entry.getKey().toString()).withStyle(ChatFormatting.GOLD))
					.append(Component.literal(" -> ").withStyle(ChatFormatting.GRAY))
					.append(Component.translatable("tooltip.lanraria.item_tier", entry.getValue())
							.withStyle(ChatFormatting.YELLOW)), false);
		}
		return 1;
	}

	/**
	 * Throws CommandSyntaxException when the source is not a player, which Brigadier reports to
	 * the sender. An empty hand sends its own failure and yields null; validateItem then rejects
	 * that null silently, so only one error appears.
	 */
	private static ResourceLocation getHandItemId(CommandSourceStack source) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		ItemStack stack = player.getMainHandItem();
		if (stack.isEmpty()) {
			source.sendFailure(Component.translatable(
					"lanraria.itemtier.error.empty_hand",
					Component.translatable("lanraria.prefix")));
			return null;
		}

		return BuiltInRegistries.ITEM.getKey(stack.getItem());
	}

	/**
	 * Null ids fail without a message because getHandItemId already reported them; ids not found
	 * by ItemTierService.isRegisteredItem get an invalid-item failure.
	 */
	private static boolean validateItem(CommandSourceStack source, ResourceLocation itemId) {
		if (itemId == null) {
			return false;
		}

		if (ItemTierService.isRegisteredItem(itemId)) {
			return true;
		}

		source.sendFailure(Component.translatable(
				"lanraria.itemtier.error.invalid_item",
				Component.translatable("lanraria.prefix"),
				itemId.toString()));
		return false;
	}
}
