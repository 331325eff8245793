/*
 * Client screen that lists the shop entries it was built with and lets the player pick one and
 * teleport. init builds the background, a scrollable grid list, a teleport button that stays
 * disabled until a row is clicked, and a close button, then fills the list. Clicking a row stores
 * a ShopEntryWidget in selected and enables teleport. The field selected is shared by the row
 * renderers, the teleport callback and render, which shows that entry's name, dimension and
 * coordinates. Teleport sends the chat command "loja <name>" and closes the screen.
 */
package net.lanraria.client.gui;

import com.teamresourceful.resourcefullib.common.color.Color;
import com.teamresourceful.resourcefullib.common.color.ConstantColors;
import com.teamresourceful.resourcefullib.common.utils.TriState;

import earth.terrarium.olympus.client.components.Widgets;
import earth.terrarium.olympus.client.components.base.renderer.WidgetRenderer;
import earth.terrarium.olympus.client.components.base.renderer.WidgetRendererContext;
import earth.terrarium.olympus.client.components.compound.LayoutWidget;
import earth.terrarium.olympus.client.components.renderers.WidgetRenderers;
import earth.terrarium.olympus.client.ui.ClearableGridLayout;
import earth.terrarium.tempad.client.TempadUI;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.network.OpenShopListScreenPacket;

/**
 * Tela no estilo TempAd para listar lojas. No TP envia o comando /loja &lt;nome&gt;
 */
public class ShopListScreen extends Screen {

    private static final ResourceLocation BACKGROUND_TEXTURE = 
            ResourceLocation.fromNamespaceAndPath("tempad", "textures/gui/sprites/screen/tempad.png");
    private static final ResourceLocation INFO_PANEL_TEXTURE = 
            ResourceLocation.fromNamespaceAndPath("tempad", "textures/gui/sprites/element/normal.png");
    
    /**
     * ARGB with full alpha; used for the title, info text, unselected row text and the fill of the
     * selected row.
     */
    private static final int TEXT_COLOR = 0xFFEA803E;

    /**
     * Rows are built in this list's order, one per element, so duplicate entries give duplicate
     * rows.
     */
    private final List<OpenShopListScreenPacket.ShopEntry> shops;
    /**
     * Used only to centre the panel; matches the 256×256 background blit.
     */
    private int imageWidth = 256;
    private int imageHeight = 256;

    private LayoutWidget<ClearableGridLayout> locationList;
    /**
     * Null until a row is clicked; the teleport callback and render both check for null before
     * reading it.
     */
    private ShopEntryWidget selected;
    /**
     * Kept as a field so row click callbacks can enable it.
     */
    private AbstractWidget teleportBtn;

    public ShopListScreen(List<OpenShopListScreenPacket.ShopEntry> shops) {
        super(Component.literal("Lojas"));
        this.shops = shops;
    }

