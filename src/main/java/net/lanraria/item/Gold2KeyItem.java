/*
 * Plain item with no behaviour of its own; stacks to 64, common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Gold2KeyItem extends Item {
	public Gold2KeyItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
