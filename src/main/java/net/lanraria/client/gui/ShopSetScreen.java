/*
 * Form screen for creating a shop: a name field, a colour picker and hex input, a map preview, and
 * Done and close buttons. The input widgets write into the MutableState fields, and the Done
 * callback reads them. If the name is non-empty, Done sends a SetShopPacket with the name and the
 * colour's int value to the server and closes. The panel uses the same 256×256 geometry and
 * background as ShopListScreen.
 */
package net.lanraria.client.gui;

import com.teamresourceful.resourcefullib.common.color.Color;
import com.teamresourceful.resourcefullib.common.color.ConstantColors;

import earth.terrarium.olympus.client.components.Widgets;
import earth.terrarium.olympus.client.components.map.MapRenderer;
import earth.terrarium.olympus.client.components.renderers.WidgetRenderers;
import earth.terrarium.tempad.Tempad;
import earth.terrarium.tempad.client.TempadUI;
import earth.terrarium.tempad.client.state.MutableState;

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
import net.lanraria.network.SetShopPacket;

/**
 * Tela de definição de loja no TempAd
 */
public class ShopSetScreen extends Screen {

    private static final ResourceLocation BACKGROUND_TEXTURE = 
            ResourceLocation.fromNamespaceAndPath("tempad", "textures/gui/sprites/screen/tempad.png");
    private static final int TEXT_COLOR = 0xFFEA803E;

    private int imageWidth = 256;
    private int imageHeight = 256;

    /**
     * Starts empty, so Done does nothing until a name is typed.
     */
    private final MutableState<String> nameState = MutableState.Companion.of("");
    /**
     * Both the picker and the hex input are given this same state; the start colour is 0xFF6F00.
     */
    private final MutableState<Color> colorState = MutableState.Companion.of(new Color(0xFF6F00));
    /**
     * Created without an initial value.
     */
    private final MutableState<MapRenderer> mapState = MutableState.Companion.of();

    public ShopSetScreen() {
        super(Component.literal("Nova Loja"));
    }

    @Override
    protected void init() {
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        int screenCenterX = left + 30;
        int screenCenterY = top + 20;

        // Fundo do TempAd
        this.addRenderableOnly(new AbstractWidget(left, top, imageWidth, imageHeight, Component.empty()) {
            @Override
            public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                com.mojang.blaze3d.systems.RenderSystem.bindTexture(
                        Minecraft.getInstance().getTextureManager().getTexture(BACKGROUND_TEXTURE).getId());
                
                // Configurar filtros para upscaling pixelado
                org.lwjgl.opengl.GL11.glTexParameteri(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
                        org.lwjgl.opengl.GL11.GL_TEXTURE_MIN_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
                org.lwjgl.opengl.GL11.glTexParameteri(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
                        org.lwjgl.opengl.GL11.GL_TEXTURE_MAG_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
                
                // Renderizar em 256x256
                graphics.blit(BACKGROUND_TEXTURE, getX(), getY(), 0, 0, this.width, this.height, 256, 256);
            }

            @Override
            protected void updateWidgetNarration(NarrationElementOutput output) {
            }
        });

        // Mapa (direita)
        this.addRenderableOnly(Widgets.map(mapState, widget -> {
            widget.withPosition(screenCenterX + 100, screenCenterY + 20);
            widget.withSize(94);
            widget.withTexture(TempadUI.INSTANCE.getElement().get(true, false));
        }));

        // Campos de input com botões de cor (esquerda)
        LinearLayout layout = new LinearLayout(0, 0, LinearLayout.Orientation.VERTICAL).spacing(4);

        // Cor
        layout.addChild(new StringWidget(0, 0, 100, 8, Component.literal("Color"),font).setColor(TEXT_COLOR).alignLeft());
        var colors = new LinearLayout(0, 0, LinearLayout.Orientation.HORIZONTAL).spacing(2);
        colors.addChild(Widgets.colorPicker(colorState, false, btn -> {
            btn.withSize(16, 16);
            btn.withTexture(TempadUI.INSTANCE.getButton());
            btn.withRenderer(WidgetRenderers.solid().withoutAlpha().withColor(colorState.getValue()).withPadding(2));
        }, overlay -> {
            overlay.withBackground(TempadUI.INSTANCE.getModal());
            overlay.withInset(TempadUI.INSTANCE.getElement().get(true, false));
        }));
        colors.addChild(Widgets.colorInput(colorState, box -> {
            box.withSize(76, 16);
            box.withTexture(TempadUI.INSTANCE.getElement());
            box.withTextColor(Tempad.Companion.getORANGE());
        }));
        layout.addChild(colors);

        // Nome
        layout.addChild(new StringWidget(0, 0, 100, 8, Component.literal("Name"), font).setColor(TEXT_COLOR).alignLeft());
        layout.addChild(Widgets.textInput(nameState, box -> {
            box.withSize(94, 16);
            box.withTexture(TempadUI.INSTANCE.getElement());
            box.withTextColor(Tempad.Companion.getORANGE());
            // Names are capped at 32 characters.
            box.withMaxLength(32);
        }));

        // Arranging first gives the layout its final size, which alignInRectangle needs. The
        // layout is then placed left-aligned (0.0) and vertically centred (0.5) in a 94×78 box; a
        // 60-high layout starts (78 - 60) / 2 = 9 px down.
        layout.arrangeElements();
        FrameLayout.alignInRectangle(layout, screenCenterX + 4, screenCenterY + 20, 94, 78, 0.0F, 0.5F);
        // The layout is not itself a widget, so each child must be registered to be drawn and
        // receive input. Only AbstractWidget instances are added.
        layout.visitWidgets(widget -> {
            if ((Object) widget instanceof AbstractWidget abstractWidget) {
                this.addRenderableWidget(abstractWidget);
            }
        });

        // Botão Done
        addRenderableWidget(Widgets.button(btn -> {
            btn.withSize(48, 16);
            btn.withTexture(TempadUI.INSTANCE.getButton());
            // The right edge lands at content origin + 98, since 98 - 48 = 50.
            btn.withPosition(screenCenterX + 98 - 48, screenCenterY + 98);
            btn.withRenderer(
                    WidgetRenderers.text(CommonComponents.GUI_DONE)
                            .withColor(ConstantColors.black)
            );
            btn.withCallback(() -> {
                String name = nameState.getValue();
                // An empty name sends nothing and leaves the screen open; whitespace-only names
                // pass this check.
                if (!name.isEmpty()) {
                    PacketDistributor.sendToServer(new SetShopPacket(name, colorState.getValue().getValue()));
                    onClose();
                }
            });
        }));

        // Botão de fechar
        addRenderableWidget(Widgets.button(btn -> {
            btn.withSize(11);
            // Same corner position as the list screen's close button.
            btn.withPosition(left + 233, top + 13);
            btn.withTexture(TempadUI.INSTANCE.getSteelButton());
            btn.withRenderer(WidgetRenderers.icon(TempadUI.INSTANCE.getXIcon()).withColor(ConstantColors.black).withCentered(7, 7));
            btn.withCallback(this::onClose);
        }));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Recomputes the init geometry so the title lines up with the widgets.
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        int screenCenterX = left + 30;
        int screenCenterY = top + 20;

        super.render(graphics, mouseX, mouseY, partialTick);

        // Título
        graphics.drawString(font, title, screenCenterX + 4, screenCenterY + 10, TEXT_COLOR, false);
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while the form is open.
        return false;
    }
}
