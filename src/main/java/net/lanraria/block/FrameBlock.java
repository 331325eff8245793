/*
 * Metal-sounding block with 5 hardness and 10 resistance, marked noOcclusion so faces of
 * neighbouring blocks against it still render.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FrameBlock extends Block {
    public FrameBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 10f).noOcclusion());
    }
}
