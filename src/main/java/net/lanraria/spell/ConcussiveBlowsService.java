/*
 * Tracks, per target, a short-lived count of hits in an NBT compound inside the entity's
 * persistent data, and turns the fourth counted hit into a burst. The burst deals bonus damage
 * scaled by the attacker's spirit power, applies a brief root effect and plays a sound with soul
 * particles. applyStack handles each hit: it counts hits and refreshes the window, and on reaching
 * MAX_STACKS it resets the count, starts an immunity window and calls trigger. willProc reads the
 * same tag without changing it. State is read only on a ServerLevel, so client calls do nothing or
 * return false.
 */
package net.lanraria.spell;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.lanraria.init.LanrariaModMobEffects;
import net.lanraria.init.LanrariaModSpells;
import net.warphan.iss_magicfromtheeast.registries.MFTESchoolRegistries;

public final class ConcussiveBlowsService {
	/**
	 * Public so the tooltip can show it; the proc fires on the hit that would reach this value, so
	 * the stored count stays between 0 and 3.
	 */
	public static final int MAX_STACKS = 4;
	/**
	 * Each counted hit moves the expiry this far past the current game time, so the window slides:
	 * hits under 100 ticks apart keep building, and a longer gap restarts at 1.
	 */
	private static final long STACK_DURATION_TICKS = 100L;
	/**
	 * After a proc, hits within this many ticks add no stacks at all.
	 */
	private static final long PROC_IMMUNITY_TICKS = 60L;
	private static final int ROOT_DURATION_TICKS = 30;
	private static final float PROC_BASE_DAMAGE = 5.0F;
	private static final String DATA_KEY = "lanraria_concussive_blows";
	private static final String STACKS_KEY = "Stacks";
	private static final String EXPIRES_AT_KEY = "ExpiresAt";
	private static final String IMMUNE_UNTIL_KEY = "ImmuneUntil";

	private ConcussiveBlowsService() {
	}

	/**
	 * Trace with hits at game times 1000, 1050, 1120 and 1200: the count becomes 1 (expires 1100),
	 * 2 (1150), 3 (1220), then the fourth procs, clears the count and sets immunity until 1260. A
	 * hit at 1250 is ignored and a hit at 1300 starts again at 1. A null attacker or an ally of
	 * the attacker adds nothing.
	 */
	public static void applyStack(LivingEntity target, Entity directEntity, Entity attacker) {
		if (!(target.level() instanceof ServerLevel level) || attacker == null || target.isAlliedTo(attacker)) {
			return;
		}
		// A missing tag reads as an empty compound whose longs are 0, so a fresh target is neither
		// immune nor holding live stacks.
		CompoundTag data = target.getPersistentData().getCompound(DATA_KEY);
		long now = level.getGameTime();
		if (now < data.getLong(IMMUNE_UNTIL_KEY)) {
			return;
		}
		// Stacks past their expiry time are treated as 0 here rather than being cleared from the
		// tag.
		int stacks = now < data.getLong(EXPIRES_AT_KEY) ? data.getInt(STACKS_KEY) : 0;
		stacks++;
		if (stacks < MAX_STACKS) {
			data.putInt(STACKS_KEY, stacks);
			data.putLong(EXPIRES_AT_KEY, now + STACK_DURATION_TICKS);
			// The compound is written back each time so that a newly created one gets stored on
			// the entity.
			target.getPersistentData().put(DATA_KEY, data);
			spawnStackParticles(level, target, stacks);
			return;
		}
		// The reset and the immunity are stored before trigger deals damage, so any stack attempt
		// during that damage already sees the immunity.
		data.putInt(STACKS_KEY, 0);
		data.remove(EXPIRES_AT_KEY);
		data.putLong(IMMUNE_UNTIL_KEY, now + PROC_IMMUNITY_TICKS);
		target.getPersistentData().put(DATA_KEY, data);
		trigger(target, directEntity, attacker);
	}

	/**
	 * True exactly when a counted hit right now would proc: the target is not immune, its stacks
	 * have not expired, and the count is MAX_STACKS - 1 (3). Unlike applyStack, it checks no
	 * attacker or alliance.
	 */
	public static boolean willProc(LivingEntity target) {
		if (!(target.level() instanceof ServerLevel level)) {
			return false;
		}
		CompoundTag data = target.getPersistentData().getCompound(DATA_KEY);
		long now = level.getGameTime();
		return now >= data.getLong(IMMUNE_UNTIL_KEY)
				&& now < data.getLong(EXPIRES_AT_KEY)
				&& data.getInt(STACKS_KEY) == MAX_STACKS - 1;
	}

	private static void trigger(LivingEntity target, Entity directEntity, Entity attacker) {
		// A non-living attacker or a missing spirit school leaves the multiplier at 1.0, giving
		// the base 5 damage; with spirit power 1.5 the proc deals 7.5.
		float spiritPower = 1.0F;
		if (attacker instanceof LivingEntity livingAttacker) {
			SchoolType spiritSchool = SchoolRegistry.getSchool(MFTESchoolRegistries.SPIRIT_RESOURCE);
			if (spiritSchool != null) {
				spiritPower = (float) spiritSchool.getPowerFor(livingAttacker);
			}
		}

		// Called before applyDamage so that the knockback skip covers this proc hit.
		DamageSources.ignoreNextKnockback(target);
		// Reuses the Spirit Ram spell's damage source, so the cast expects that registry entry to
		// be a SpiritRamSpell; i-frames are zero for this hit.
		DamageSources.applyDamage(target, PROC_BASE_DAMAGE * spiritPower,
				((SpiritRamSpell) LanrariaModSpells.SPIRIT_RAM.get()).getDamageSource(directEntity, attacker).setIFrames(0));
		// The root lasts 30 ticks at amplifier 0, shows particles and an icon, and credits the
		// attacker as the source of the effect.
		target.addEffect(new MobEffectInstance(LanrariaModMobEffects.CONCUSSIVE_ROOT, ROOT_DURATION_TICKS, 0, false, true, true), attacker);

		if (target.level() instanceof ServerLevel level) {
			level.playSound(null, target.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.2F, 0.65F);
			MagicManager.spawnParticles(level, ModParticles.SOUL_EXPLOSION.get(), target.getX(),
					target.getY() + target.getBbHeight() * 0.5, target.getZ(), 2, 0.1, 0.2, 0.1, 0.0, true);
			MagicManager.spawnParticles(level, ModParticles.GHOSTLY_SOUL.get(), target.getX(),
					target.getY() + target.getBbHeight() * 0.5, target.getZ(), 40, 0.65, 0.75, 0.65, 0.15, true);
			MagicManager.spawnParticles(level, ModParticles.GROUNDSOUL.get(), target.getX(),
					target.getY() + 0.08, target.getZ(), 16, 0.85, 0.05, 0.85, 0.08, true);
		}
	}

	/**
	 * The particle count grows with the stacks: 6, 8 and 10 for stacks 1 to 3, the only values
	 * applyStack passes here.
	 */
	private static void spawnStackParticles(ServerLevel level, LivingEntity target, int stacks) {
		MagicManager.spawnParticles(level, ModParticles.GHOSTLY_SOUL.get(), target.getX(),
				target.getY() + target.getBbHeight() * 0.7, target.getZ(), 4 + stacks * 2,
				0.35, 0.4, 0.35, 0.04, true);
	}
}
