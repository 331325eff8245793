// Stand-in for Minecraft's HangingSignRenderer (not the real class): draws hanging signs (draws nothing here).
package net.minecraft.client.renderer.blockentity;

public class HangingSignRenderer extends SignRenderer {
    public HangingSignRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
