/*
 * Registers a plain item with no behaviour, stacking to 16, common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SeringaVaziaItem extends Item {

    public SeringaVaziaItem() {
        super(new Item.Properties().stacksTo(16).rarity(Rarity.COMMON));
    }
}
