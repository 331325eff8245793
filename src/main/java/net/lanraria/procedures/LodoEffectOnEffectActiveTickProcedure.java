package net.lanraria.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class LodoEffectOnEffectActiveTickProcedure {
	private static final int REFRESH_TICKS = 40;

	// Lodo no corpo: a vítima fica lenta e fraca enquanto o efeito durar (as seringas de cura o retiram)
	public static void execute(LivingEntity entity) {
		if (entity == null || entity.level().isClientSide) {
			return;
		}
		refresh(entity, MobEffects.MOVEMENT_SLOWDOWN);
		refresh(entity, MobEffects.WEAKNESS);
	}

	private static void refresh(LivingEntity entity, net.minecraft.core.Holder<net.minecraft.world.effect.MobEffect> effect) {
		MobEffectInstance current = entity.getEffect(effect);
		if (current == null || current.getDuration() < REFRESH_TICKS / 2) {
			entity.addEffect(new MobEffectInstance(effect, REFRESH_TICKS, 0, false, false, true));
		}
	}
}
