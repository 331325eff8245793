/*
 * Plain item with no behaviour of its own; stacks only to 16, common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FrascoVazio2Item extends Item{
	public FrascoVazio2Item() {
		super(new Item.Properties().stacksTo(16).rarity(Rarity.COMMON));
	}
}
