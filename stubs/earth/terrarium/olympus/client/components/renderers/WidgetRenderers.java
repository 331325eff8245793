// Stand-in for Olympus's WidgetRenderers (not the real class): text, icon and solid-colour renderers.
package earth.terrarium.olympus.client.components.renderers;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.olympus.client.components.base.renderer.WidgetRenderer;
import earth.terrarium.olympus.client.components.base.renderer.WidgetRendererContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class WidgetRenderers {
    private WidgetRenderers() {
    }

    public static <T extends AbstractWidget> TextRenderer<T> text(Component text) {
        return new TextRenderer<>(text);
    }

    public static <T extends AbstractWidget> IconRenderer<T> icon(ResourceLocation icon) {
        return new IconRenderer<>(icon);
    }

    public static <T extends AbstractWidget> SolidRenderer<T> solid() {
        return new SolidRenderer<>();
    }

    public static class TextRenderer<T extends AbstractWidget> implements WidgetRenderer<T> {
        private final Component text;
        private Color color = new Color(0xFFFFFF);
        private boolean leftAligned;
        private int paddingTop, paddingRight, paddingBottom, paddingLeft;

        TextRenderer(Component text) { this.text = text; }

        public TextRenderer<T> withColor(Color color) { this.color = color; return this; }
        public TextRenderer<T> withLeftAlignment() { this.leftAligned = true; return this; }
        public TextRenderer<T> withPadding(int top, int right, int bottom, int left) {
            paddingTop = top; paddingRight = right; paddingBottom = bottom; paddingLeft = left;
            return this;
        }

        @Override
        public void render(GuiGraphics graphics, WidgetRendererContext<T> context, float partialTick) {
            var font = Minecraft.getInstance().font;
            int innerWidth = context.getWidth() - paddingLeft - paddingRight;
            int x = context.getX() + paddingLeft + (leftAligned ? 0 : (innerWidth - font.width(text)) / 2);
            int y = context.getY() + paddingTop + (context.getHeight() - paddingTop - paddingBottom - font.lineHeight) / 2;
            graphics.drawString(font, text, x, y, color.getValue(), false);
        }
    }

    public static class IconRenderer<T extends AbstractWidget> implements WidgetRenderer<T> {
        private final ResourceLocation icon;
        private Color color = new Color(0xFFFFFF);
        private int iconWidth = 16, iconHeight = 16;

        IconRenderer(ResourceLocation icon) { this.icon = icon; }

        public IconRenderer<T> withColor(Color color) { this.color = color; return this; }
        public IconRenderer<T> withCentered(int width, int height) { this.iconWidth = width; this.iconHeight = height; return this; }

        @Override
        public void render(GuiGraphics graphics, WidgetRendererContext<T> context, float partialTick) {
            int x = context.getX() + (context.getWidth() - iconWidth) / 2;
            int y = context.getY() + (context.getHeight() - iconHeight) / 2;
            graphics.blitSprite(icon, x, y, iconWidth, iconHeight);
        }
    }

    public static class SolidRenderer<T extends AbstractWidget> implements WidgetRenderer<T> {
        private Color color = new Color(0xFFFFFF);
        private boolean withoutAlpha;
        private int padding;

        SolidRenderer() {}

        public SolidRenderer<T> withoutAlpha() { this.withoutAlpha = true; return this; }
        public SolidRenderer<T> withColor(Color color) { this.color = color; return this; }
        public SolidRenderer<T> withPadding(int padding) { this.padding = padding; return this; }

        @Override
        public void render(GuiGraphics graphics, WidgetRendererContext<T> context, float partialTick) {
            int argb = withoutAlpha ? color.getValue() | 0xFF000000 : color.getValue();
            graphics.fill(context.getX() + padding, context.getY() + padding,
                    context.getX() + context.getWidth() - padding, context.getY() + context.getHeight() - padding, argb);
        }
    }
}
