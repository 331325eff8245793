/*
 * Plain full block with grass sounds; the single strength value sets both hardness and blast
 * resistance to 0.6.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeadGrassBlock extends Block {
    public DeadGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).strength(0.6f));
    }
}
