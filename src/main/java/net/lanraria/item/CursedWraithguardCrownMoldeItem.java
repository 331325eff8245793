/*
 * A plain item with no behaviour of its own that stacks to 64 and uses the mod's cursed rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.lanraria.init.LanrariaModItems;

public class CursedWraithguardCrownMoldeItem extends Item {
    public CursedWraithguardCrownMoldeItem() {
        super(new Item.Properties().stacksTo(64).rarity(LanrariaModItems.RARITY_LANRARIA_CURSED));
    }
}
