/*
 * Metal-sounding block with 5 hardness and 10 resistance, non-occluding so blocks beside it keep
 * their touching faces.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MeshBlock extends Block {
    public MeshBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 10f).noOcclusion());
    }
}
