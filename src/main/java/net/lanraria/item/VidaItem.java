/*
 * Plain stackable item of epic rarity with no other behaviour.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class VidaItem extends Item {
	public VidaItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
	}
}
