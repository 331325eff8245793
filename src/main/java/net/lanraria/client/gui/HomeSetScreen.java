/*
 * A screen that does not pause the game, where the user names a new home and picks its color. A
 * color picker and a hex input share colorState, and a text box bound to nameState limits the name
 * to 32 characters. Done sends a SetHomePacket with the name and the color's int value, then
 * closes. A map widget bound to mapState is drawn beside the inputs. Layout uses the same centered
 * 256x256 panel, shifted by 30 and 20, as the home list screen.
 */
package net.lanraria.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.teamresourceful.resourcefullib.common.color.Color;
import com.teamresourceful.resourcefullib.common.color.ConstantColors;

import earth.terrarium.olympus.client.components.Widgets;
import earth.terrarium.olympus.client.components.map.MapRenderer;
import earth.terrarium.olympus.client.components.renderers.WidgetRenderers;
import earth.terrarium.tempad.Tempad;
import earth.terrarium.tempad.client.TempadUI;
import earth.terrarium.tempad.client.state.MutableState;

import kotlin.jvm.functions.Function1;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.network.SetHomePacket;

import org.lwjgl.opengl.GL11;

/**
 * Tela para definir nome e cor do home.
 */
public class HomeSetScreen extends Screen {

    private static final ResourceLocation BACKGROUND_TEXTURE = ResourceLocation.fromNamespaceAndPath("tempad", "textures/gui/sprites/screen/tempad.png");

    private final MutableState<String> nameState;
    private final MutableState<Color> colorState;
    private final MutableState<MapRenderer> mapState;

    private int imageWidth = 256;
    private int imageHeight = 256;

    private static final int TEXT_COLOR = 0xFFEA8426;

    public HomeSetScreen() {
        super(Component.literal("New Location"));
        // The name starts empty, so Done does nothing until text is typed. The color starts as
        // 0xFF6F00.
        this.nameState = MutableState.Companion.of("", new Function1[0]);
        this.colorState = MutableState.Companion.of(new Color(0xFF6F00), new Function1[0]);
        this.mapState = MutableState.Companion.of(new Function1[0]);
    }

    @Override
    protected void init() {
        int leftPos = (this.width - imageWidth) / 2;
        int topPos = (this.height - imageHeight) / 2;

        // Manual Offset
        int localLeft = leftPos + 30;
        int localTop = topPos + 20;

        // Fundo da tela
        this.addRenderableOnly(new AbstractWidget(leftPos, topPos, this.imageWidth, this.imageHeight, Component.empty()) {
            @Override
            protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {}
            
            @Override
            public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                RenderSystem.bindTexture(Minecraft.getInstance().getTextureManager().getTexture(BACKGROUND_TEXTURE).getId());
                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
                graphics.blit(BACKGROUND_TEXTURE, this.getX(), this.getY(), 0.0f, 0.0f, this.width, this.height, 256, 256);
            }
        });

        // A 94x94 map placed right of the inputs. It is added as render-only, so the screen does
        // not route input to it.
        this.addRenderableOnly(Widgets.map(this.mapState, map -> {
            map.withPosition(localLeft + 100, localTop + 20);
            map.withSize(94);
            map.withTexture(TempadUI.INSTANCE.getElement().get(true, false));
        }));

        // Built at the origin, then placed by alignInRectangle once its size is known.
        LinearLayout properties = new LinearLayout(0, 0, LinearLayout.Orientation.VERTICAL).spacing(4);

        properties.addChild(new StringWidget(0, 0, 100, 8, Component.literal("Color"), this.font)
            .setColor(TEXT_COLOR)
            .alignLeft());
            
        LinearLayout colorLayout = new LinearLayout(0, 0, LinearLayout.Orientation.HORIZONTAL).spacing(2);
        // The swatch's renderer is given colorState's value at the moment init builds it.
        colorLayout.addChild(Widgets.colorPicker(this.colorState, false, button -> {
            button.withSize(16, 16);
            button.withTexture(TempadUI.INSTANCE.getButton());
            button.withRenderer(WidgetRenderers.solid().withoutAlpha().withColor(this.colorState.getValue()).withPadding(2));
        }, overlay -> {
            overlay.withBackground(TempadUI.INSTANCE.getModal());
            overlay.withInset(TempadUI.INSTANCE.getElement().get(true, false));
        }));
        // Bound to the same colorState as the picker.
        colorLayout.addChild(Widgets.colorInput(this.colorState, box -> {
            box.withSize(76, 16);
            box.withTexture(TempadUI.INSTANCE.getElement());
            box.withTextColor(Tempad.Companion.getORANGE());
        }));
        properties.addChild(colorLayout);

        properties.addChild(new StringWidget(0, 0, 100, 8, Component.literal("Name"), this.font)
            .setColor(TEXT_COLOR)
            .alignLeft());

        properties.addChild(Widgets.textInput(this.nameState, box -> {
            box.withSize(94, 16);
            box.withTexture(TempadUI.INSTANCE.getElement());
            box.withTextColor(Tempad.Companion.getORANGE());
            box.withMaxLength(32);
        }));

        // Must run before alignInRectangle so the column's size is known.
        properties.arrangeElements();

        // Fits the column into the 94x78 box at localLeft + 4, localTop + 20, aligned left and
        // centered vertically.
        FrameLayout.alignInRectangle(
            properties,
            localLeft + 4,
            localTop + 20,
            94,
            78,
            0.0F,
            0.5F
        );
        // A LinearLayout is not itself a screen child, so each widget, including those in nested
        // layouts, is registered here to be drawn and to get input.
        properties.visitWidgets(widget -> {
            if ((Object) widget instanceof AbstractWidget abstractWidget) {
                this.addRenderableWidget(abstractWidget);
            }
        });

        this.addRenderableWidget(Widgets.button(button -> {
            button.withSize(48, 16);
            button.withTexture(TempadUI.INSTANCE.getButton());
            // The right edge lands at localLeft + 98, next to the map's left side.
            button.withPosition(localLeft + 98 - 48, localTop + 98);
            button.withRenderer(WidgetRenderers.text(CommonComponents.GUI_DONE).withColor(ConstantColors.black));
            button.withCallback(() -> {
                String name = this.nameState.getValue();
                // An empty name is ignored and the screen stays open.
                if (!name.isEmpty()) {
                    PacketDistributor.sendToServer(
                        new SetHomePacket(name, this.colorState.getValue().getValue())
                    );
                    this.onClose();
                }
            });
        }));

        // The close button, at the same spot as on the home list screen.
        this.addRenderableWidget(Widgets.button(button -> {
            button.withSize(11);
            button.withPosition(leftPos + 233, topPos + 13);
            button.withTexture(TempadUI.INSTANCE.getSteelButton());
            button.withRenderer(WidgetRenderers.icon(TempadUI.INSTANCE.getXIcon()).withColor(ConstantColors.black).withCentered(7,7));
            button.withCallback(this::onClose);
        }));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Recomputed to match init, because the offsets are not stored.
        int leftPos = (this.width - this.imageWidth) / 2;
        int topPos = (this.height - this.imageHeight) / 2;
        
        // Manual Offset
        int localLeft = leftPos + 30;
        int localTop = topPos + 20;

        super.render(graphics, mouseX, mouseY, partialTick);

        // The title is drawn after the widgets, 10 pixels below localTop.
        graphics.drawString(this.font, this.title, localLeft + 4, localTop + 10, TEXT_COLOR, false);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
