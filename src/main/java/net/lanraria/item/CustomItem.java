/*
 * A single data-driven item whose behaviour comes from a CustomItemData component, which getData
 * reads off each stack. The component's profile decides what the stack acts as, and its amount,
 * strength and capacity mean different things for each profile. Food, drink and consumable
 * profiles can be used and are finished in finishUsingItem, tool profiles mine and wear down, fuel
 * profiles burn, and battery profiles show a charge bar and a charge tooltip. A stack without the
 * component is inert: it has no use action, zero use time and no bar, and its tooltip gets an
 * unconfigured line.
 */
package net.lanraria.item;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.lanraria.client.renderer.CustomItemRenderer;
import net.lanraria.customitem.CustomItemData;
import net.lanraria.customitem.CustomItemProfile;
import net.lanraria.init.LanrariaModDataComponents;

public class CustomItem extends Item {
	public CustomItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// Each call to getCustomRenderer builds a new CustomItemRenderer to draw the item.
		consumer.accept(new IClientItemExtensions() {
			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return new CustomItemRenderer();
			}
		});
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		CustomItemData data = getData(stack);
		// Only food, drink and consumable profiles start the use action. Any other profile, or a
		// stack with no data, passes so that other interactions can still run.
		if (data != null && isUsable(data.profile())) {
			player.startUsingItem(hand);
			return InteractionResultHolder.consume(stack);
		}
		return InteractionResultHolder.pass(stack);
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity) {
		CustomItemData data = getData(stack);
		if (data == null) return stack;
		// Food and drink are both eaten through createFood, which takes nutrition from amount and
		// saturation from strength. Drinks also play the drink sound at the entity's position, and
		// the null player means every nearby listener hears it.
		if (data.profile() == CustomItemProfile.FOOD || data.profile() == CustomItemProfile.DRINK) {
			FoodProperties food = createFood(data);
			stack = entity.eat(level, stack, food);
			if (data.profile() == CustomItemProfile.DRINK) {
				level.playSound(null, entity.blockPosition(), net.minecraft.sounds.SoundEvents.GENERIC_DRINK,
					net.minecraft.sounds.SoundSource.PLAYERS, 0.8F, 1.0F);
			}
			return stack;
		}
		if (data.profile() == CustomItemProfile.CONSUMABLE) {
			// A consumable loses one item per use, except when a player is in creative build mode.
			// An entity that is not a player always loses one.
			if (!(entity instanceof Player player) || !player.getAbilities().instabuild) stack.shrink(1);
			return stack;
		}
		return stack;
	}

	@Override
	public int getUseDuration(ItemStack stack, net.minecraft.world.entity.LivingEntity entity) {
		CustomItemData data = getData(stack);
		if (data == null) return 0;
		// A consumable finishes after 20 ticks, and every other configured profile after 32.
		return data.profile() == CustomItemProfile.CONSUMABLE ? 20 : 32;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		CustomItemData data = getData(stack);
		if (data == null) return UseAnim.NONE;
		// Drink uses the drinking animation, food and consumable use the eating animation, and
		// every other profile uses none.
		return data.profile() == CustomItemProfile.DRINK ? UseAnim.DRINK
				: (data.profile() == CustomItemProfile.FOOD || data.profile() == CustomItemProfile.CONSUMABLE ? UseAnim.EAT : UseAnim.NONE);
	}

	@Override
	public float getDestroySpeed(ItemStack stack, net.minecraft.world.level.block.state.BlockState state) {
		CustomItemData data = getData(stack);
		// A tool mines at its strength but never below 1.0, so a strength of 0.4 still mines at
		// 1.0. Items that are not tools keep the base speed.
		return data != null && data.profile() == CustomItemProfile.TOOL ? Math.max(1.0F, data.strength()) : super.getDestroySpeed(stack, state);
	}

	@Override
	public boolean mineBlock(ItemStack stack, Level level, net.minecraft.world.level.block.state.BlockState state, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.LivingEntity entity) {
		if (getData(stack) == null || getData(stack).profile() != CustomItemProfile.TOOL) return false;
		// Durability is spent only on the server, and only for blocks that take time to break. A
		// block with zero destroy speed costs nothing.
		if (!level.isClientSide && state.getDestroySpeed(level, pos) != 0.0F) {
			stack.hurtAndBreak(1, entity, EquipmentSlot.MAINHAND);
		}
		return true;
	}

	@Override
	public boolean isCorrectToolForDrops(ItemStack stack, net.minecraft.world.level.block.state.BlockState state) {
		CustomItemData data = getData(stack);
		// Any tool profile counts as the correct tool for every block, whatever its required tier.
		return data != null && data.profile() == CustomItemProfile.TOOL;
	}

	@Override
	public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
		CustomItemData data = getData(stack);
		// Fuel burns for amount ticks, and a negative amount is clamped to 0, which leaves the
		// stack with no burn time.
		return data != null && data.profile() == CustomItemProfile.FUEL ? Math.max(0, data.amount()) : 0;
	}

	@Override
	public boolean isBarVisible(ItemStack stack) {
		CustomItemData data = getData(stack);
		// The bar appears only for batteries with a positive capacity.
		return data != null && data.profile() == CustomItemProfile.BATTERY && data.capacity() > 0;
	}

	@Override
	public int getBarWidth(ItemStack stack) {
		CustomItemData data = getData(stack);
		if (data == null || data.capacity() <= 0) {
			return 0;
		}
		// Charge is scaled onto a width of 13. For example, amount 500 out of capacity 2000 gives
		// round(13 * 500 / 2000) = round(3.25) = 3.
		return Math.round(13.0F * data.amount() / data.capacity());
	}

	@Override
	public int getBarColor(ItemStack stack) {
		return 0x31D6FF;
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		CustomItemData data = getData(stack);
		if (data == null) {
			tooltip.add(Component.translatable("item.lanraria.custom_item.unconfigured").withStyle(ChatFormatting.GRAY));
			return;
		}
		// A battery shows its charge as stored/capacity in scaled energy units, and a tool shows
		// strength and capacity through the translated tool line. Other profiles add no tooltip
		// line.
		if (data.profile() == CustomItemProfile.BATTERY) {
			tooltip.add(Component.empty()
					.append(Component.translatable("item.lanraria.custom_item.charge").withStyle(ChatFormatting.GRAY))
					.append(Component.literal(formatEnergyPair(data.amount(), data.capacity())).withStyle(ChatFormatting.DARK_GRAY)));
		} else if (data.profile() == CustomItemProfile.TOOL) {
			tooltip.add(Component.translatable("item.lanraria.custom_item.tool", data.strength(), data.capacity()).withStyle(ChatFormatting.BLUE));
		}
	}

	public static CustomItemData getData(ItemStack stack) {
		// Returns null when the stack has no component, and every method here that reads the data
		// checks for that first.
		return (CustomItemData) stack.get((DataComponentType) LanrariaModDataComponents.CUSTOM_ITEM.get());
	}

	private static String formatEnergyPair(int stored, int capacity) {
		double divisor;
		String unit;
		// The unit is chosen from capacity alone and used for both numbers. Stored 1500 with
		// capacity 2000 gives 1.5/2kFE, and stored 2500000 with capacity 5000 gives 2500/5kFE.
		if (capacity >= 1_000_000_000) {
			divisor = 1_000_000_000.0;
			unit = "GFE";
		} else if (capacity >= 1_000_000) {
			divisor = 1_000_000.0;
			unit = "MFE";
		} else if (capacity >= 1_000) {
			divisor = 1_000.0;
			unit = "kFE";
		} else {
			divisor = 1.0;
			unit = "FE";
		}
		return formatEnergyNumber(stored / divisor) + "/" + formatEnergyNumber(capacity / divisor) + unit;
	}

	private static String formatEnergyNumber(double value) {
		// Whole values are printed without a decimal point, and other values with one decimal in
		// the root locale, so the separator is always a dot. For example, 2.0 prints as 2 and 2.34
		// prints as 2.3.
		return value == Math.rint(value) ? Long.toString(Math.round(value))
				: String.format(java.util.Locale.ROOT, "%.1f", value);
	}

	private static boolean isUsable(CustomItemProfile profile) {
		return profile == CustomItemProfile.FOOD || profile == CustomItemProfile.DRINK || profile == CustomItemProfile.CONSUMABLE;
	}

	public static FoodProperties createFood(CustomItemData data) {
		// Negative amount and strength are clamped to zero before they become nutrition and the
		// saturation modifier.
		FoodProperties.Builder builder = new FoodProperties.Builder()
				.nutrition(Math.max(0, data.amount()))
				.saturationModifier(Math.max(0.0F, data.strength()));
		// Any positive capacity makes the food edible even when the eater is not hungry.
		if (data.capacity() > 0) {
			builder.alwaysEdible();
		}
		return builder.build();
	}
}