    @Override
    protected void init() {
        // Integer division centres the panel, e.g. a 427-wide window gives left = (427 - 256) / 2
        // = 85. The content origin then sits 30 right and 20 down of that corner.
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        int screenCenterX = left + 30;
        int screenCenterY = top + 20;

        // Fundo do TempAd
        this.addRenderableOnly(new AbstractWidget(left, top, imageWidth, imageHeight, Component.empty()) {
            @Override
            public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                // Resets any leftover shader tint so the background is drawn in its own colours.
                com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                com.mojang.blaze3d.systems.RenderSystem.bindTexture(
                        Minecraft.getInstance().getTextureManager().getTexture(BACKGROUND_TEXTURE).getId());
                // Sets nearest-neighbour filtering on the texture bound just above, so scaled
                // pixels stay sharp instead of blurred.
                org.lwjgl.opengl.GL11.glTexParameteri(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
                        org.lwjgl.opengl.GL11.GL_TEXTURE_MIN_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
                org.lwjgl.opengl.GL11.glTexParameteri(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
                        org.lwjgl.opengl.GL11.GL_TEXTURE_MAG_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
                graphics.blit(BACKGROUND_TEXTURE, getX(), getY(), 0, 0, this.width, this.height, 256, 256);
            }

            // Left empty: the decorative background adds nothing to narration.
            @Override
            protected void updateWidgetNarration(NarrationElementOutput output) {
            }
        });

        // Lista de locais
        locationList = addRenderableWidget(new LayoutWidget<>(new ClearableGridLayout()));
        // The list occupies a 112×76 area starting 4 right and 38 down of the content origin.
        locationList.withPosition(screenCenterX + 4, screenCenterY + 38);
        locationList.withSize(112, 76);
        locationList.withContentFillWidth();
        locationList.withScrollableY(TriState.UNDEFINED);
        locationList.withScrollbarYRenderer(TempadUI.INSTANCE.getScrollbarYRenderer());
        locationList.withTexture(TempadUI.INSTANCE.getElement().get(true, false));
        locationList.withOverscrollY(2);
        locationList.withContentMargin(1);

        // Botão de Teleport
        teleportBtn = addRenderableWidget(Widgets.button(btn -> {
            btn.withSize(76, 16);
            btn.withTexture(TempadUI.INSTANCE.getButton());
            btn.withRenderer(WidgetRenderers.text(Component.translatable("app.tempad.teleport"))
                    .withColor(ConstantColors.black));
            btn.withCallback(() -> {
                // The guard keeps the callback from acting without a selection, independent of the
                // button's active flag.
                if (selected != null) {
                    // Executa: /loja nomedaloja
                    Minecraft.getInstance().player.connection.sendCommand("loja " + selected.name);
                    // Fecha a tela
                    onClose();
                }
            });
            btn.withPosition(screenCenterX + 118, screenCenterY + 98);
        }));
        // Starts disabled; only a row click turns it on.
        teleportBtn.active = false;

        // Botão de fechar
        addRenderableWidget(Widgets.button(btn -> {
            btn.withSize(11);
            // Placed from the panel corner, not the content origin, so it stays on the frame's
            // top-right.
            btn.withPosition(left + 233, top + 13);
            btn.withTexture(TempadUI.INSTANCE.getSteelButton());
            btn.withRenderer(WidgetRenderers.icon(TempadUI.INSTANCE.getXIcon())
                    .withColor(ConstantColors.black).withCentered(7, 7));
            btn.withCallback(this::onClose);
        }));

        // Runs last because the row callbacks it creates write to teleportBtn, which must already
        // exist.
        updateList();
    }

    private void updateList() {
        locationList.withContents(grid -> {
            // Clearing first means calling updateList again rebuilds the rows rather than
            // appending to them.
            grid.clear();
            var rows = grid.rows(0, 1);
            for (var shop : shops) {
                // Each row captures its own snapshot of the shop; clicking stores that snapshot as
                // selected.
                var widgetEntry = new ShopEntryWidget(shop);
                rows.addChild(Widgets.button(btn -> {
                    btn.withSize(110, 12);
                    btn.withTexture(null);
                    btn.withRenderer((graphics, ctx, partialTick) -> {
                        // Selection is matched by name, not by object, so every row whose name
                        // equals the selected name is highlighted.
                        boolean isSelected = selected != null && selected.name.equals(shop.name());
                        boolean isHovered = ctx.getWidget().isHoveredOrFocused();
                        // Destaque quando selecionado
                        if (isSelected) {
                            // A selected row gets a solid orange fill; the others get a
                            // translucent one with alpha 0x3A.
                            graphics.fill(ctx.getX(), ctx.getY(),ctx.getX() + ctx.getWidth(), ctx.getY() + ctx.getHeight(), TEXT_COLOR);
                        } else {
                            graphics.fill(ctx.getX(), ctx.getY(),ctx.getX() + ctx.getWidth(), ctx.getY() + ctx.getHeight(),0x3AFF6F00);
                        }

                        var renderer = WidgetRenderers.text(Component.literal(shop.name()))
                                .withColor(isSelected ? ConstantColors.black : isHovered ? new Color(0xFFFFAA00) : new Color(TEXT_COLOR))
                                .withLeftAlignment()
                                .withPadding(0, 0, 0, 2);
                        WidgetRenderer rawRenderer = renderer;
                        WidgetRendererContext rawCtx = ctx;
                        // The text is rendered inside this custom renderer after the fill, so it
                        // lands on top of the highlight.
                        rawRenderer.render(graphics, rawCtx, 0.0f);
                    });
                    btn.withCallback(() -> {
                        selected = widgetEntry;
                        teleportBtn.active = true;
                    });
                }));
            }
            // Lays out the rows once all are added, so each gets its position in the column.
            grid.arrangeElements();
        });
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The same geometry as init is recomputed here because it is not stored; both must agree
        // or text drifts off the widgets.
        int left = (width - imageWidth) / 2;
        int top = (height - imageHeight) / 2;
        int screenCenterX = left + 30;
        int screenCenterY = top + 20;

        // Widgets, including the background, draw first; the title and info panel then go over
        // them.
        super.render(graphics, mouseX, mouseY, partialTick);

        // Título
        graphics.drawString(font, title, screenCenterX + 4, screenCenterY + 20, TEXT_COLOR, false);

        // Fundo do painel de info (normal.png)
        int infoX = screenCenterX + 118;
        int infoY = screenCenterY + 20;
        graphics.pose().pushPose();
        // Pushes the panel back in depth; pushPose/popPose keep the shift from affecting the text
        // drawn after.
        graphics.pose().translate(0f, 0f, -10f);

        com.mojang.blaze3d.systems.RenderSystem.bindTexture(
                Minecraft.getInstance().getTextureManager().getTexture(INFO_PANEL_TEXTURE).getId());
        org.lwjgl.opengl.GL11.glTexParameteri(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
                org.lwjgl.opengl.GL11.GL_TEXTURE_MIN_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
        org.lwjgl.opengl.GL11.glTexParameteri(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
                org.lwjgl.opengl.GL11.GL_TEXTURE_MAG_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);

        // The 76×76 texture is drawn whole at 1:1, to the right of the list.
        graphics.blit(INFO_PANEL_TEXTURE, infoX, infoY, 0, 0, 76, 76, 76, 76);

        graphics.pose().popPose();

        // Info do ponto selecionado
        int textX = infoX + 6;
        int textY = infoY + 6;

        // With a selection, the lines are spaced 12 px after the name, then 10 px apart.
        if (selected != null) {
            graphics.drawString(font, selected.name, textX, textY, TEXT_COLOR, false);
            graphics.drawString(font, formatDimension(selected.dimension), textX, textY + 12, TEXT_COLOR, false);
            // %.0f rounds to a whole number, so x = 12.5 prints "X: 13".
            graphics.drawString(font, String.format("X: %.0f", selected.x), textX, textY + 22, TEXT_COLOR, false);
            graphics.drawString(font, String.format("Y: %.0f", selected.y), textX, textY + 32, TEXT_COLOR, false);
            graphics.drawString(font, String.format("Z: %.0f", selected.z), textX, textY + 42, TEXT_COLOR, false);
        } else {
            // Wraps at 62 px, which with the 6 px inset keeps the text inside the 76 px panel.
            graphics.drawWordWrap(font, Component.translatable("app.tempad.teleport.no_selection"), 
                    textX, textY, 62, TEXT_COLOR);
        }
    }

    /**
     * Three vanilla ids map to fixed labels. Any other id uses its second colon-separated part,
     * with the first letter upper-cased and underscores turned into spaces: "mymod:crystal_caves"
     * gives "Crystal caves". An id without a colon uses the whole string.
     */
    private String formatDimension(String dimensionId) {
        if (dimensionId.equals("minecraft:overworld")) return "Overworld";
        if (dimensionId.equals("minecraft:the_nether")) return "Nether";
        if (dimensionId.equals("minecraft:the_end")) return "The End";
        
        String[] parts = dimensionId.split(":");
        String worldName = parts.length > 1 ? parts[1] : parts[0];
        return worldName.substring(0, 1).toUpperCase() + worldName.substring(1).replace("_", " ");
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while the list is open.
        return false;
    }

    /**
     * Dados de uma entrada de loja
     */
    public static class ShopEntryWidget {
        public final String name;
        public final double x, y, z;
        public final String dimension;

        public ShopEntryWidget(OpenShopListScreenPacket.ShopEntry entry) {
            this.name = entry.name();
            this.x = entry.x();
            this.y = entry.y();
            this.z = entry.z();
            this.dimension = entry.dimension();
        }
    }
}
