package net.lanraria.items;

import net.minecraft.world.item.Item;
import net.lanraria.registry.ModItems2;

public class MechanizedStackItem1 extends Item{
    public MechanizedStackItem1() {
        super(new Item.Properties().m_41487_(64).m_41497_(ModItems2.RARITY_LANRARIA_MECHANIZED));
    }
}
