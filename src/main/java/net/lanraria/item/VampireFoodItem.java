/*
 * Food item that only players passing VampireFeedingRules.isVampire can eat; others are refused
 * when use starts, when eating finishes, and in getFoodProperties. The item is registered with
 * fixed default food values. getFoodProperties and the tooltip instead rebuild the values on each
 * call from the nutrition and saturation suppliers, so they can change after construction. Every
 * path clamps nutrition and the saturation modifier to zero or above and marks the food always
 * edible.
 */
package net.lanraria.item;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.lanraria.vampire.VampireFeedingRules;

public class VampireFoodItem extends Item {
	/**
	 * Constructor values, baked into the registered properties and used again when a supplier
	 * throws IllegalStateException.
	 */
	private final int defaultNutrition;
	private final float defaultSaturationModifier;
	private final UseAnim useAnim;
	private final Supplier<Integer> nutritionSupplier;
	private final Supplier<Double> saturationSupplier;

	/**
	 * Constant suppliers make the configured values always equal the defaults.
	 */
	public VampireFoodItem(int nutrition, float saturationModifier) {
		this(nutrition, saturationModifier, () -> nutrition, () -> (double) saturationModifier, UseAnim.EAT);
	}

	public VampireFoodItem(int nutrition, float saturationModifier, UseAnim useAnim) {
		this(nutrition, saturationModifier, () -> nutrition, () -> (double) saturationModifier, useAnim);
	}

	public VampireFoodItem(int nutrition, float saturationModifier, Supplier<Integer> nutritionSupplier,
			Supplier<Double> saturationSupplier) {
		this(nutrition, saturationModifier, nutritionSupplier, saturationSupplier, UseAnim.EAT);
	}

	public VampireFoodItem(int nutrition, float saturationModifier, Supplier<Integer> nutritionSupplier,
			Supplier<Double> saturationSupplier, UseAnim useAnim) {
		// Only the defaults reach the registered properties here; the suppliers are read later, by
		// createConfiguredFoodProperties.
		super(new Item.Properties()
				.stacksTo(64)
				.rarity(Rarity.COMMON)
				.food(createFoodProperties(nutrition, saturationModifier)));
		this.defaultNutrition = nutrition;
		this.defaultSaturationModifier = saturationModifier;
		this.nutritionSupplier = nutritionSupplier;
		this.saturationSupplier = saturationSupplier;
		this.useAnim = useAnim;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return this.useAnim;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
		ItemStack stack = player.getItemInHand(usedHand);
		// Non-vampires are stopped before eating starts. The message goes to the action bar and is
		// sent only on the server, and the held stack comes back unchanged with a fail result.
		if (!VampireFeedingRules.isVampire(player)) {
			if (!level.isClientSide()) {
				player.displayClientMessage(Component.translatable("lanraria.vampire_blood.only_vampire",
						Component.translatable("lanraria.prefix")), true);
			}
			return InteractionResultHolder.fail(stack);
		}

		return super.use(level, player, usedHand);
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
		// Second guard: a non-vampire player who still reaches the end of eating gets the stack
		// back unconsumed and no food applied. Non-player entities fall through to normal eating.
		if (livingEntity instanceof Player player && !VampireFeedingRules.isVampire(player)) {
			return stack;
		}

		return super.finishUsingItem(stack, level, livingEntity);
	}

	@Nullable
	public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
		// Null marks the item as not food for this player; a null entity or a non-player entity
		// still gets the configured properties.
		if (entity instanceof Player player && !VampireFeedingRules.isVampire(player)) {
			return null;
		}

		return createConfiguredFoodProperties();
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
			TooltipFlag tooltipFlag) {
		super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
		VampireFoodTooltipHelper.appendTooltip(tooltipComponents, createConfiguredFoodProperties());
	}

	/**
	 * Starts from the clamped defaults, then swaps in the supplier values. Nutrition is assigned
	 * before saturation is read, so if only the saturation supplier throws, supplier nutrition is
	 * paired with the default saturation. Example: defaults 4 and 0.3, a nutrition supplier
	 * returning -2 and a throwing saturation supplier give nutrition 0 and modifier 0.3.
	 */
	private FoodProperties createConfiguredFoodProperties() {
		int nutrition = Math.max(0, this.defaultNutrition);
		float saturationModifier = Math.max(0.0F, this.defaultSaturationModifier);

		try {
			nutrition = Math.max(0, this.nutritionSupplier.get());
			saturationModifier = Math.max(0.0F, this.saturationSupplier.get().floatValue());
		} catch (IllegalStateException ignored) {
		}

		return createFoodProperties(nutrition, saturationModifier);
	}

	private static FoodProperties createFoodProperties(int nutrition, float saturationModifier) {
		return new FoodProperties.Builder()
				.nutrition(Math.max(0, nutrition))
				.saturationModifier(Math.max(0.0F, saturationModifier))
				.alwaysEdible()
				.build();
	}
}
