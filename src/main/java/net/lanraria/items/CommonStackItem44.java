package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CommonStackItem44 extends Item {
    public CommonStackItem44() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
