/*
 * Glass-sounding block that breaks quickly (0.3 hardness) yet resists blasts (10); noOcclusion
 * keeps neighbouring faces rendered through it.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GrapheneGlassBlock extends Block {
    public GrapheneGlassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f, 10f).noOcclusion());
    }
}
