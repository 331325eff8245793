/*
 * A simple item with epic rarity that stacks to 64 per slot.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EldritchEssenceItem extends Item {
    public EldritchEssenceItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
