/*
 * During tree generation, picks one log position from the context and overwrites it with the shard
 * log block, setting HAS_SHARD to true. The decorator holds no state, so the unit codec and the
 * shared instance give equivalent objects.
 */
package net.lanraria.worldgen.treedecorator;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.lanraria.block.MagnoliaLogBlock;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModTreeDecoratorTypes;

/**
 * Tree decorator that replaces one random log of the tree with a Magnolia Shard Log.
 */
public class MagnoliaShardDecorator extends TreeDecorator {

	public static final MapCodec<MagnoliaShardDecorator> CODEC = MapCodec.unit(MagnoliaShardDecorator::new);
	public static final MagnoliaShardDecorator INSTANCE = new MagnoliaShardDecorator();

	@Override
	protected TreeDecoratorType<?> type() {
		return LanrariaModTreeDecoratorTypes.MAGNOLIA_SHARD.get();
	}

	@Override
	public void place(Context context) {
		RandomSource random = context.random();
		List<BlockPos> logs = context.logs();

		// Needed because nextInt(0) would throw for a tree with no logs.
		if (logs.isEmpty())
			return;

		// For 5 logs, nextInt gives 0 to 4, each equally likely.
		BlockPos pos = logs.get(random.nextInt(logs.size()));

		context.setBlock(pos, LanrariaModBlocks.MAGNOLIA_SHARD_LOG.get().defaultBlockState()
				.setValue(MagnoliaLogBlock.HAS_SHARD, true));
	}
}
