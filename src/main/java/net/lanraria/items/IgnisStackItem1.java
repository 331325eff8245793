/*
 * Defines a plain item that stacks to 64, using the ignis rarity constant read from
 * LanrariaModItems.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class IgnisStackItem1 extends Item{
    public IgnisStackItem1() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_IGNIS));
    }
}
