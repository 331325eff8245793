package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SingleStackItem2 extends Item {
    public SingleStackItem2() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }
}
