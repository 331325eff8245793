/*
 * Curios accessory item that can be equipped only in the slot whose identifier is ring. Both the
 * general and the on-use equip checks enforce this, and putting it on plays the vanilla gold
 * armour equip sound.
 */
package net.lanraria.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CuriosRingItem extends Item implements ICurioItem {

	/**
	 * Properties come from the caller, so stack size and rarity are chosen where each ring is
	 * registered.
	 */
	public CuriosRingItem(Properties properties) {
		super(properties);
	}

	@Override
	public boolean canEquip(SlotContext slotContext, ItemStack stack) {
		return "ring".equals(slotContext.identifier());
	}

	@Override
	public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
		return "ring".equals(slotContext.identifier());
	}

	@Override
	public ICurio.SoundInfo getEquipSound(SlotContext slotContext, ItemStack stack) {
		// Volume and pitch of 1.0 play the gold equip sound unchanged.
		return new ICurio.SoundInfo(SoundEvents.ARMOR_EQUIP_GOLD.value(), 1.0F, 1.0F);
	}
}
