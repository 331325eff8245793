/*
 * Defines stone-sounding stairs with hardness 0.8 and blast resistance 10. The given state is
 * passed to StairBlock as its base state, while the properties here are built fresh.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SmoothBlackQuartzStairsBlock extends StairBlock {

    public SmoothBlackQuartzStairsBlock(BlockState state) {
        super(
                state,
                Properties.of()
                        .sound(SoundType.STONE)
                        .strength(0.8f,10f)
        );
    }
}
