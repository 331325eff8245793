/*
 * Epic spell book that stacks to one and passes 10 as its spell slot count. While equipped it
 * raises holy spell power and maximum mana. It can be equipped only in the Curios slot whose
 * identifier is spellbook.
 */
package net.lanraria.item;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;

public class BibliaAnaelItem extends SpellBook {

	public BibliaAnaelItem() {
		super(10, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));

		// ADD_MULTIPLIED_BASE with 1.0 adds the whole base value again, so a base holy power of
		// 1.0 becomes 2.0, while ADD_VALUE adds a flat 200 to max mana.
		withSpellbookAttributes(
				new AttributeContainer(
						AttributeRegistry.HOLY_SPELL_POWER,
						1.0D,
						AttributeModifier.Operation.ADD_MULTIPLIED_BASE
				),
				new AttributeContainer(
						AttributeRegistry.MAX_MANA,
						200.0D,
						AttributeModifier.Operation.ADD_VALUE
				)
		);
	}

	@Override
	public boolean canEquip(SlotContext slotContext, ItemStack stack) {
		// Both this and the on-use check compare the same slot id, so every equip path accepts
		// only the spellbook slot.
		return "spellbook".equals(slotContext.identifier());
	}

	@Override
	public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
		return "spellbook".equals(slotContext.identifier());
	}
}
