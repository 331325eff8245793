/*
 * Rotatable log whose state carries a HAS_SHARD flag next to the inherited axis; each newly
 * constructed block defaults to having no shard.
 */
package net.lanraria.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

// Magnolia log that may carry a shard (set by MagnoliaShardDecorator when the tree grows)
public class MagnoliaLogBlock extends RotatedPillarBlock {
    public static final BooleanProperty HAS_SHARD = BooleanProperty.create("has_shard");

    public MagnoliaLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Runs after super so that the default state, which already holds the inherited axis
        // value, also gets HAS_SHARD=false.
        registerDefaultState(defaultBlockState().setValue(HAS_SHARD, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super adds the axis property; skipping it would leave RotatedPillarBlock without the
        // property it reads and sets.
        super.createBlockStateDefinition(builder);
        builder.add(HAS_SHARD);
    }
}
