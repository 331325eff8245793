/*
 * Defines a plain item that stacks to 64, using the RARITY_SIGNATURE constant read from
 * LanrariaModItems.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class SignatureStackItem2 extends Item {
    public SignatureStackItem2() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_SIGNATURE));
    }
}
