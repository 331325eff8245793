/*
 * Pillar block with the same settings as the chiseled pillar: stone sounds, 0.8 hardness, 10
 * resistance, and orientation handled by RotatedPillarBlock.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlackQuartzPillarBlock extends RotatedPillarBlock {
    public BlackQuartzPillarBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.8F, 10F));
    }
}
