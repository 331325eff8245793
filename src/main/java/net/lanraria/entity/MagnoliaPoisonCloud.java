/*
 * Area effect for the magnolia poison arrow spell: a circular cloud of radius 3 whose AoeEntity
 * base applies applyEffect to entities inside it. Each application deals the cloud's damage
 * through the spell's damage source and, if the hit lands, poisons the target. The server also
 * sprays pink sparks every half second.
 */
package net.lanraria.entity;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AoeEntity;
import io.redspace.ironsspellbooks.particle.SparkParticleOptions;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModSpells;
import net.lanraria.spell.MagnoliaPoisonArrowSpell;

import org.joml.Vector3f;

public class MagnoliaPoisonCloud extends AoeEntity {
	// Faísca rosada de magnólia, usada no rastro da flecha e na nuvem
	public static final ParticleOptions MAGNOLIA_SPARK_PARTICLE = new SparkParticleOptions(new Vector3f(0.96F, 0.58F, 0.78F));

	/**
	 * 120 ticks is six seconds of Poison I.
	 */
	private static final int POISON_TICKS = 120;

	public MagnoliaPoisonCloud(EntityType<? extends MagnoliaPoisonCloud> entityType, Level level) {
		super(entityType, level);
		setRadius(3.0F);
		setCircular();
		// Ticks that must pass before the same entity is affected again.
		setReapplicationDelay(15);
	}

	public MagnoliaPoisonCloud(Level level) {
		this(LanrariaModEntities.MAGNOLIA_POISON_CLOUD.get(), level);
	}

	@Override
	public void applyEffect(LivingEntity target) {
		// Suppresses knockback from the damage that follows.
		DamageSources.ignoreNextKnockback(target);
		boolean hit = DamageSources.applyDamage(target, getDamage(),
				((MagnoliaPoisonArrowSpell) LanrariaModSpells.MAGNOLIA_POISON_ARROW.get()).getDamageSource(this, getOwner()));
		if (hit) {
			target.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_TICKS, 0));
		}
	}

	@Override
	public void tick() {
		super.tick();
		// Runs on the server every 10 ticks. The particle count and spread grow with the radius:
		// radius 3 gives 12 sparks spread 1.5 horizontally.
		if (!level().isClientSide && tickCount % 10 == 0) {
			MagicManager.spawnParticles(level(), MAGNOLIA_SPARK_PARTICLE, getX(), getY() + 0.2D, getZ(),
					(int) (radius * 4), radius * 0.5D, 0.2D, radius * 0.5D, 0.02D, false);
		}
	}
}
