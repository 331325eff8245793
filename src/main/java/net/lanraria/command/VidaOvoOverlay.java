/*
 * Shows a line of text centred above the hotbar, but only on the client whose player name matches
 * the name stored with it. updateOverlay replaces both values, and the renderer reads them every
 * frame, so the text stays until the next update.
 */
package net.lanraria.command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class VidaOvoOverlay {

    /**
     * Both values are null until the first update, and a null text hides the overlay.
     */
    private static String playerName = null;
    private static String text = null;

    // Chamado por reflexão a partir de PacketClientHandlers quando chega o VidaOverlayPacket
    public static void updateOverlay(String playerName, String text) {
        VidaOvoOverlay.playerName = playerName;
        VidaOvoOverlay.text = text;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The name match ignores case. A null playerName never matches, so nothing is drawn.
        if (mc.player == null || text == null || !mc.player.getName().getString().equalsIgnoreCase(playerName)) {
            return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        // Texto de vida centralizado acima da barra de itens
        int x = (guiGraphics.guiWidth() - mc.font.width(text)) / 2;
        // Fixed offset of 59 pixels up from the bottom edge of the GUI.
        int y = guiGraphics.guiHeight() - 59;
        guiGraphics.drawString(mc.font, text, x, y, 0xFFFFFF, true);
    }
}
