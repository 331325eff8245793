package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RareEightStackItem extends Item {
    public RareEightStackItem() {
        super(new Item.Properties().m_41487_(8).m_41497_(Rarity.RARE));
    }
}
