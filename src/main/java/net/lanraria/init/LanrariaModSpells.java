/*
 * Registers five custom spells into the spell library's registry under the lanraria namespace,
 * each built by its no-argument constructor when registration runs.
 */
package net.lanraria.init;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.spell.DevilTriggerSpell;
import net.lanraria.spell.MagnoliaPoisonArrowSpell;
import net.lanraria.spell.RainbowFireballSpell;
import net.lanraria.spell.SpiritBarrierSpell;
import net.lanraria.spell.SpiritRamSpell;

public final class LanrariaModSpells {
	/**
	 * Keyed by the spell library's own registry key rather than a vanilla registry, so these
	 * entries exist only once that custom registry is created and this register has been added to
	 * the mod bus.
	 */
	public static final DeferredRegister<AbstractSpell> REGISTRY = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "lanraria");

	/**
	 * Holders are typed to the concrete spell classes, so callers can reach subclass members
	 * without casting.
	 */
	public static final DeferredHolder<AbstractSpell, SpiritRamSpell> SPIRIT_RAM =
			REGISTRY.register("spirit_ram", SpiritRamSpell::new);

	public static final DeferredHolder<AbstractSpell, SpiritBarrierSpell> SPIRIT_BARRIER =
			REGISTRY.register("spirit_barrier", SpiritBarrierSpell::new);

  public static final DeferredHolder<AbstractSpell, MagnoliaPoisonArrowSpell> MAGNOLIA_POISON_ARROW =
      REGISTRY.register("magnolia_poison_arrow", MagnoliaPoisonArrowSpell::new);

  public static final DeferredHolder<AbstractSpell, RainbowFireballSpell> RAINBOW_FIREBALL =
      REGISTRY.register("rainbow_fireball", RainbowFireballSpell::new);

  public static final DeferredHolder<AbstractSpell, DevilTriggerSpell> DEVIL_TRIGGER =
      REGISTRY.register("devil_trigger", DevilTriggerSpell::new);

	/**
	 * The private constructor blocks outside instantiation, since the class only holds static
	 * registry fields.
	 */
	private LanrariaModSpells() {
	}
}
