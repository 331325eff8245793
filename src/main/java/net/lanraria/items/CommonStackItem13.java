package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CommonStackItem13 extends Item{
    public CommonStackItem13() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
