// Stand-in for Tempad's TempadUI (not the real object): the sprites of Tempad's screens.
package earth.terrarium.tempad.client;

import earth.terrarium.olympus.client.components.base.renderer.WidgetRenderer;
import earth.terrarium.olympus.client.components.renderers.WidgetRenderers;
import earth.terrarium.tempad.Tempad;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.resources.ResourceLocation;

public final class TempadUI {
    public static final TempadUI INSTANCE = new TempadUI();

    private final WidgetSprites element = sprites("element");
    private final WidgetSprites button = sprites("button");
    private final WidgetSprites steelButton = sprites("steel_button");
    private final ResourceLocation modal = id("modal");
    private final ResourceLocation xIcon = id("icons/x");
    private final WidgetRenderer<AbstractWidget> scrollbarYRenderer = WidgetRenderers.solid().withColor(Tempad.Companion.getORANGE());

    private TempadUI() {
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tempad", path);
    }

    private static WidgetSprites sprites(String name) {
        return new WidgetSprites(id(name + "/normal"), id(name + "/disabled"), id(name + "/hovered"));
    }

    public WidgetSprites getElement() { return element; }
    public WidgetSprites getButton() { return button; }
    public WidgetSprites getSteelButton() { return steelButton; }
    public ResourceLocation getModal() { return modal; }
    public ResourceLocation getXIcon() { return xIcon; }
    public WidgetRenderer<AbstractWidget> getScrollbarYRenderer() { return scrollbarYRenderer; }
}
