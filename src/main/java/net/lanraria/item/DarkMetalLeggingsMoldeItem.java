/*
 * A behaviour-free item that stacks to 64 and is shown with common rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DarkMetalLeggingsMoldeItem extends Item {
    public DarkMetalLeggingsMoldeItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
