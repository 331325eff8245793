/*
 * Variant of the ironsspellbooks PoisonArrow. It takes its damage source from this mod's spell,
 * spawns a MagnoliaPoisonCloud and uses magnolia spark particles. Hits are resolved on the server
 * only. hasEmittedPoison limits each arrow to one cloud, even when it pierces.
 */
package net.lanraria.entity;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.poison_arrow.PoisonArrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModSpells;
import net.lanraria.spell.MagnoliaPoisonArrowSpell;

public class MagnoliaPoisonArrowProjectile extends PoisonArrow {
	public MagnoliaPoisonArrowProjectile(EntityType<? extends Projectile> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Binds the registered entity type and sets the shooter as owner.
	 */
	public MagnoliaPoisonArrowProjectile(Level level, LivingEntity shooter) {
		this(LanrariaModEntities.MAGNOLIA_POISON_ARROW.get(), level);
		setOwner(shooter);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		if (level().isClientSide) {
			return;
		}

		Entity target = result.getEntity();
		// The cast requires the registered spell to be a MagnoliaPoisonArrowSpell.
		boolean hit = DamageSources.applyDamage(
				target,
				getDamage(),
				((MagnoliaPoisonArrowSpell) LanrariaModSpells.MAGNOLIA_POISON_ARROW.get()).getDamageSource(this, getOwner())
		);

		// Endermen still take the damage call, but get no cloud and no arrow count.
		boolean ignoreCloud = target.getType() == EntityType.ENDERMAN;

		if (hit) {
			if (!ignoreCloud) {
				// The flag is set inside createPoisonCloud, so later pierced targets spawn no
				// second cloud.
				if (!hasEmittedPoison) {
					createPoisonCloud(target.position());
				}
				if (target instanceof LivingEntity livingTarget) {
					livingTarget.setArrowCount(livingTarget.getArrowCount() + 1);
				}
			}
			pierceOrDiscard();
		} else {
			// On a rejected hit, speed drops to 10% and reverses. Both current and previous yaw
			// flip by 180 degrees, so rendering does not interpolate a spin.
			setDeltaMovement(getDeltaMovement().scale(-0.1D));
			setYRot(getYRot() + 180.0F);
			yRotO += 180.0F;
		}
	}

	@Override
	public void createPoisonCloud(Vec3 location) {
		if (level().isClientSide) {
			return;
		}

		MagnoliaPoisonCloud cloud = new MagnoliaPoisonCloud(level());
		cloud.setOwner(getOwner());
		// 200 ticks, which is 10 seconds at 20 ticks per second.
		cloud.setDuration(200);
		cloud.setDamage(getAoeDamage());
		cloud.moveTo(location);
		level().addFreshEntity(cloud);
		hasEmittedPoison = true;
	}

	@Override
	public void trailParticles() {
		// The trail particle sits two motion steps behind the arrow.
		Vec3 trailPosition = position().subtract(getDeltaMovement().scale(2.0));
		level().addParticle(
				MagnoliaPoisonCloud.MAGNOLIA_SPARK_PARTICLE,
				trailPosition.x,
				trailPosition.y,
				trailPosition.z,
				0.0,
				0.0,
				0.0
		);
	}

	@Override
	public void impactParticles(double x, double y, double z) {
		// Spawns 28 particles, each spread 0.08 per axis at speed 0.3.
		MagicManager.spawnParticles(
				level(),
				MagnoliaPoisonCloud.MAGNOLIA_SPARK_PARTICLE,
				x,
				y,
				z,
				28,
				0.08,
				0.08,
				0.08,
				0.3,
				true
		);
	}
}
