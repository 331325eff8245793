/*
 * Registers a plain item with no behaviour, one per stack, common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SeringaLodoItem extends Item {

    public SeringaLodoItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }
}
