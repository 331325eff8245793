/*
 * Ingot item with stock behaviour, stacking to 64 at common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CulonimbusIngotItem extends Item {
	public CulonimbusIngotItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
