// Stand-in for Minecraft's FrameLayout (not the real class): aligns elements inside a rectangle.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FrameLayout extends AbstractLayout {
    private final List<LayoutElement> children = new ArrayList<>();
    private final int minWidth;
    private final int minHeight;

    public FrameLayout() {
        this(0, 0, 0, 0);
    }

    public FrameLayout(int width, int height) {
        this(0, 0, width, height);
    }

    public FrameLayout(int x, int y, int width, int height) {
        super(x, y, width, height);
        this.minWidth = width;
        this.minHeight = height;
    }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    @Override
    public void visitChildren(Consumer<LayoutElement> visitor) {
        children.forEach(visitor);
    }

    @Override
    public void arrangeElements() {
        super.arrangeElements();
        int w = minWidth;
        int h = minHeight;
        for (LayoutElement child : children) {
            w = Math.max(w, child.getWidth());
            h = Math.max(h, child.getHeight());
        }
        this.width = w;
        this.height = h;
        // Each child is centred with no padding, unlike Minecraft's FrameLayout, which aligns and
        // pads every child by its own LayoutSettings.
        for (LayoutElement child : children) alignInRectangle(child, getX(), getY(), w, h, 0.5F, 0.5F);
    }

    public static void alignInRectangle(LayoutElement element, int x, int y, int width, int height, float deltaX, float deltaY) {
        alignInDimension(x, width, element.getWidth(), element::setX, deltaX);
        alignInDimension(y, height, element.getHeight(), element::setY, deltaY);
    }

    public static void alignInDimension(int position, int rectLength, int childLength, Consumer<Integer> setter, float delta) {
        setter.accept(position + (int) (delta * (rectLength - childLength)));
    }
}
