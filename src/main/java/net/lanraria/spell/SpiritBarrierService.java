/*
 * Runs a timed frontal barrier on a caster, stored in the caster's persistent data as an expiry
 * time and a one-shot first-block flag. activate arms both and spawns a visual entity. isActive
 * checks the timer, isFrontal decides whether a damage source lies ahead of the defender, and
 * consumeFirstBlock spends the flag once. impactFeedback plays the block sound and particles; no
 * method here changes damage itself.
 */
package net.lanraria.spell;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;
import net.lanraria.entity.SpiritBarrierVisualEntity;

public final class SpiritBarrierService {
	/**
	 * 80 ticks, shown as 4 seconds in the spell tooltip.
	 */
	public static final int DURATION_TICKS = 80;
	/**
	 * Public for callers that scale damage; multiplying by 0.6 keeps 60% of it.
	 */
	public static final float FOLLOWUP_DAMAGE_MULTIPLIER = 0.6F;
	private static final String DATA_KEY = "lanraria_spirit_barrier";
	private static final String ACTIVE_UNTIL_KEY = "ActiveUntil";
	private static final String FIRST_BLOCK_KEY = "FirstBlock";

	private SpiritBarrierService() {
	}

	/**
	 * Recasting while active restarts the 80-tick timer, re-arms the first block and spawns
	 * another visual entity each time.
	 */
	public static void activate(ServerLevel level, LivingEntity caster) {
		CompoundTag data = caster.getPersistentData().getCompound(DATA_KEY);
		data.putLong(ACTIVE_UNTIL_KEY, level.getGameTime() + DURATION_TICKS);
		data.putBoolean(FIRST_BLOCK_KEY, true);
		caster.getPersistentData().put(DATA_KEY, data);

		SpiritBarrierVisualEntity visual = new SpiritBarrierVisualEntity(level, caster);
		visual.setPos(caster.position());
		level.addFreshEntity(visual);
		MagicManager.spawnParticles(level, ModParticles.SOUL_SHOOT.get(), caster.getX(),
				caster.getY() + caster.getBbHeight() * 0.55, caster.getZ(), 2, 0.2, 0.35, 0.2, 0.0, true);
	}

	public static boolean isActive(LivingEntity entity) {
		// False on the client, and false when no tag exists because the stored time then reads as
		// 0.
		return entity.level() instanceof ServerLevel level
				&& level.getGameTime() < entity.getPersistentData().getCompound(DATA_KEY).getLong(ACTIVE_UNTIL_KEY);
	}

	/**
	 * Uses horizontal directions only. With yaw 0 the forward vector is (0, 0, 1); a source at
	 * offset (3, y, 1) gives a dot of about 0.32 and counts as frontal, while one at (1, y, 0),
	 * directly beside, gives 0 and does not. The front is thus the half-plane ahead, 90 degrees to
	 * each side.
	 */
	public static boolean isFrontal(LivingEntity defender, DamageSource source) {
		Vec3 forward = Vec3.directionFromRotation(0.0F, defender.getYHeadRot()).multiply(1.0, 0.0, 1.0);
		if (forward.lengthSqr() < 1.0E-8) {
			return false;
		}
		forward = forward.normalize();

		// The source position is tried first; a source at the defender's own horizontal spot falls
		// through to the projectile check.
		Vec3 sourcePosition = source.getSourcePosition();
		if (sourcePosition != null) {
			Vec3 toSource = sourcePosition.subtract(defender.position()).multiply(1.0, 0.0, 1.0);
			if (toSource.lengthSqr() >= 1.0E-8) {
				return forward.dot(toSource.normalize()) > 0.0;
			}
		}

		// Reversed projectile velocity points back toward where the shot came from; a motionless
		// projectile, or any other source without a usable position, counts as not frontal.
		if (source.getDirectEntity() instanceof Projectile projectile) {
			Vec3 incoming = projectile.getDeltaMovement().multiply(-1.0, 0.0, -1.0);
			return incoming.lengthSqr() >= 1.0E-8 && forward.dot(incoming.normalize()) > 0.0;
		}
		return false;
	}

	/**
	 * Returns true only for the first call after activate, then false until the next activation
	 * re-arms the flag.
	 */
	public static boolean consumeFirstBlock(LivingEntity defender) {
		CompoundTag data = defender.getPersistentData().getCompound(DATA_KEY);
		if (!data.getBoolean(FIRST_BLOCK_KEY)) {
			return false;
		}
		data.putBoolean(FIRST_BLOCK_KEY, false);
		defender.getPersistentData().put(DATA_KEY, data);
		return true;
	}

	/**
	 * A full block sounds louder and lower and shows 2 burst particles; a partial one shows 12
	 * moving ghostly particles.
	 */
	public static void impactFeedback(LivingEntity defender, boolean fullBlock) {
		if (defender.level() instanceof ServerLevel level) {
			level.playSound(null, defender.blockPosition(), SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS,
					fullBlock ? 1.4F : 0.9F, fullBlock ? 0.7F : 1.0F);
			MagicManager.spawnParticles(level, fullBlock ? ModParticles.SOUL_EXPLOSION.get() : ModParticles.GHOSTLY_SOUL.get(),
					defender.getX(), defender.getY() + defender.getBbHeight() * 0.6, defender.getZ(),
					fullBlock ? 2 : 12, 0.45, 0.65, 0.45, fullBlock ? 0.0 : 0.08, true);
		}
	}
}
