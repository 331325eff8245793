/*
 * Defines a plain item that stacks to 64, using the crimson rarity constant read from
 * LanrariaModItems.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class CrimsonStackItem extends Item{
    public CrimsonStackItem() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_CRIMSON));
    }
}
