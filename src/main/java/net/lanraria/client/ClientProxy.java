/*
 * Static client entry points that open the home and shop screens or show a teleport request toast.
 * Each screen method builds a new screen from its arguments and replaces whatever screen is open
 * through setScreen. The list screens take the entry records defined in the matching packet
 * classes, so their data arrives as already-decoded entries.
 */
package net.lanraria.client;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;
import net.lanraria.client.gui.HomeListScreen;
import net.lanraria.client.gui.HomeSetScreen;
import net.lanraria.client.gui.ShopListScreen;
import net.lanraria.client.gui.ShopSetScreen;
import net.lanraria.network.OpenHomeListScreenPacket;
import net.lanraria.network.OpenShopListScreenPacket;

public class ClientProxy {
    public static void openSetHomeScreen() {
        Minecraft.getInstance().setScreen(new HomeSetScreen());
    }

    public static void openSetShopScreen() {
        Minecraft.getInstance().setScreen(new ShopSetScreen());
    }

    public static void openHomeListScreen(List<OpenHomeListScreenPacket.HomeEntry> homes, UUID ownerId, String ownerName) {
        Minecraft.getInstance().setScreen(new HomeListScreen(homes, ownerId, ownerName));
    }

    public static void openShopListScreen(List<OpenShopListScreenPacket.ShopEntry> shops) {
        Minecraft.getInstance().setScreen(new ShopListScreen(shops));
    }

    public static void showTpaToast(String senderName) {
        // A system toast is queued on the client's toast manager. The sender's name is joined into
        // the body text as given.
        Minecraft.getInstance().getToasts().addToast(
                new SystemToast(
                        new SystemToast.SystemToastId(5000L),
                        Component.literal("TPA Request"),
                        Component.literal(senderName + " quer teleportar.")
                )
        );
    }
}
