// Stand-in for Olympus's WidgetRendererContext (not the real class): the widget and area a renderer draws in.
package earth.terrarium.olympus.client.components.base.renderer;

import net.minecraft.client.gui.components.AbstractWidget;

public class WidgetRendererContext<T extends AbstractWidget> {
    private final T widget;

    public WidgetRendererContext(T widget) {
        this.widget = widget;
    }

    public T getWidget() { return widget; }
    public int getX() { return widget.getX(); }
    public int getY() { return widget.getY(); }
    public int getWidth() { return widget.getWidth(); }
    public int getHeight() { return widget.getHeight(); }
}
