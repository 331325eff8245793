// Stand-in for Olympus's Button (not the real class): a widget built by chained calls; a click runs its callback.
package earth.terrarium.olympus.client.components.buttons;

import earth.terrarium.olympus.client.components.base.renderer.WidgetRenderer;
import earth.terrarium.olympus.client.components.base.renderer.WidgetRendererContext;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    @Nullable private WidgetSprites texture;
    private WidgetRenderer<? super Button> renderer = (graphics, context, partialTick) -> {};
    private Runnable callback = () -> {};

    public Button() {
        super(0, 0, 0, 0, Component.empty());
    }

    public Button withSize(int width, int height) { setSize(width, height); return this; }
    public Button withSize(int size) { return withSize(size, size); }
    public Button withPosition(int x, int y) { setPosition(x, y); return this; }
    public Button withTexture(@Nullable WidgetSprites texture) { this.texture = texture; return this; }
    public Button withRenderer(WidgetRenderer<? super Button> renderer) { this.renderer = renderer; return this; }
    public Button withCallback(Runnable callback) { this.callback = callback; return this; }

    @Override
    public void onClick(double mouseX, double mouseY) {
        callback.run();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (texture != null) graphics.blitSprite(texture.get(isActive(), isHoveredOrFocused()), getX(), getY(), getWidth(), getHeight());
        ((WidgetRenderer<Button>) renderer).render(graphics, new WidgetRendererContext<>(this), partialTick);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }
}
