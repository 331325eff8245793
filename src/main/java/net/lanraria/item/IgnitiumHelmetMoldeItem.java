/*
 * Plain item with no extra behaviour; stacks to 64 using RARITY_LANRARIA_IGNIS from
 * LanrariaModItems.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class IgnitiumHelmetMoldeItem extends Item{
	public IgnitiumHelmetMoldeItem() {
		super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_IGNIS));
	}
}
