/*
 * A block with no behaviour of its own; every property comes from whoever constructs it.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CloudBlock extends Block {
    public CloudBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
