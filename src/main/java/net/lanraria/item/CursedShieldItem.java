/*
 * A shield that carries a preset spell container with two spells and calls ConcussiveBlowsService
 * on each melee hit. initializeSpellContainer rebuilds the stack's container only when one of the
 * two spells is missing, so calling it again on a complete stack changes nothing. On a hit,
 * hurtEnemy applies the stack on the server side only, and postHurtEnemy then takes one durability
 * point from the shield in the attacker's main hand.
 */
package net.lanraria.item;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.lanraria.init.LanrariaModSpells;
import net.lanraria.spell.ConcussiveBlowsService;

public class CursedShieldItem extends ShieldItem implements IPresetSpellContainer {

	public CursedShieldItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void initializeSpellContainer(ItemStack stack) {
		if (stack == null) {
			return;
		}

		// A rebuild is skipped only when both spells are found. If either one is missing, the
		// whole container is replaced, and any other spells it held are dropped.
		if (ISpellContainer.isSpellContainer(stack)) {
			ISpellContainer current = ISpellContainer.get(stack);
			if (current.getIndexForSpell((AbstractSpell) LanrariaModSpells.SPIRIT_RAM.get()) >= 0
					&& current.getIndexForSpell((AbstractSpell) LanrariaModSpells.SPIRIT_BARRIER.get()) >= 0) {
				return;
			}
		}

		// The new container has exactly two slots, one for each spell, and each spell is added at
		// level 1.
		ISpellContainerMutable container = ISpellContainer.create(2, true, false).mutableCopy();
		container.addSpell((AbstractSpell) LanrariaModSpells.SPIRIT_RAM.get(), 1, true);
		container.addSpell((AbstractSpell) LanrariaModSpells.SPIRIT_BARRIER.get(), 1, true);
		ISpellContainer.set(stack, container.toImmutable());
	}

	@Override
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// The stack is applied only on the server, with the attacker passed as both source
		// arguments. The hit always reports success.
		if (!attacker.level().isClientSide)
			ConcussiveBlowsService.applyStack(target, attacker, attacker);
		return true;
	}

	@Override
	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
	}
}
