/*
 * Registers a plain item with no behaviour, stacking to 64, epic rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SolariumItem extends Item {

    public SolariumItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
