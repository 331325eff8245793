// Stand-in for Olympus's LayoutWidget (not the real class): a framed, scrollable area holding a layout of widgets; clicks and scrolling reach them.
package earth.terrarium.olympus.client.components.compound;

import com.teamresourceful.resourcefullib.common.utils.TriState;

import earth.terrarium.olympus.client.components.base.renderer.WidgetRenderer;
import earth.terrarium.olympus.client.components.base.renderer.WidgetRendererContext;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.layouts.Layout;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class LayoutWidget<T extends Layout> extends AbstractWidget {
    private final T layout;
    @Nullable private ResourceLocation texture;
    @Nullable private WidgetRenderer<? super LayoutWidget<T>> scrollbarYRenderer;
    private TriState scrollableY = TriState.UNDEFINED;
    private boolean contentFillWidth;
    private int overscrollY;
    private int contentMargin;
    private int scrollY;

    public LayoutWidget(T layout) {
        super(0, 0, 0, 0, Component.empty());
        this.layout = layout;
    }

    public LayoutWidget<T> withPosition(int x, int y) { setPosition(x, y); placeContents(); return this; }
    public LayoutWidget<T> withSize(int width, int height) { setSize(width, height); return this; }
    public LayoutWidget<T> withTexture(@Nullable ResourceLocation texture) { this.texture = texture; return this; }
    public LayoutWidget<T> withContentFillWidth() { this.contentFillWidth = true; return this; }
    public LayoutWidget<T> withScrollableY(TriState scrollable) { this.scrollableY = scrollable; return this; }
    public LayoutWidget<T> withScrollbarYRenderer(WidgetRenderer<? super LayoutWidget<T>> renderer) { this.scrollbarYRenderer = renderer; return this; }
    public LayoutWidget<T> withOverscrollY(int overscroll) { this.overscrollY = overscroll; return this; }
    public LayoutWidget<T> withContentMargin(int margin) { this.contentMargin = margin; placeContents(); return this; }

    public LayoutWidget<T> withContents(Consumer<T> contents) {
        contents.accept(layout);
        scrollY = 0;
        placeContents();
        return this;
    }

    private boolean canScrollY() {
        return scrollableY == TriState.TRUE || scrollableY == TriState.UNDEFINED && maxScrollY() > 0;
    }

    private int maxScrollY() {
        return Math.max(0, layout.getHeight() + 2 * contentMargin + overscrollY - getHeight());
    }

    private void placeContents() {
        if (contentFillWidth) layout.visitWidgets(widget -> widget.setWidth(Math.max(widget.getWidth(), getWidth() - 2 * contentMargin)));
        layout.arrangeElements();
        layout.setPosition(getX() + contentMargin, getY() + contentMargin - scrollY);
    }

    private boolean inside(double mouseX, double mouseY) {
        return mouseX >= getX() && mouseY >= getY() && mouseX < getX() + getWidth() && mouseY < getY() + getHeight();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !visible || !inside(mouseX, mouseY)) return false;
        boolean[] handled = {false};
        layout.visitWidgets(widget -> {
            if (!handled[0] && widget.mouseClicked(mouseX, mouseY, button)) handled[0] = true;
        });
        return handled[0];
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollDelta) {
        if (!visible || !inside(mouseX, mouseY) || !canScrollY()) return false;
        scrollY = Math.max(0, Math.min(maxScrollY(), scrollY - (int) Math.round(scrollDelta * 10)));
        placeContents();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (texture != null) graphics.blitSprite(texture, getX(), getY(), getWidth(), getHeight());
        graphics.enableScissor(getX(), getY(), getX() + getWidth(), getY() + getHeight());
        layout.visitWidgets(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
        graphics.disableScissor();
        if (scrollbarYRenderer != null && canScrollY()) {
            ((WidgetRenderer<LayoutWidget<T>>) scrollbarYRenderer).render(graphics, new WidgetRendererContext<>(this), partialTick);
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
    }
}
