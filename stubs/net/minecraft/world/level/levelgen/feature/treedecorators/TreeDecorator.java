// Stand-in for Minecraft's TreeDecorator (not the real class): changes blocks of a tree after it was placed.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    protected abstract TreeDecoratorType<?> type();

    public abstract void place(Context context);

    public static final class Context {
        private final LevelSimulatedReader level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final ObjectArrayList<BlockPos> logs;
        private final ObjectArrayList<BlockPos> leaves;
        private final ObjectArrayList<BlockPos> roots;

        public Context(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random,
                       Set<BlockPos> trunkPositions, Set<BlockPos> foliagePositions, Set<BlockPos> rootPositions) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            this.roots = new ObjectArrayList<>(rootPositions);
            this.logs = new ObjectArrayList<>(trunkPositions);
            this.leaves = new ObjectArrayList<>(foliagePositions);
            this.logs.sort(java.util.Comparator.comparingInt(BlockPos::getY));
            this.leaves.sort(java.util.Comparator.comparingInt(BlockPos::getY));
            this.roots.sort(java.util.Comparator.comparingInt(BlockPos::getY));
        }

        public void setBlock(BlockPos pos, BlockState state) {
            decorationSetter.accept(pos, state);
        }

        public boolean isAir(BlockPos pos) {
            return level.isStateAtPosition(pos, BlockState::isAir);
        }

        public LevelSimulatedReader level() { return level; }
        public RandomSource random() { return random; }
        public ObjectArrayList<BlockPos> logs() { return logs; }
        public ObjectArrayList<BlockPos> leaves() { return leaves; }
        public ObjectArrayList<BlockPos> roots() { return roots; }
    }
}
