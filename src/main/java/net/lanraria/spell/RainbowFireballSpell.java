/*
 * Defines a long-cast fire-school spell that launches a RainbowFireballProjectile from just in
 * front of the caster's eyes. Damage equals the spell power, while the explosion radius depends on
 * level alone (3, 4 and 5 for levels 1 to 3). getUniqueInfo shows the same two values that onCast
 * sets.
 */
package net.lanraria.spell;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanraria.entity.RainbowFireballProjectile;

public class RainbowFireballSpell extends AbstractSpell {
	private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "rainbow_fireball");

	private final DefaultConfig defaultConfig = new DefaultConfig()
			.setMinRarity(SpellRarity.EPIC)
			.setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
			.setMaxLevel(3)
			.setCooldownSeconds(25.0)
			.build();

	/**
	 * Before modifiers, power goes from 10 at level 1 to 20 at level 3. A castTime of 40 ticks is
	 * a two-second charge.
	 */
	public RainbowFireballSpell() {
		this.baseManaCost = 60;
		this.manaCostPerLevel = 15;
		this.baseSpellPower = 10;
		this.spellPowerPerLevel = 5;
		this.castTime = 40;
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
		return CastType.LONG;
	}

	@Override
	public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
		return List.of(
				Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getDamage(spellLevel, caster), 1)),
				Component.translatable("ui.irons_spellbooks.radius", Utils.stringTruncation(getRadius(spellLevel), 1)));
	}

	@Override
	public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
		// The fireball is spawned only on the server, which then syncs it to clients.
		if (!level.isClientSide) {
			Vec3 direction = caster.getLookAngle();
			RainbowFireballProjectile fireball = new RainbowFireballProjectile(level, caster);
			fireball.setDamage(getDamage(spellLevel, caster));
			fireball.setExplosionRadius(getRadius(spellLevel));
			// Eye position plus one block along the unit look vector, lowered by half the hitbox
			// height, centres the fireball's box on the aim line.
			fireball.setPos(caster.getEyePosition().add(direction).subtract(0.0, fireball.getBbHeight() * 0.5, 0.0));
			fireball.shoot(direction);
			level.addFreshEntity(fireball);
		}
		super.onCast(level, spellLevel, caster, castSource, playerMagicData);
	}

	public float getDamage(int spellLevel, LivingEntity caster) {
		return getSpellPower(spellLevel, caster);
	}

	/**
	 * The caster's stats play no part here: level 1 gives 3.0 and level 3 gives 5.0.
	 */
	public float getRadius(int spellLevel) {
		return 2.0F + spellLevel;
	}
}
