/*
 * Axis-rotatable pillar block with stone sounds, 0.8 hardness and 10 blast resistance;
 * RotatedPillarBlock supplies the axis state and its placement.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlackQuartzChiseledPillarBlock extends RotatedPillarBlock {
    public BlackQuartzChiseledPillarBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.8F, 10F));
    }
}
