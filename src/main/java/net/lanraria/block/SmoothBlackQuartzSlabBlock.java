/*
 * Defines a stone-sounding slab with hardness 0.8 and blast resistance 10. It keeps SlabBlock's
 * bottom, top and double states unchanged.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;

public class SmoothBlackQuartzSlabBlock extends SlabBlock {

    public SmoothBlackQuartzSlabBlock() {
        super(
                Properties.of()
                        .sound(SoundType.STONE)
                        .strength(0.8f,10f)
        );
    }
}
