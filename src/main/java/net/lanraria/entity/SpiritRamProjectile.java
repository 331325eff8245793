/*
 * Gravity-free magic projectile for the spirit ram spell. When it hits an entity on the server, it
 * deals its damage through the spell's damage source. If that damage lands on a living target, it
 * knocks the target along the flight path and adds a Concussive Blows stack through
 * ConcussiveBlowsService. Any entity or block hit removes it. It leaves a soul-particle trail and
 * bursts into soul particles on impact, with no impact sound.
 */
package net.lanraria.entity;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.Optional;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModSpells;
import net.lanraria.spell.ConcussiveBlowsService;
import net.lanraria.spell.SpiritRamSpell;

public class SpiritRamProjectile extends AbstractMagicProjectile {
	/**
	 * Knockback strength passed to LivingEntity.knockback.
	 */
	private static final double KNOCKBACK = 0.8D;

	public SpiritRamProjectile(EntityType<? extends Projectile> entityType, Level level) {
		super(entityType, level);
		setNoGravity(true);
	}

	/**
	 * The owner is used as the attacker in the damage source and is passed to the stack service.
	 */
	public SpiritRamProjectile(Level level, LivingEntity shooter) {
		this(LanrariaModEntities.SPIRIT_RAM_PROJECTILE.get(), level);
		setOwner(shooter);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		// Damage, stacks and removal run only on the server.
		if (level().isClientSide) {
			return;
		}

		Entity target = result.getEntity();
		Entity owner = getOwner();
		boolean hit = DamageSources.applyDamage(target, getDamage(),
				((SpiritRamSpell) LanrariaModSpells.SPIRIT_RAM.get()).getDamageSource(this, owner));
		if (hit && target instanceof LivingEntity livingTarget) {
			// O carneiro empurra o alvo na direção do voo e acumula Golpes Concussivos
			Vec3 motion = getDeltaMovement();
			// knockback pushes the target away from the x/z it is given, so negating the motion
			// sends the target the way the projectile was flying.
			livingTarget.knockback(KNOCKBACK, -motion.x, -motion.z);
			ConcussiveBlowsService.applyStack(livingTarget, this, owner);
		}
		// The projectile is discarded even when the damage fails, so it never passes through a
		// target.
		discard();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		// The base class handles the block hit first, then the projectile is removed.
		super.onHitBlock(result);
		discard();
	}

	@Override
	public void trailParticles() {
		// Places the particle half a tick's movement behind the current position, raised to
		// mid-height of the hitbox.
		Vec3 trail = position().subtract(getDeltaMovement().scale(0.5D));
		level().addParticle(ModParticles.GHOSTLY_SOUL.get(), true, trail.x, trail.y + getBbHeight() * 0.5D, trail.z, 0.0D, 0.0D, 0.0D);
	}

	@Override
	public void impactParticles(double x, double y, double z) {
		// One explosion burst plus 18 ghostly souls, spread 0.3 on each axis.
		MagicManager.spawnParticles(level(), ModParticles.SOUL_EXPLOSION.get(), x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D, true);
		MagicManager.spawnParticles(level(), ModParticles.GHOSTLY_SOUL.get(), x, y, z, 18, 0.3D, 0.3D, 0.3D, 0.08D, true);
	}

	@Override
	public float getSpeed() {
		return 1.4F;
	}

	@Override
	public Optional<Holder<SoundEvent>> getImpactSound() {
		return Optional.empty();
	}
}
