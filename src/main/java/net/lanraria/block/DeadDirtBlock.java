/*
 * Defines a plain full block with gravel sounds and hardness 0.5, which the one-argument strength
 * also uses as resistance.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeadDirtBlock extends Block {
    public DeadDirtBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRAVEL).strength(0.5f));
    }
}
