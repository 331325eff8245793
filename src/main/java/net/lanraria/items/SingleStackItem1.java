package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SingleStackItem1 extends Item {
    public SingleStackItem1() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }
}
