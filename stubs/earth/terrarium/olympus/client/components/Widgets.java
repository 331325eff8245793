// Stand-in for Olympus's Widgets (not the real class): factories that build a widget and hand it to the caller's setup.
package earth.terrarium.olympus.client.components;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.olympus.client.components.buttons.Button;
import earth.terrarium.olympus.client.components.color.ColorPickerOverlay;
import earth.terrarium.olympus.client.components.map.MapRenderer;
import earth.terrarium.olympus.client.components.map.MapWidget;
import earth.terrarium.olympus.client.components.textbox.TextBox;
import earth.terrarium.olympus.client.utils.State;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public final class Widgets {
    private Widgets() {
    }

    public static Button button(Consumer<Button> factory) {
        Button button = new Button();
        factory.accept(button);
        return button;
    }

    public static MapWidget map(State<MapRenderer> state, Consumer<MapWidget> factory) {
        MapWidget widget = new MapWidget(state);
        factory.accept(widget);
        return widget;
    }

    // A button that opens the colour picker over the current screen
    public static Button colorPicker(State<Color> state, boolean hasAlpha, Consumer<Button> factory, Consumer<ColorPickerOverlay> overlayFactory) {
        Button button = new Button();
        button.withCallback(() -> {
            ColorPickerOverlay overlay = new ColorPickerOverlay(Minecraft.getInstance().screen, state, hasAlpha);
            overlayFactory.accept(overlay);
            Minecraft.getInstance().setScreen(overlay);
        });
        factory.accept(button);
        return button;
    }

    // A field holding the colour as #RRGGBB; a valid entry sets the colour
    public static TextBox colorInput(State<Color> state, Consumer<TextBox> factory) {
        TextBox box = new TextBox(state.get().toString(), text -> {
            String hex = text.startsWith("#") ? text.substring(1) : text;
            if (hex.matches("[0-9a-fA-F]{6}")) state.set(new Color(Integer.parseInt(hex, 16)));
        });
        factory.accept(box);
        return box;
    }

    public static TextBox textInput(State<String> state, Consumer<TextBox> factory) {
        TextBox box = new TextBox(state.get(), state::set);
        factory.accept(box);
        return box;
    }
}
