/*
 * Defines a stair block with stone sounds, hardness 0.8 and explosion resistance 10, passing the
 * given state to StairBlock as its base.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlackQuartzBricksStairsBlock extends StairBlock {
    public BlackQuartzBricksStairsBlock(BlockState state) {
        super(
            state,
            BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.8F, 10F)
        );
    }
}
