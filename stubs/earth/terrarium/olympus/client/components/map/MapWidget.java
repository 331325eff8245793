// Stand-in for Olympus's map widget (not the real class): shows the state's map picture once it is ready; drawing does nothing here.
package earth.terrarium.olympus.client.components.map;

import earth.terrarium.olympus.client.utils.State;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class MapWidget extends AbstractWidget {
    private final State<MapRenderer> state;
    @Nullable private ResourceLocation texture;

    public MapWidget(State<MapRenderer> state) {
        super(0, 0, 0, 0, Component.empty());
        this.state = state;
    }

    public MapWidget withPosition(int x, int y) { setPosition(x, y); return this; }
    public MapWidget withSize(int size) { setSize(size, size); return this; }
    public MapWidget withTexture(@Nullable ResourceLocation texture) { this.texture = texture; return this; }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (texture != null) graphics.blitSprite(texture, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
    }
}
