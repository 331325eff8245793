/*
 * Defines a long-cast nature-school spell that fires a MagnoliaPoisonArrowProjectile along the
 * caster's view. The tooltip and onCast read both damage figures through the same two methods, so
 * shown and applied values agree: the arrow gets the full spell power as damage, and its area
 * damage is a tenth of that.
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
import net.lanraria.entity.MagnoliaPoisonArrowProjectile;

public class MagnoliaPoisonArrowSpell extends AbstractSpell {
	private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "magnolia_poison_arrow");

	private final DefaultConfig defaultConfig = new DefaultConfig()
			.setMinRarity(SpellRarity.UNCOMMON)
			.setSchoolResource(SchoolRegistry.NATURE_RESOURCE)
			.setMaxLevel(10)
			.setCooldownSeconds(15.0)
			.build();

	/**
	 * Levels run from 1 to 10. Before modifiers, power goes from 12 at level 1 to 21 at level 10,
	 * so area damage goes from 1.2 to 2.1. The cast charges for 15 ticks.
	 */
	public MagnoliaPoisonArrowSpell() {
		this.baseManaCost = 40;
		this.manaCostPerLevel = 10;
		this.baseSpellPower = 12;
		this.spellPowerPerLevel = 1;
		this.castTime = 15;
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
				Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getArrowDamage(spellLevel, caster), 1)),
				Component.translatable("ui.irons_spellbooks.aoe_damage", Utils.stringTruncation(getAoeDamage(spellLevel, caster), 1)));
	}

	@Override
	public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
		// The projectile is spawned only on the server, which then syncs the entity to clients.
		if (!level.isClientSide) {
			MagnoliaPoisonArrowProjectile arrow = new MagnoliaPoisonArrowProjectile(level, caster);
			// Feet position plus eye height, minus half the arrow's box height, centres the box on
			// eye level; adding the unit look vector moves it one block forward, clear of the
			// caster.
			arrow.setPos(caster.position().add(0.0, caster.getEyeHeight() - arrow.getBbHeight() * 0.5, 0.0)
					.add(caster.getLookAngle()));
			arrow.shoot(caster.getLookAngle());
			arrow.setDamage(getArrowDamage(spellLevel, caster));
			arrow.setAoeDamage(getAoeDamage(spellLevel, caster));
			level.addFreshEntity(arrow);
		}
		super.onCast(level, spellLevel, caster, castSource, playerMagicData);
	}

	public float getArrowDamage(int spellLevel, LivingEntity caster) {
		return getSpellPower(spellLevel, caster);
	}

	// A nuvem fere a cada aplicação com um décimo do dano da flecha
	public float getAoeDamage(int spellLevel, LivingEntity caster) {
		// For example, power 15 gives 1.5 damage per application.
		return getSpellPower(spellLevel, caster) * 0.1F;
	}
}
