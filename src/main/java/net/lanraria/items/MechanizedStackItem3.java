/*
 * Defines a plain item that stacks to 64, using the mechanized rarity constant read from
 * LanrariaModItems when the item is constructed.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class MechanizedStackItem3 extends Item{
    public MechanizedStackItem3() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_MECHANIZED));
    }
}
