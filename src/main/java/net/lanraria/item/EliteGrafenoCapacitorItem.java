/*
 * Plain item with no behaviour of its own; stacks to 64, epic rarity.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EliteGrafenoCapacitorItem extends Item {
    public EliteGrafenoCapacitorItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
