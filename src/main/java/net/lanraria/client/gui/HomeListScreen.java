/*
 * Lists the homes received for one owner and lets the user pick one, teleport there by chat
 * command, or delete it with a DeleteHomePacket. init places a background, a scrollable list,
 * teleport, delete and close buttons, then fills the list. Clicking a row sets the shared selected
 * field and turns on the teleport and delete buttons. render draws the widgets, then the title and
 * an info panel showing the selected home's name, dimension and rounded coordinates. Every
 * position comes from a 256x256 panel centered on the screen and shifted by 30 and 20.
 */
package net.lanraria.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.teamresourceful.resourcefullib.common.color.Color;
import com.teamresourceful.resourcefullib.common.color.ConstantColors;
import com.teamresourceful.resourcefullib.common.utils.TriState;

import earth.terrarium.olympus.client.components.Widgets;
import earth.terrarium.olympus.client.components.base.renderer.WidgetRenderer;
import earth.terrarium.olympus.client.components.buttons.Button;
import earth.terrarium.olympus.client.components.compound.LayoutWidget;
import earth.terrarium.olympus.client.components.renderers.WidgetRenderers;
import earth.terrarium.olympus.client.ui.ClearableGridLayout;
import earth.terrarium.tempad.client.TempadUI;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.network.DeleteHomePacket;
import net.lanraria.network.OpenHomeListScreenPacket;

import org.lwjgl.opengl.GL11;

/**
 * Tela para teleportar para um home salvo.
 */
public class HomeListScreen extends Screen {

    private static final ResourceLocation BACKGROUND_TEXTURE = ResourceLocation.fromNamespaceAndPath("tempad", "textures/gui/sprites/screen/tempad.png");
    private static final ResourceLocation INFO_PANEL_TEXTURE = ResourceLocation.fromNamespaceAndPath("tempad", "textures/gui/sprites/element/normal.png");

    /**
     * Rows are built from this list in its given order.
     */
    private final List<OpenHomeListScreenPacket.HomeEntry> homes;
    /**
     * Sent with the delete packet so the server knows whose home to remove.
     */
    private final UUID ownerId;
    /**
     * Compared with the local player's name to choose the command form.
     */
    private final String ownerName;

    /**
     * Used both to center the panel and as the drawn background size.
     */
    private int imageWidth = 256;
    private int imageHeight = 256;

    /**
     * ARGB orange used for text, the fill of the selected row and the delete icon.
     */
    private static final int TEXT_COLOR = 0xFFEA8426;

    private LayoutWidget<ClearableGridLayout> locationList;
    private AbstractWidget teleportBtn;
    private AbstractWidget deleteBtn;
    /**
     * Null until a row is clicked. The teleport and delete callbacks and the info panel all check
     * it.
     */
    private HomeEntryWidget selected;

    public HomeListScreen(List<OpenHomeListScreenPacket.HomeEntry> homes, UUID ownerId, String ownerName) {
        super(Component.literal("Homes"));
        this.homes = homes;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
    }

