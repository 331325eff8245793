/*
 * Shows the RestockCoreMenu container as one 228×256 textured panel. The constructor fixes its
 * size and label positions, and init centres it. renderBg paints the texture, renderLabels writes
 * only the player-inventory caption, and render draws tooltips after everything else.
 */
package net.lanraria.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.lanraria.world.inventory.RestockCoreMenu;

/**
 * Painel Storage Spruce — 228×256. Inventário do jogador abaixo (33, 164).
 */
public class RestockCoreScreen extends AbstractContainerScreen<RestockCoreMenu> {

    private static final ResourceLocation STORAGE_BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("lanraria", "textures/gui/storage_spruce.png");
    /** Cor do texto (inventário do jogador) — 0x252525 para combinar com slots escuros. */
    private static final int TEXT_COLOR = 0x252525;

    public RestockCoreScreen(RestockCoreMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The texture is blitted from its top-left corner at exactly this size, so these values
        // set how much of storage_spruce.png is shown.
        this.imageWidth = 228;
        this.imageHeight = 256;
        // label.player = 33, 164
        this.inventoryLabelX = 33;
        this.inventoryLabelY = 164;
        // Título não usado
        this.titleLabelX = 0;
        this.titleLabelY = 0;
    }

    @Override
    protected void init() {
        super.init();
        // Centres the panel in the window; with a 480-wide window, leftPos = (480 - 228) / 2 =
        // 126.
        this.leftPos = (this.width - this.imageWidth) / 2;
        this.topPos = (this.height - this.imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so slot tooltips sit above the panel and the items.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Título invisível; só render inventário em 33, 164
        guiGraphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, TEXT_COLOR, false);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // This blit overload assumes a 256×256 texture sheet, which the 228×256 panel fits inside.
        guiGraphics.blit(STORAGE_BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
