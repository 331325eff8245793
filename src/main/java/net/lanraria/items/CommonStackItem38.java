/*
 * Defines a plain item with no behaviour of its own that stacks to 64 and shows common rarity.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CommonStackItem38 extends Item {
    public CommonStackItem38() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
