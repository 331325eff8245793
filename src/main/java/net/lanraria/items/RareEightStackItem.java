/*
 * Defines a plain item with no behaviour of its own that stacks only to 8 and shows rare rarity.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RareEightStackItem extends Item {
    public RareEightStackItem() {
        super(new Item.Properties().stacksTo(8).rarity(Rarity.RARE));
    }
}
