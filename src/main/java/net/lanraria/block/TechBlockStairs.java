/*
 * Stair block that passes the base block state and its properties unchanged to StairBlock, which
 * uses the base state for part of its behaviour.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TechBlockStairs extends StairBlock {
    public TechBlockStairs(BlockState state, BlockBehaviour.Properties properties) {
        super(state, properties);
    }
}
