/*
 * A plain item with no behaviour of its own that stacks to 64 with the mod's signature rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class DarkGemPlateItem extends Item {
    public DarkGemPlateItem() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_SIGNATURE));
    }
}
