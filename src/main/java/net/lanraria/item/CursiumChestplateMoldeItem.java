/*
 * A behaviour-free item that stacks to 64 and is shown with the mod's cursed rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class CursiumChestplateMoldeItem extends Item {
    public CursiumChestplateMoldeItem() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_CURSED));
    }
}
