// Stand-in for Minecraft's EmptyFluid (not the real class): no fluid.
package net.minecraft.world.level.material;

public class EmptyFluid extends Fluid {
    @Override
    protected boolean isEmpty() {
        return true;
    }
}
