// Stand-in for Olympus's TextBox (not the real class): a text field whose edits are passed on to a state.
package earth.terrarium.olympus.client.components.textbox;

import com.teamresourceful.resourcefullib.common.color.Color;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.network.chat.Component;

public class TextBox extends EditBox {
    @Nullable private WidgetSprites texture;

    public TextBox(String value, Consumer<String> onChange) {
        super(Minecraft.getInstance().font, 0, 0, Component.empty());
        setValue(value);
        setResponder(onChange);
    }

    public TextBox withSize(int width, int height) { setSize(width, height); return this; }
    public TextBox withTexture(@Nullable WidgetSprites texture) { this.texture = texture; return this; }
    public TextBox withTextColor(Color color) { setTextColor(color.getValue()); return this; }
    public TextBox withMaxLength(int length) { setMaxLength(length); return this; }

    @Override
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (texture != null) graphics.blitSprite(texture.get(isActive(), isFocused()), getX(), getY(), getWidth(), getHeight());
        super.renderWidget(graphics, mouseX, mouseY, partialTick);
    }
}
