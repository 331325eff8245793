/*
 * Plain stackable item of common rarity with no other behaviour.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class YellowKeyItem extends Item {
	public YellowKeyItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
