/*
 * Plain item with no added behaviour, stacking to 64 and using RARITY_SIGNATURE rarity from
 * LanrariaModItems.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class ForlornHarbingerHoodMoldeItem extends Item{
	public ForlornHarbingerHoodMoldeItem() {
		super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_SIGNATURE));
	}
}
