// Stand-in for Minecraft's FlowingFluid (not the real class): a fluid with source and flowing forms (no spreading
// simulation runs here).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;

    /**
     * Both give this same fluid, where Minecraft declares them abstract. The slope distance of 4
     * and drop-off of 1 below are also fixed here and ignore the level.
     */
    public Fluid getFlowing() { return this; }
    public Fluid getSource() { return this; }

    public FluidState getFlowing(int level, boolean falling) {
        Fluid f = getFlowing();
        FluidState s = f.defaultFluidState();
        if (s.hasProperty(LEVEL)) s = s.setValue(LEVEL, Math.max(1, Math.min(8, level)));
        if (s.hasProperty(FALLING)) s = s.setValue(FALLING, falling);
        return s;
    }

    public FluidState getSource(boolean falling) {
        FluidState s = getSource().defaultFluidState();
        return s.hasProperty(FALLING) ? s.setValue(FALLING, falling) : s;
    }

    protected int getSlopeFindDistance(LevelReader level) { return 4; }
    protected int getDropOff(LevelReader level) { return 1; }

    @Override
    public int getAmount(FluidState state) {
        return isSource(state) ? 8 : state.hasProperty(LEVEL) ? state.getValue(LEVEL) : 0;
    }
}
