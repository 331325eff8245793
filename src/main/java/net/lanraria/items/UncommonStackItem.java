/*
 * Defines a plain item with no behaviour of its own that stacks to 64 and shows uncommon rarity.
 */
package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class UncommonStackItem extends Item {
    public UncommonStackItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON));
    }
}
