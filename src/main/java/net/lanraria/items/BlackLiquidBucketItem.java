package net.lanraria.items;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.lanraria.registry.ModFluids;

public class BlackLiquidBucketItem extends BucketItem {
    public BlackLiquidBucketItem() {
        super(ModFluids.BLACK_LIQUID,
                (new Properties()).m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON));
    }
}
