/*
 * Defines a plain item with no behaviour of its own that stacks to 64 and shows epic rarity.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EpicStackItem1 extends Item {
    public EpicStackItem1() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