    @Override
    protected void init() {
        // For example, a screen width of 480 gives leftPos (480 - 256) / 2 = 112 and localLeft
        // 142.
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
                // The texture is bound before the filter calls because glTexParameteri changes the
                // currently bound texture. Nearest filtering keeps the pixel art sharp when
                // scaled.
                RenderSystem.bindTexture(Minecraft.getInstance().getTextureManager().getTexture(BACKGROUND_TEXTURE).getId());
                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
                graphics.blit(BACKGROUND_TEXTURE, this.getX(), this.getY(), 0.0f, 0.0f, this.width, this.height, 256, 256);
            }
        });

        // The list sits at localLeft + 4, localTop + 38 and is 112 by 76 in size.
        this.locationList = this.addRenderableWidget(new LayoutWidget<>(new ClearableGridLayout()));
        this.locationList.withPosition(localLeft + 4, localTop + 38);
        this.locationList.withSize(112, 76);
        this.locationList.withContentFillWidth();
        this.locationList.withScrollableY(TriState.UNDEFINED);
        this.locationList.withScrollbarYRenderer(TempadUI.INSTANCE.getScrollbarYRenderer());
        this.locationList.withTexture(TempadUI.INSTANCE.getElement().get(true, false));
        this.locationList.withOverscrollY(2);
        this.locationList.withContentMargin(1);

        this.teleportBtn = this.addRenderableWidget(Widgets.button(button -> {
            button.withSize(76, 16);
            button.withTexture(TempadUI.INSTANCE.getButton());
            button.withRenderer(WidgetRenderers.text(Component.translatable("app.tempad.teleport")).withColor(ConstantColors.black));
            button.withCallback(() -> {
                // Nothing happens until a row is selected.
                if (selected != null) {
                    // If the local player owns the list, it sends "home base". For another owner,
                    // such as Alex, it sends "home Alex:base".
                    if (this.ownerName.equals(Minecraft.getInstance().player.getName().getString())) {
                        Minecraft.getInstance().player.connection.sendCommand("home " + selected.name);
                    } else {
                        Minecraft.getInstance().player.connection.sendCommand("home " + this.ownerName + ":" + selected.name);
                    }
                    this.onClose();
                }
            });
            button.withPosition(localLeft + 118, localTop + 98);
        }));
        // Stays disabled until a row is clicked.
        this.teleportBtn.active = false; 

        this.deleteBtn = this.addRenderableWidget(Widgets.button(button -> {
            button.withSize(7, 7);
            button.withTexture(null);
            button.withRenderer((graphics, ctx, partialTick) -> {
                boolean hovered = ((Button) ctx.getWidget()).isHoveredOrFocused();
                int color = hovered ? 0xFFFFAA00 : TEXT_COLOR;
                WidgetRenderer renderer = WidgetRenderers.icon(TempadUI.INSTANCE.getXIcon()).withColor(new Color(color)).withCentered(7, 7);
                renderer.render(graphics, ctx, 0.0f);
            });
            button.withCallback(() -> {
                if (selected != null) {
                    PacketDistributor.sendToServer(new DeleteHomePacket(selected.name, this.ownerId));
                    this.onClose();
                }
            });
            // Puts the 7x7 icon in the info panel's bottom-right corner with a 4-pixel margin: x =
            // localLeft + 118 + 76 - 7 - 4 = localLeft + 183, and y = localTop + 85.
            button.withPosition(localLeft + 118 + 76 - 7 - 4, localTop + 20 + 76 - 7 - 4);
            button.setTooltip(Tooltip.create(Component.literal("Remover")));
        }));
        // Hidden and disabled until a row is clicked.
        this.deleteBtn.active = false;
        this.deleteBtn.visible = false;

        // The close button sits near the top-right corner of the background.
        this.addRenderableWidget(Widgets.button(button -> {
            button.withSize(11);
            button.withPosition(leftPos + 233, topPos + 13);
            button.withTexture(TempadUI.INSTANCE.getSteelButton());
            button.withRenderer(WidgetRenderers.icon(TempadUI.INSTANCE.getXIcon()).withColor(ConstantColors.black).withCentered(7, 7));
            button.withCallback(this::onClose);
        }));

        // The list is rebuilt from homes whenever init runs.
        this.updateList();
    }

    /**
     * Clears the grid, then adds one clickable 110x12 row per home before arranging the layout.
     */
    private void updateList() {
        this.locationList.withContents(grid -> {
            grid.clear();
            var rows = grid.rows(0, 1);
            for (OpenHomeListScreenPacket.HomeEntry entry : this.homes) {
                // Holds a snapshot of this entry's fields, which the row's click callback stores
                // as the selection.
                HomeEntryWidget entryWidget = new HomeEntryWidget(entry);
                rows.addChild(Widgets.button(button -> {
                    button.withSize(110, 12);
                    button.withTexture(null);
                    button.withRenderer((graphics, ctx, partialTick) -> {
                        // Selection is matched by name, so two homes with the same name would both
                        // show as selected.
                        boolean isSelected = selected != null && selected.name.equals(entry.name());
                        boolean hovered = ((Button) ctx.getWidget()).isHoveredOrFocused();
                        int iconColor = entry.color();
                        
                        if (isSelected) {
                            graphics.fill(ctx.getX(), ctx.getY(), ctx.getX() + ctx.getWidth(), ctx.getY() + ctx.getHeight(), TEXT_COLOR);
                        } else {
                            // Rows that are not selected get a translucent orange fill.
                            graphics.fill(ctx.getX(), ctx.getY(), ctx.getX() + ctx.getWidth(), ctx.getY() + ctx.getHeight(), 0x3AFF6F00);
                        }
                        
                        WidgetRenderer renderer = WidgetRenderers
                            .text(Component.literal(entry.name()))
                            .withColor(isSelected ? ConstantColors.black : (hovered ? new Color(0xFFFFAA00) : new Color(TEXT_COLOR)))
                            .withLeftAlignment()
                            .withPadding(0, 0, 0, 2);
                        renderer.render(graphics, ctx, 0.0f);
                    });
                    // Selecting a row is one-way. No path clears the selection or turns the
                    // buttons off again.
                    button.withCallback(() -> {
                        this.selected = entryWidget;
                        this.teleportBtn.active = true;
                        this.deleteBtn.active = true;
                        this.deleteBtn.visible = true;
                    });
                }));
            }
            grid.arrangeElements();
        });
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // These offsets are recomputed because init does not store them. They must stay in step
        // with init.
        int leftPos = (this.width - this.imageWidth) / 2;
        int topPos = (this.height - this.imageHeight) / 2;
        
        // Manual Offset
        int localLeft = leftPos + 30;
        int localTop = topPos + 20;

        // Widgets draw first, so the title and info text land on top of them.
        super.render(graphics, mouseX, mouseY, partialTick);

        // Draw Title
        graphics.drawString(this.font, this.title, localLeft + 4, localTop + 20, TEXT_COLOR, false);

        // Render Info Panel
        int infoX = localLeft + 118;
        int infoY = localTop + 20;
        
        graphics.pose().pushPose();
        // Pushes the panel back in depth, so the delete icon drawn earlier inside its area stays
        // in front.
        graphics.pose().translate(0.0F, 0.0F, -10.0F); 
        RenderSystem.bindTexture(Minecraft.getInstance().getTextureManager().getTexture(INFO_PANEL_TEXTURE).getId());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        graphics.blit(INFO_PANEL_TEXTURE, infoX, infoY, 0.0f, 0.0f, 76, 76, 76, 76);
        graphics.pose().popPose();

        int textX = infoX + 6;
        int textY = infoY + 6;

        if (selected != null) {
            graphics.drawString(this.font, selected.name, textX, textY, TEXT_COLOR, false);
            graphics.drawString(this.font, formatDimension(selected.dimension), textX, textY + 12, TEXT_COLOR, false);
            // %.0f rounds to the nearest whole number, so 12.6 shows as "X: 13".
            graphics.drawString(this.font, String.format("X: %.0f", selected.x), textX, textY + 22, TEXT_COLOR, false);
            graphics.drawString(this.font, String.format("Y: %.0f", selected.y), textX, textY + 32, TEXT_COLOR, false);
            graphics.drawString(this.font, String.format("Z: %.0f", selected.z), textX, textY + 42, TEXT_COLOR, false);
        } else {
            // A wrap width of 62 keeps the text inside the panel's 6-pixel inset.
            graphics.drawWordWrap(this.font, Component.translatable("app.tempad.teleport.no_selection"), textX, textY, 62, TEXT_COLOR);
        }
    }

    /**
     * Maps the three vanilla dimension ids to fixed names. Any other id uses the part after the
     * first colon, capitalizes its first letter and turns underscores into spaces, so
     * "mymod:deep_caves" becomes "Deep caves".
     */
    private String formatDimension(String dimension) {
        if (dimension.equals("minecraft:overworld")) return "Overworld";
        if (dimension.equals("minecraft:the_nether")) return "Nether";
        if (dimension.equals("minecraft:the_end")) return "The End";
        String[] parts = dimension.split(":");
        String name = parts.length > 1 ? parts[1] : parts[0];
        // Replace underscore with space, capitalize first letter
        return name.substring(0, 1).toUpperCase() + name.substring(1).replace("_", " ");
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
    
    /**
     * A plain holder that copies one HomeEntry's fields for the selection and the info panel.
     */
    public class HomeEntryWidget {
        public final String name;
        public final int color;
        public final double x, y, z;
        public final String dimension;

        public HomeEntryWidget(OpenHomeListScreenPacket.HomeEntry entry) {
            this.name = entry.name();
            this.color = entry.color();
            this.x = entry.x();
            this.y = entry.y();
            this.z = entry.z();
            this.dimension = entry.dimension();
        }
    }
}
