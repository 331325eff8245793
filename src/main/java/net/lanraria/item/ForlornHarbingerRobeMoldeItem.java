/*
 * Plain item with no added behaviour; stacks to 64 and shares the RARITY_SIGNATURE rarity from
 * LanrariaModItems.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class ForlornHarbingerRobeMoldeItem extends Item{
	public ForlornHarbingerRobeMoldeItem() {
		super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_SIGNATURE));
	}
}
