/*
 * Wolf-based entity animated with GeckoLib, with its own stats, food, taming bonuses and breeding.
 * The main controller picks idle, walk or sit animations on every evaluation. It uses wasSitting
 * so the sit-down clip plays once before the sitting loop. A second controller stays stopped until
 * doHurtTarget triggers its attack clip by name. applyTamingSideEffects switches the health and
 * damage base values between the tame and wild sets.
 */
package net.lanraria.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModItems;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LoboHelsingEntity extends Wolf implements GeoEntity {
	/**
	 * thenLoop clips repeat, while the sit and attack clips use thenPlay and run once.
	 */
	private static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("animation.lobo_helsing.idle");
	private static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("animation.lobo_helsing.walk");
	private static final RawAnimation ANIM_SIT_START = RawAnimation.begin().thenPlay("animation.lobo_helsing.sit");
	private static final RawAnimation ANIM_SIT_IDLE = RawAnimation.begin().thenLoop("animation.lobo_helsing.sit_idle");
	private static final RawAnimation ANIM_ATTACK = RawAnimation.begin().thenPlay("animation.lobo_helsing.attack");

	/**
	 * Per-instance animation cache, returned by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Remembers the sitting state from the previous evaluation, so the main controller can detect
	 * the moment it changes.
	 */
	private boolean wasSitting;

	public LoboHelsingEntity(EntityType<? extends LoboHelsingEntity> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * These are the wild stats, and taming replaces the health and damage bases.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.32D)
				.add(Attributes.MAX_HEALTH, 12.0D)
				.add(Attributes.ATTACK_DAMAGE, 5.0D)
				.add(Attributes.ARMOR, 2.0D)
				.add(Attributes.FOLLOW_RANGE, 24.0D);
	}

	@Override
	protected void applyTamingSideEffects() {
		// Skips everything if either attribute is absent, avoiding a null dereference.
		if (getAttribute(Attributes.MAX_HEALTH) == null || getAttribute(Attributes.ATTACK_DAMAGE) == null) {
			return;
		}
		// Tamed means 32 max health and 6 damage, with health refilled to the new maximum. Untamed
		// reverts to 12 and 5 without touching current health.
		if (isTame()) {
			getAttribute(Attributes.MAX_HEALTH).setBaseValue(32.0D);
			getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(6.0D);
			setHealth((float) getAttributeValue(Attributes.MAX_HEALTH));
		} else {
			getAttribute(Attributes.MAX_HEALTH).setBaseValue(12.0D);
			getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(5.0D);
		}
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Only the two sausage items count as food.
		return stack.getItem() == LanrariaModItems.SAUSAGE.get()
				|| stack.getItem() == LanrariaModItems.HAPPY_SAUSAGE.get();
	}

	@Override
	@Nullable
	public LoboHelsingEntity getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
		LoboHelsingEntity child = LanrariaModEntities.LOBO_HELSING.get().create(level);
		if (child != null) {
			// If the other parent is a Wolf, a coin flip picks its variant, and otherwise this
			// parent's variant is used.
			if (otherParent instanceof Wolf otherWolf && random.nextBoolean()) {
				child.setVariant(otherWolf.getVariant());
			} else {
				child.setVariant(getVariant());
			}
			// Only this parent's tame state decides ownership of the child.
			if (isTame()) {
				child.setOwnerUUID(getOwnerUUID());
				child.setTame(true, true);
			}
		}
		return child;
	}

	@Override
	public boolean doHurtTarget(Entity target) {
		// The attack clip fires only when damage landed. "attack_controller" and "attack" must
		// match the names registered below.
		boolean damaged = super.doHurtTarget(target);
		if (damaged) {
			triggerAnim("attack_controller", "attack");
		}
		return damaged;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Blends between animations over 4 ticks.
		controllers.add(new AnimationController<>(this, "main_controller", 4, state -> {
			boolean sitting = isOrderedToSit() || isInSittingPose();
			if (sitting) {
				// On the first sitting evaluation, the controller resets and starts the one-shot
				// sit clip.
				if (!wasSitting) {
					wasSitting = true;
					state.resetCurrentAnimation();
					return state.setAndContinue(ANIM_SIT_START);
				}
				// Holds the sit clip until it finishes, then switches to the sit_idle loop.
				if (state.isCurrentAnimation(ANIM_SIT_START)) {
					if (!state.getController().hasAnimationFinished()) {
						return state.setAndContinue(ANIM_SIT_START);
					}
					return state.setAndContinue(ANIM_SIT_IDLE);
				}
				return state.setAndContinue(ANIM_SIT_IDLE);
			}

			// Leaving the sitting pose resets the controller, so walk or idle starts fresh.
			if (wasSitting) {
				wasSitting = false;
				state.resetCurrentAnimation();
			}
			if (state.isMoving()) {
				return state.setAndContinue(ANIM_WALK);
			}
			return state.setAndContinue(ANIM_IDLE);
		}));

		// Returns STOP by default, so this controller plays only when the attack clip is
		// triggered.
		controllers.add(new AnimationController<>(this, "attack_controller", 0, state -> PlayState.STOP)
				.triggerableAnim("attack", ANIM_ATTACK));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
