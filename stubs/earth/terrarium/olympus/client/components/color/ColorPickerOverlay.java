// Stand-in for Olympus's colour picker overlay (not the real class): opened over a screen by a colour picker button; closing it returns to that screen.
package earth.terrarium.olympus.client.components.color;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.olympus.client.utils.State;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ColorPickerOverlay extends Screen {
    @Nullable private final Screen parent;
    private final State<Color> state;
    private final boolean hasAlpha;
    @Nullable private ResourceLocation background;
    @Nullable private ResourceLocation inset;

    public ColorPickerOverlay(@Nullable Screen parent, State<Color> state, boolean hasAlpha) {
        super(Component.empty());
        this.parent = parent;
        this.state = state;
        this.hasAlpha = hasAlpha;
    }

    public ColorPickerOverlay withBackground(@Nullable ResourceLocation background) { this.background = background; return this; }
    public ColorPickerOverlay withInset(@Nullable ResourceLocation inset) { this.inset = inset; return this; }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(parent);
    }
}
