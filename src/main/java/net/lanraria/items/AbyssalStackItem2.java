/*
 * Defines a plain item that stacks to 64, using the abyssal rarity constant read from
 * LanrariaModItems.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class AbyssalStackItem2 extends Item{
    public AbyssalStackItem2() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_ABYSSAL));
    }
}
