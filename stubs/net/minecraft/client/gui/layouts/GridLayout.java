// Stand-in for Minecraft's GridLayout (not the real class): places children in rows and columns.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class GridLayout extends AbstractLayout {
    private final List<Cell> cells = new ArrayList<>();
    private int rowSpacing;
    private int columnSpacing;

    public GridLayout() {
        this(0, 0);
    }

    public GridLayout(int x, int y) {
        super(x, y, 0, 0);
    }

    public <T extends LayoutElement> T addChild(T child, int row, int column) {
        cells.add(new Cell(child, row, column));
        return child;
    }

    public GridLayout rowSpacing(int spacing) {
        this.rowSpacing = spacing;
        return this;
    }

    public GridLayout columnSpacing(int spacing) {
        this.columnSpacing = spacing;
        return this;
    }

    public GridLayout spacing(int spacing) {
        return rowSpacing(spacing).columnSpacing(spacing);
    }

    public RowHelper createRowHelper(int columns) {
        return new RowHelper(columns);
    }

    @Override
    public void visitChildren(Consumer<LayoutElement> visitor) {
        cells.forEach(cell -> visitor.accept(cell.child));
    }

    @Override
    public void arrangeElements() {
        super.arrangeElements();
        int rows = 0, columns = 0;
        for (Cell cell : cells) {
            rows = Math.max(rows, cell.row + 1);
            columns = Math.max(columns, cell.column + 1);
        }
        int[] heights = new int[rows];
        int[] widths = new int[columns];
        for (Cell cell : cells) {
            heights[cell.row] = Math.max(heights[cell.row], cell.child.getHeight());
            widths[cell.column] = Math.max(widths[cell.column], cell.child.getWidth());
        }
        int[] ys = new int[rows];
        int[] xs = new int[columns];
        for (int i = 1; i < rows; i++) ys[i] = ys[i - 1] + heights[i - 1] + rowSpacing;
        for (int i = 1; i < columns; i++) xs[i] = xs[i - 1] + widths[i - 1] + columnSpacing;
        for (Cell cell : cells) cell.child.setPosition(getX() + xs[cell.column], getY() + ys[cell.row]);
        this.width = columns == 0 ? 0 : xs[columns - 1] + widths[columns - 1];
        this.height = rows == 0 ? 0 : ys[rows - 1] + heights[rows - 1];
    }

    private record Cell(LayoutElement child, int row, int column) {
    }

    public final class RowHelper {
        private final int columns;
        private int index;

        RowHelper(int columns) {
            this.columns = columns;
        }

        public <T extends LayoutElement> T addChild(T child) {
            int i = index++;
            return GridLayout.this.addChild(child, i / columns, i % columns);
        }

        public GridLayout getGrid() {
            return GridLayout.this;
        }
    }
}
