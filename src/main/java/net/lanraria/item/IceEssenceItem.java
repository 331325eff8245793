/*
 * Plain item with no extra behaviour; stacks to 64 with RARITY_LANRARIA_CRYO rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class IceEssenceItem extends Item{
	public IceEssenceItem() {
		super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_CRYO));
	}
}
