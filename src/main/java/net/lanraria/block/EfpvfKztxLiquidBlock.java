/*
 * Liquid block for the supplied flowing fluid; it passes fluid and properties unchanged to
 * LiquidBlock and adds no behaviour of its own.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class EfpvfKztxLiquidBlock extends LiquidBlock {
    public EfpvfKztxLiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }
}
