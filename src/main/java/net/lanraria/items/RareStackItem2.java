/*
 * Defines a plain item with no behaviour of its own that stacks to 64 and shows rare rarity.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RareStackItem2 extends Item {
    public RareStackItem2() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
    }
    
}
