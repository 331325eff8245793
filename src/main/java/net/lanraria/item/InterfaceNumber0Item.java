/*
 * Plain item with no behaviour of its own, stacking to 64 at common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class InterfaceNumber0Item extends Item{
	public InterfaceNumber0Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
