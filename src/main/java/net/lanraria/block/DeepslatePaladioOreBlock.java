/*
 * Ore block with deepslate sounds, 4.5 hardness and 3 resistance; requiresCorrectToolForDrops
 * makes breaking it without the proper tool yield no drops.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepslatePaladioOreBlock extends Block {
    public DeepslatePaladioOreBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(4.5f, 3f).requiresCorrectToolForDrops());
    }
}
