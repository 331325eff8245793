/*
 * Harmful effect that roots an entity in place. A movement speed modifier brings the speed total
 * to zero, and every tick horizontal velocity is cleared and sprinting stopped. Vertical motion,
 * such as falling or jumping, is left as it is.
 */
package net.lanraria.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class ConcussiveRootEffect extends MobEffect {
	public ConcussiveRootEffect() {
		super(MobEffectCategory.HARMFUL, 40388);
		// ADD_MULTIPLIED_TOTAL with -1.0 multiplies the final speed by (1 - 1) = 0.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED,
				ResourceLocation.fromNamespaceAndPath("lanraria", "concussive_root"), -1.0,
				AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		Vec3 movement = entity.getDeltaMovement();
		entity.setDeltaMovement(0.0, movement.y, 0.0);
		entity.setSprinting(false);
		// Setting hurtMarked makes the server push the zeroed velocity to the client on the next
		// update.
		entity.hurtMarked = true;
		return true;
	}
}
