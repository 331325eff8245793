// Stand-in for Minecraft's Fluid (not the real class): a fluid kind with its state definition.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> stateDefinition;
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        createFluidStateDefinition(builder);
        this.stateDefinition = builder.create(Fluid::defaultFluidState, FluidState::new);
        registerDefaultState(stateDefinition.any());
    }

    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
    }

    protected final void registerDefaultState(FluidState state) {
        this.defaultFluidState = state;
    }

    public final FluidState defaultFluidState() {
        return defaultFluidState;
    }

    public StateDefinition<Fluid, FluidState> getStateDefinition() {
        return stateDefinition;
    }

    /**
     * Minecraft leaves the bucket, source, amount, height, tick delay and resistance hooks
     * abstract for each fluid to supply, while here they give fixed values.
     */
    public Item getBucket() { return Items.AIR; }
    public boolean isSource(FluidState state) { return false; }
    public int getAmount(FluidState state) { return 0; }
    public float getOwnHeight(FluidState state) { return getAmount(state) / 9.0F; }
    public boolean isSame(Fluid fluid) { return fluid == this; }
    protected boolean isEmpty() { return false; }
    public int getTickDelay(net.minecraft.world.level.LevelReader level) { return 5; }
    protected float getExplosionResistance() { return 100.0F; }

    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }
}
