/*
 * Registers a plain item stacking to 64, using RARITY_LANRARIA_TECTONIC from LanrariaModItems
 * instead of a vanilla rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class TectonicHelmetMoldeItem extends Item {
    public TectonicHelmetMoldeItem() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_TECTONIC));
    }
}
