/*
 * Defines a plain common-rarity item that cannot stack, holding at most one per slot.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SingleStackItem2 extends Item {
    public SingleStackItem2() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }
}
