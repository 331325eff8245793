/*
 * Defines a slab with stone sounds, hardness 0.8 and explosion resistance 10; halves and shapes
 * come from SlabBlock.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlackQuartzBricksSlabBlock extends SlabBlock {
    public BlackQuartzBricksSlabBlock() {
        super(
            BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.8F, 10F)
        );
    }
}
