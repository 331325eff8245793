/*
 * Essence item with default behaviour, stacking to 64 and shown at epic rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CooldownEssenceItem extends Item {
public CooldownEssenceItem() {
super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
}
}
