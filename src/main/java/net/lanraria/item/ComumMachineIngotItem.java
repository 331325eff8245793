/*
 * Machine ingot item with no custom behaviour, stacking to 64 at common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ComumMachineIngotItem extends Item {
public ComumMachineIngotItem() {
super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
}
}
