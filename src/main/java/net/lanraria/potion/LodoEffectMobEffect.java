/*
 * Beneficial effect whose behaviour lies entirely in LodoEffectOnEffectActiveTickProcedure.
 * Because shouldApplyEffectTickThisTick always returns true, that procedure runs on every tick
 * while the effect lasts.
 */
package net.lanraria.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.lanraria.procedures.LodoEffectOnEffectActiveTickProcedure;

public class LodoEffectMobEffect extends MobEffect {
	public LodoEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16738048);
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		LodoEffectOnEffectActiveTickProcedure.execute(entity);
		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}
}
