/*
 * A plain item with no behaviour of its own that stacks to 64 per slot and uses the mod's cursed
 * rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class CursedWraithguardSpectralWrappingMoldeItem extends Item {
    public CursedWraithguardSpectralWrappingMoldeItem() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_CURSED));
    }
}
