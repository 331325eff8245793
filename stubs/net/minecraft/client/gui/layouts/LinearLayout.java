// Stand-in for Minecraft's LinearLayout (not the real class): places children in a row or a column with spacing.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LinearLayout extends AbstractLayout {
    private final Orientation orientation;
    private final List<LayoutElement> children = new ArrayList<>();
    private int spacing;

    public LinearLayout(int width, int height, Orientation orientation) {
        this(0, 0, width, height, orientation);
    }

    public LinearLayout(int x, int y, int width, int height, Orientation orientation) {
        super(x, y, 0, 0);
        this.orientation = orientation;
    }

    public static LinearLayout vertical() {
        return new LinearLayout(0, 0, Orientation.VERTICAL);
    }

    public static LinearLayout horizontal() {
        return new LinearLayout(0, 0, Orientation.HORIZONTAL);
    }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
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
        int along = 0;
        int across = 0;
        // Children sit flush with the layout's left edge (vertical) or top edge (horizontal), with
        // no padding, unlike Minecraft's LinearLayout, which applies each child's LayoutSettings
        // alignment and padding across the axis.
        for (LayoutElement child : children) {
            if (along > 0) along += spacing;
            if (orientation == Orientation.VERTICAL) {
                child.setPosition(getX(), getY() + along);
                along += child.getHeight();
                across = Math.max(across, child.getWidth());
            } else {
                child.setPosition(getX() + along, getY());
                along += child.getWidth();
                across = Math.max(across, child.getHeight());
            }
        }
        this.width = orientation == Orientation.VERTICAL ? across : along;
        this.height = orientation == Orientation.VERTICAL ? along : across;
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }
}
