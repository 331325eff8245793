/*
 * Defines a bucket of the gray liquid that holds one per slot and leaves an empty bucket behind
 * when used in crafting. The fluid is fetched when the constructor runs.
 */
package net.lanraria.items;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.lanraria.init.LanrariaModFluids;

public class GrayLiquidBucketItem extends BucketItem {
    public GrayLiquidBucketItem() {
        super(LanrariaModFluids.GRAY_LIQUID.get(), new Properties().craftRemainder(Items.BUCKET).stacksTo(1).rarity(Rarity.COMMON));
    }
}
