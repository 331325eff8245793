/*
 * Defines an instant blood-school spell that gives its caster the mod's Devil Trigger effect. The
 * effect lasts as many seconds as the spell's power, and its amplifier is the spell level minus
 * one. The tooltip uses the same getDuration, so the length shown matches the length applied.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.lanraria.init.LanrariaModMobEffects;

public class DevilTriggerSpell extends AbstractSpell {
	private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "devil_trigger");

	private final DefaultConfig defaultConfig = new DefaultConfig()
			.setMinRarity(SpellRarity.EPIC)
			.setSchoolResource(SchoolRegistry.BLOOD_RESOURCE)
			.setMaxLevel(3)
			.setCooldownSeconds(90.0)
			.build();

	public DevilTriggerSpell() {
		// Power and mana grow per level from these bases; before caster and config modifiers,
		// power is 20 at level 1 and 30 at level 3, giving 20 and 30 seconds of effect.
		this.baseManaCost = 60;
		this.manaCostPerLevel = 20;
		this.baseSpellPower = 20;
		this.spellPowerPerLevel = 5;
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
	public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
		// Ticks divided by 20 show seconds to one decimal place; for example, 400 ticks shows
		// 20.0.
		return List.of(Component.translatable("ui.irons_spellbooks.effect_length",
				Utils.stringTruncation(getDuration(spellLevel, caster) / 20.0, 1)));
	}

	@Override
	public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
		// O nível do feitiço vira o amplificador do efeito (bônus de mineração 1.2^(nível))
		caster.addEffect(new MobEffectInstance(LanrariaModMobEffects.DEVIL_TRIGGER, getDuration(spellLevel, caster),
				spellLevel - 1, false, true, true));
		super.onCast(level, spellLevel, caster, castSource, playerMagicData);
	}

	// Duração em ticks: o poder do feitiço em segundos
	public int getDuration(int spellLevel, LivingEntity caster) {
		// Fractions of a tick are dropped by the cast: power 20.37 gives 407.4, stored as 407
		// ticks.
		return (int) (getSpellPower(spellLevel, caster) * 20);
	}
}
