/*
 * Keeps client-side browser screens in two static lists: openBrowsers holds menu and audio
 * browsers, and activeOverlays holds browsers drawn over the game. Open requests build a
 * BrowserScreen and file it by its type string, and close requests empty a list and call onClose
 * on each entry. renderOverlays and tickOverlays must be called every frame and every tick to
 * drive overlays, which are never the current screen.
 */
package net.lanraria.menus.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.lanraria.client.bubbles.ClientBubblesUtil;
import net.lanraria.menus.gui.BrowserScreen;
import net.lanraria.util.SpecColor;

@OnlyIn(Dist.CLIENT)
public class ClientHandler {
    private static final List<BrowserScreen> openBrowsers = new ArrayList<>();
    private static final List<BrowserScreen> activeOverlays = new ArrayList<>();

    public static List<BrowserScreen> getActiveOverlays() {
        return activeOverlays;
    }

    public static void handleOpenBrowser(String url, int x1, int y1, int x2, int y2, String type, String volume) {
        BrowserScreen screen = new BrowserScreen(url, x1, y1, x2, y2, type, volume);

        // Types match ignoring case; any other string builds the screen but keeps no reference to
        // it, so nothing is opened.
        if ("menu".equalsIgnoreCase(type)) {
            openBrowsers.add(screen);
            Minecraft.getInstance().setScreen(screen);
        } else if ("audio".equalsIgnoreCase(type)) {
            Minecraft mc = Minecraft.getInstance();
            Screen old = mc.screen;
            // Setting the screen and at once restoring the previous one lets setScreen initialize
            // the browser without leaving it displayed; old is null when no screen was open.
            mc.setScreen(screen);
            mc.setScreen(old);
            openBrowsers.add(screen);
        } else if ("overlay".equalsIgnoreCase(type)) {
            Minecraft mc = Minecraft.getInstance();
            Screen old = mc.screen;
            mc.setScreen(screen);
            mc.setScreen(old);
            activeOverlays.add(screen);
        }
    }

    public static void handleCloseOverlay() {
        // Iterating a copy taken before clearing means onClose can call removeBrowser without
        // changing the list being looped over.
        List<BrowserScreen> toClose = new ArrayList<>(activeOverlays);
        activeOverlays.clear();

        for (BrowserScreen s : toClose) {
            s.onClose();
        }
    }

    public static void renderOverlays(GuiGraphics guiGraphics, float partialTicks) {
        for (BrowserScreen screen : activeOverlays) {
            // Overlays are given mouse coordinates of -1,-1, outside the window, instead of the
            // real cursor position.
            screen.render(guiGraphics, -1, -1, partialTicks);
        }
    }

    public static void tickOverlays() {
        for (BrowserScreen screen : activeOverlays) {
            screen.checkResize();
            screen.tick();
        }
    }

    public static void removeBrowser(BrowserScreen screen) {
        openBrowsers.remove(screen);
        activeOverlays.remove(screen);
    }

    public static void handleCloseBrowser() {
        Minecraft mc = Minecraft.getInstance();
        List<BrowserScreen> toClose = new ArrayList<>(openBrowsers);
        openBrowsers.clear();

        for (BrowserScreen s : toClose) s.onClose();

        // A menu browser that is the current screen is also closed, and the screen is cleared.
        if (mc.screen instanceof BrowserScreen menuScreen) {
            menuScreen.onClose();
            mc.setScreen(null);
        }
    }

    public static void handleBubble(long startTime, String message, UUID playerUUID, SpecColor outlineColor, SpecColor insideColor, SpecColor textColor, int duration) {
        // The arguments are reordered because addBubble takes the player UUID first.
        ClientBubblesUtil.addBubble(playerUUID, startTime, message, outlineColor, insideColor, textColor, duration);
    }
}
