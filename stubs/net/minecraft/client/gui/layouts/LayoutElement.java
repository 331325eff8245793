// Stand-in for Minecraft's LayoutElement (not the real class): something with a position and size that layouts arrange.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
    void setX(int x);

    void setY(int y);

    int getX();

    int getY();

    int getWidth();

    int getHeight();

    void visitWidgets(Consumer<AbstractWidget> consumer);

    default void setPosition(int x, int y) {
        setX(x);
        setY(y);
    }
}
