/*
 * Forwards each packet's fields to a client-side class looked up by name through reflection.
 * Because ClientHandler and VidaOvoOverlay are never named as types here, the packet classes can
 * refer to this class without loading them, and they load only when a method runs. Every method
 * catches any failure, prints the stack trace and returns normally.
 */
package net.lanraria.menus.network;

import java.lang.reflect.Method;
import java.util.UUID;

import net.lanraria.util.SpecColor;

public class PacketClientHandlers {

    public static void handleOpenBrowser(String url, int x1, int y1, int x2, int y2, String type, String volume) {
        try {
            Class<?> clientHandler = Class.forName("net.lanraria.menus.network.ClientHandler");
            // The parameter classes must match handleOpenBrowser exactly, with int.class for the
            // primitive ints, or getMethod throws and the request is dropped.
            Method method = clientHandler.getMethod("handleOpenBrowser", String.class, int.class, int.class, int.class, int.class, String.class, String.class);
            // A null target suits a static method; the ints are boxed for invoke and unboxed again
            // for the call.
            method.invoke(null, url, x1, y1, x2, y2, type, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleCloseBrowser() {
        try {
            Class<?> clientHandler = Class.forName("net.lanraria.menus.network.ClientHandler");
            Method method = clientHandler.getMethod("handleCloseBrowser");
            method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleCloseOverlay() {
        try {
            Class<?> clientHandler = Class.forName("net.lanraria.menus.network.ClientHandler");
            Method method = clientHandler.getMethod("handleCloseOverlay");
            method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleBubble(long startTime, String message, UUID playerUUID, SpecColor outlineColor, SpecColor insideColor, SpecColor textColor, int duration) {
        try {
            Class<?> clientHandler = Class.forName("net.lanraria.menus.network.ClientHandler");
            // long.class and int.class match the primitive startTime and duration; the boxed Long
            // or Integer classes would not be found.
            Method method = clientHandler.getMethod("handleBubble", long.class, String.class, UUID.class, SpecColor.class, SpecColor.class, SpecColor.class, int.class);
            method.invoke(null, startTime, message, playerUUID, outlineColor, insideColor, textColor, duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleVidaOverlay(String playerName, String text) {
        try {
            // Unlike the other methods, this one calls the static updateOverlay of a class in the
            // command package.
            Class<?> vidaOverlayClass = Class.forName("net.lanraria.command.VidaOvoOverlay");
            Method updateMethod = vidaOverlayClass.getMethod("updateOverlay", String.class, String.class);
            updateMethod.invoke(null, playerName, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
