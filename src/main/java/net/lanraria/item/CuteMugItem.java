/*
 * A plain item with no behaviour of its own, common rarity, stacking to 64.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CuteMugItem extends Item {
    public CuteMugItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
