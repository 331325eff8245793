/*
 * Registers a plain item with no behaviour, one per stack, common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SeringaAmarelaItem extends Item {

    public SeringaAmarelaItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }
}
