/*
 * Hostile GeckoLib-animated mob that wanders, floats in water and turns to look at nearby players.
 * createAttributes supplies its base stats for registration, and registerGoals sets its AI
 * priorities. A single animation controller switches between looping walk and idle clips depending
 * on whether the mob is moving.
 */
package net.lanraria.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LanrariaGhostEntity extends Monster implements GeoEntity {
	/**
	 * Both clips loop until the controller picks the other one.
	 */
	private static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("animation.lanraria_ghost.idle");
	private static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("animation.lanraria_ghost.walk");

	/**
	 * One cache per entity instance, handed to GeckoLib through getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public LanrariaGhostEntity(EntityType<? extends LanrariaGhostEntity> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Starts from the vanilla monster defaults and overrides them: 30 health (15 hearts), speed
	 * 0.25, attack damage 4 and a follow range of 32 blocks.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 30.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.25D)
				.add(Attributes.ATTACK_DAMAGE, 4.0D)
				.add(Attributes.FOLLOW_RANGE, 32.0D);
	}

	@Override
	protected void registerGoals() {
		// A lower number means a higher priority, so floating at 0 takes precedence over strolling
		// and looking around.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The 4 is the transition time in ticks when the clip changes. setAndContinue reselects
		// the clip on every animation update.
		controllers.add(new AnimationController<>(this, "main_controller", 4,
				state -> state.setAndContinue(state.isMoving() ? ANIM_WALK : ANIM_IDLE)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
