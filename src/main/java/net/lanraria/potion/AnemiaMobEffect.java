/*
 * Harmful effect that drains a server player's saturation on a timed interval, and their food
 * level once saturation is gone. The interval comes from config, with separate values for blood
 * moon nights and normal time, and both the interval and the amount scale with the amplifier.
 * Entities other than server players are left untouched.
 */
package net.lanraria.potion;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.lanraria.config.GeneralConfig;
import net.lanraria.vampire.VampireBloodmoonRules;

public class AnemiaMobEffect extends MobEffect {
	public AnemiaMobEffect() {
		super(MobEffectCategory.HARMFUL, 9314092);
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		if (entity instanceof ServerPlayer player) {
			if (!player.level().isClientSide() && shouldDrainHungerThisTick(player, amplifier)) {
				applyHungerDrain(player, amplifier);
			}
			return true;
		}

		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true every tick hands the timing decision to shouldDrainHungerThisTick.
		return true;
	}

	@Override
	public boolean isBeneficial() {
		return false;
	}

	private static void applyHungerDrain(ServerPlayer player, int amplifier) {
		FoodData foodData = player.getFoodData();
		int scaleFactor = Math.max(1, amplifier + 1);
		float saturationLoss = (float) (GeneralConfig.ANEMIA_HUNGER_SATURATION_LOSS_BASE.get() * scaleFactor);
		// Saturation is drained first, and the food level stays unchanged on that tick; food drops
		// only once saturation is already zero.
		if (foodData.getSaturationLevel() > 0.0F) {
			foodData.setSaturation(Math.max(0.0F, foodData.getSaturationLevel() - saturationLoss));
			return;
		}

		// At least one food point is taken, even if the configured base times the scale is zero.
		int foodLoss = Math.max(1, GeneralConfig.ANEMIA_HUNGER_FOOD_LOSS_BASE.get() * scaleFactor);
		foodData.setFoodLevel(Math.max(0, foodData.getFoodLevel() - foodLoss));
	}

	private static boolean shouldDrainHungerThisTick(ServerPlayer player, int amplifier) {
		boolean bloodmoon = VampireBloodmoonRules.isBloodmoonNightActive(player.serverLevel());
		int baseInterval = bloodmoon
				? GeneralConfig.ANEMIA_HUNGER_INTERVAL_BLOODMOON_TICKS.get()
				: GeneralConfig.ANEMIA_HUNGER_INTERVAL_NORMAL_TICKS.get();
		// The interval is divided by amplifier + 1 with a floor of 5 ticks: a base of 100 at
		// amplifier 1 gives 50, and a base of 8 at amplifier 3 gives max(5, 2) = 5.
		int interval = Math.max(5, baseInterval / Math.max(1, amplifier + 1));
		// Timing follows the player's own tick count, not the time since the effect was applied,
		// so the first drain can come at any point within the interval.
		return player.tickCount % interval == 0;
	}
}
