/*
 * Slab block that passes its properties unchanged to SlabBlock, which supplies bottom, top and
 * double placement.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TechBlockSlab extends SlabBlock {
    public TechBlockSlab(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
