/*
 * A simple item with common rarity that stacks to 64 per slot.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DuneSentinelIngotItem extends Item {
    public DuneSentinelIngotItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
