/*
 * Registers a plain item with no behaviour, stacking to 64, common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SunbirdIngotItem extends Item {
    public SunbirdIngotItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
