/*
 * Registers a plain item with no behaviour, stacking to 64, rare rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SilverCoinItem extends Item {

    public SilverCoinItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
    }
}
