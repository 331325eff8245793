/*
 * Defines an instant, single-level spirit-school spell that can be cast only from the cursed
 * shield item and, on the server, starts the spirit barrier on the caster. It has a 14-second
 * cooldown and a fixed cost of 35 mana. It cannot be crafted or looted and needs no learning, and
 * its tooltip shows the barrier's duration and damage reduction.
 */
package net.lanraria.spell;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lanraria.init.LanrariaModItems;
import net.warphan.iss_magicfromtheeast.registries.MFTESchoolRegistries;
import net.warphan.iss_magicfromtheeast.registries.MFTESoundRegistries;

public class SpiritBarrierSpell extends AbstractSpell {
	private static final ResourceLocation SPELL_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "spirit_barrier");

	/**
	 * Max level 1, together with zero per-level mana and power growth, makes every cast identical.
	 */
	private final DefaultConfig defaultConfig = new DefaultConfig()
			.setMinRarity(SpellRarity.LEGENDARY)
			.setSchoolResource(MFTESchoolRegistries.SPIRIT_RESOURCE)
			.setMaxLevel(1)
			.setCooldownSeconds(14.0)
			.setAllowCrafting(false)
			.build();

	public SpiritBarrierSpell() {
		this.baseManaCost = 35;
		this.manaCostPerLevel = 0;
		this.baseSpellPower = 1;
		this.spellPowerPerLevel = 0;
		// A cast time of 0 fits the INSTANT cast type, so there is no charge-up before onCast.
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
		return Optional.of(MFTESoundRegistries.SPIRIT_INVOKING.value());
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
		// Any other item is refused before the superclass's own checks run.
		if (!stack.is(LanrariaModItems.CURSED_SHIELD.get())) {
			return false;
		}
		return super.attemptInitiateCast(stack, spellLevel, level, player, castSource, triggerCooldown, castingEquipmentSlot);
	}

	@Override
	public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
		// Duration is ticks divided by 20 ticks per second with integer division, giving 4 for 80
		// ticks. The 40 is a literal, not derived from FOLLOWUP_DAMAGE_MULTIPLIER, so changing one
		// leaves the other as it is.
		return List.of(
				Component.translatable("ui.lanraria.spirit_barrier.duration", SpiritBarrierService.DURATION_TICKS / 20),
				Component.translatable("ui.lanraria.spirit_barrier.reduction", 40));
	}

	@Override
	public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
		// The barrier state and visual entity are created only on the server; the superclass call
		// below still runs on both sides.
		if (level instanceof ServerLevel serverLevel) {
			SpiritBarrierService.activate(serverLevel, caster);
		}
		super.onCast(level, spellLevel, caster, castSource, playerMagicData);
	}
}
