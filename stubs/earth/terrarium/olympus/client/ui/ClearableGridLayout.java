// Stand-in for Olympus's ClearableGridLayout (not the real class): a grid of widgets, row by row, that can be emptied and refilled.
package earth.terrarium.olympus.client.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.layouts.AbstractLayout;
import net.minecraft.client.gui.layouts.LayoutElement;

public class ClearableGridLayout extends AbstractLayout {
    private final List<LayoutElement> children = new ArrayList<>();
    private int columns = 1;
    private int spacing;

    public ClearableGridLayout() {
        super(0, 0, 0, 0);
    }

    public void clear() {
        children.clear();
    }

    public Rows rows(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = Math.max(1, columns);
        return new Rows();
    }

    @Override
    public void visitChildren(Consumer<LayoutElement> visitor) {
        children.forEach(visitor);
    }

    @Override
    public void arrangeElements() {
        super.arrangeElements();
        int y = getY(), rowHeight = 0, maxWidth = 0;
        int[] columnX = new int[columns];
        for (int i = 0; i < children.size(); i++) {
            LayoutElement child = children.get(i);
            int column = i % columns;
            if (column == 0 && i > 0) {
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (column == 0) columnX[0] = getX();
            else columnX[column] = columnX[column - 1] + children.get(i - 1).getWidth() + spacing;
            child.setPosition(columnX[column], y);
            rowHeight = Math.max(rowHeight, child.getHeight());
            maxWidth = Math.max(maxWidth, columnX[column] + child.getWidth() - getX());
        }
        this.width = maxWidth;
        this.height = children.isEmpty() ? 0 : y + rowHeight - getY();
    }

    public final class Rows {
        public <T extends LayoutElement> T addChild(T child) {
            children.add(child);
            return child;
        }
    }
}
