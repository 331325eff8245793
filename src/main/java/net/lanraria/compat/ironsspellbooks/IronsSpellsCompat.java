package net.lanraria.compat.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public final class IronsSpellsCompat {
	private IronsSpellsCompat() {
	}

	// Poder de magia de sangue do Iron's Spells; null se o jogador não tiver o atributo
	public static AttributeInstance getBloodSpellPowerAttribute(ServerPlayer player) {
		return player.getAttribute(AttributeRegistry.BLOOD_SPELL_POWER);
	}

	// Resistência à magia de sangue do Iron's Spells; null se o jogador não tiver o atributo
	public static AttributeInstance getBloodMagicResistAttribute(ServerPlayer player) {
		return player.getAttribute(AttributeRegistry.BLOOD_MAGIC_RESIST);
	}
}
