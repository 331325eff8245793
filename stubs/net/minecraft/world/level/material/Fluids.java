// Stand-in for Minecraft's Fluids (not the real class): empty, water and lava (source and flowing forms), registered
// as minecraft:<name>.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new EmptyFluid());
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Vanilla(false, true));
    public static final FlowingFluid WATER = register("water", new Vanilla(true, true));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new Vanilla(false, false));
    public static final FlowingFluid LAVA = register("lava", new Vanilla(true, false));

    private static <T extends Fluid> T register(String name, T fluid) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
    }

    // Water and lava: the source form has no level property; the flowing form has level 1..8 and falling.
    private static final class Vanilla extends FlowingFluid {
        private final boolean source;
        private final boolean water;

        Vanilla(boolean source, boolean water) {
            this.source = source;
            this.water = water;
        }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            builder.add(FALLING, LEVEL);
        }

        @Override public Fluid getFlowing() { return water ? FLOWING_WATER : FLOWING_LAVA; }
        @Override public Fluid getSource() { return water ? WATER : LAVA; }
        @Override public boolean isSource(FluidState state) { return source; }
        /**
         * Lava waits 30 ticks everywhere here, while Minecraft gives 10 in an ultrawarm dimension.
         */
        @Override public int getTickDelay(net.minecraft.world.level.LevelReader level) { return water ? 5 : 30; }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            Block block = water ? Blocks.WATER : Blocks.LAVA;
            int amount = state.getAmount();
            // A falling flowing fluid gives 8 here, while Minecraft adds 8 to the level, so
            // falling with amount 7 gives 9 there.
            int level = source ? 0 : (state.getValue(FALLING) ? 8 : 8 - Math.min(amount, 8));
            return block.defaultBlockState().setValue(LiquidBlock.LEVEL, level);
        }
    }
}
