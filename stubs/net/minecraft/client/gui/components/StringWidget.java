// Stand-in for Minecraft's StringWidget (not the real class): a text label; not clickable.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractStringWidget {
    private float alignX = 0.5F;

    public StringWidget(Component message, Font font) {
        this(0, 0, font.width(message), font.lineHeight, message, font);
    }

    public StringWidget(int width, int height, Component message, Font font) {
        this(0, 0, width, height, message, font);
    }

    public StringWidget(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message, font);
        this.active = false;
    }

    @Override
    public StringWidget setColor(int color) {
        super.setColor(color);
        return this;
    }

    private StringWidget horizontalAlignment(float alignX) {
        this.alignX = alignX;
        return this;
    }

    public StringWidget alignLeft() {
        return horizontalAlignment(0.0F);
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int x = getX() + Math.round(alignX * (getWidth() - getFont().width(getMessage())));
        // Text wider than the widget is drawn whole here, where Minecraft clips it with an
        // ellipsis.
        guiGraphics.drawString(getFont(), getMessage(), x, getY() + (getHeight() - 9) / 2, getColor());
    }
}
