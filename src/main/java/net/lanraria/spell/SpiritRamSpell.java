/*
 * Defines an instant, single-level spirit-school spell, castable only from the cursed shield item,
 * that fires a SpiritRamProjectile along the caster's look direction. The projectile carries
 * damage equal to the spell power. ConcussiveBlowsService casts the registered Spirit Ram entry to
 * this class to reuse its damage source, so the entry must keep this type. The tooltip lists the
 * damage and the number of stacks needed for a proc.
 */
package net.lanraria.spell;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;

import java.util.List;
import java.util.Optional;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanraria.entity.SpiritRamProjectile;
import net.lanraria.init.LanrariaModItems;
import net.warphan.iss_magicfromtheeast.registries.MFTESchoolRegistries;
import net.warphan.iss_magicfromtheeast.registries.MFTESoundRegistries;

public class SpiritRamSpell extends AbstractSpell {
	private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "spirit_ram");

	/**
	 * Max level 1, with zero per-level growth set below, means the level argument never changes
	 * cost or power.
	 */
	private final DefaultConfig defaultConfig = new DefaultConfig()
			.setMinRarity(SpellRarity.LEGENDARY)
			.setSchoolResource(MFTESchoolRegistries.SPIRIT_RESOURCE)
			.setMaxLevel(1)
			.setCooldownSeconds(5.0)
			.setAllowCrafting(false)
			.build();

	public SpiritRamSpell() {
		this.baseManaCost = 20;
		this.manaCostPerLevel = 0;
		// getDamage returns the spell power, so this 6 is where the projectile damage starts
		// before getSpellPower applies the caster.
		this.baseSpellPower = 6;
		this.spellPowerPerLevel = 0;
		this.castTime = 0;
	}

	@Override
	public ResourceLocation getSpellResource() {
		return SPELL_ID;
	}

	@Override
	public DefaultConfig getDefaultConfig() {
		return defaultConfig;
	}

	@Override
	public CastType getCastType() {
		return CastType.INSTANT;
	}

	@Override
	public Optional<SoundEvent> getCastFinishSound() {
		return Optional.of(MFTESoundRegistries.SPIRIT_ARROW_SHOT.value());
	}

	@Override
	public boolean allowLooting() {
		return false;
	}

	@Override
	public boolean requiresLearning() {
		return false;
	}

	@Override
	public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player,
									   CastSource castSource, boolean triggerCooldown, String castingEquipmentSlot) {
		// Other items are refused before the superclass's checks run.
		if (!stack.is(LanrariaModItems.CURSED_SHIELD.get())) {
			return false;
		}
		return super.attemptInitiateCast(stack, spellLevel, level, player, castSource, triggerCooldown, castingEquipmentSlot);
	}

	@Override
	public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
		// Damage is truncated to one decimal place; the second line shows MAX_STACKS, which is 4.
		return List.of(
				Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getDamage(spellLevel, caster), 1)),
				Component.translatable("ui.lanraria.concussive_stacks", ConcussiveBlowsService.MAX_STACKS));
	}

	@Override
	public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
		// The projectile exists only on the server; the superclass call below runs on both sides.
		if (!level.isClientSide) {
			Vec3 direction = caster.getLookAngle();
			SpiritRamProjectile projectile = new SpiritRamProjectile(level, caster);
			projectile.setDamage(getDamage(spellLevel, caster));
			// Spawns 0.7 blocks ahead of the eyes along the look vector and lowered by half the
			// projectile's height, so its centre, not its base, sits on the aim line.
			projectile.setPos(caster.getEyePosition().add(direction.scale(0.7)).subtract(0.0, projectile.getBbHeight() * 0.5, 0.0));
			// The direction is read once at cast time, and the projectile is launched along it.
			projectile.shoot(direction);
			level.addFreshEntity(projectile);
			MagicManager.spawnParticles(level, ModParticles.SOUL_SHOOT.get(), projectile.getX(), projectile.getY(),
					projectile.getZ(), 2, 0.1, 0.1, 0.1, 0.0, true);
		}
		super.onCast(level, spellLevel, caster, castSource, playerMagicData);
	}

	/**
	 * Shared by the tooltip and the projectile so both show the same number; it is the spell power
	 * with no further scaling.
	 */
	public float getDamage(int spellLevel, LivingEntity caster) {
		return getSpellPower(spellLevel, caster);
	}
}
