/*
 * Tests pinging an item from an inventory screen. With the mouse over a slot, a Shift+T key press
 * posted as a screen event is consumed, and the slot's item and count are announced in chat to
 * other players. A second press within the cooldown is still consumed, but the pinger only gets a
 * wait message. The same stack is placed in slot 9 for both the server and the client player, so
 * the hovered client slot and the server inventory agree.
 */
package net.lanraria.ping;

import static org.junit.jupiter.api.Assertions.*;

import net.lanraria.TestHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class PingItemTest {

    /** An inventory screen whose mouse rests over the given slot. */
    private static final class TestInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
        TestInventoryScreen(Minecraft mc) {
            super(mc.player.inventoryMenu, mc.player.getInventory(), Component.literal("Inventory"));
        }

        @Override
        protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        }

        void hover(Slot slot) {
            // Moves the mouse 4 pixels into the slot from its corner, offset by the screen's
            // `leftPos` and `topPos`, so that slot counts as hovered.
            mouseMoved(leftPos + slot.x + 4, topPos + slot.y + 4);
        }
    }

    private static boolean pressShiftT(TestInventoryScreen screen) {
        // Posts a pre-key event for T with scancode 20 and the shift modifier. It returns whether
        // a handler canceled the event, which is how the press is seen to be consumed.
        return NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, GLFW.GLFW_KEY_T, 20, GLFW.GLFW_MOD_SHIFT)).isCanceled();
    }

    @Test
    void shiftTOverASlotPingsTheItemToAllOncePerFiveSeconds() {
        TestHost.player("PingFirst");
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer pinger = TestHost.server().getPlayerList().getPlayer(mc.player.getUUID());
        ServerPlayer other = TestHost.player("PingOther");
        pinger.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 3));
        mc.player.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 3));
        TestInventoryScreen screen = new TestInventoryScreen(mc);
        mc.setScreen(screen);
        Slot slot = mc.player.inventoryMenu.slots.stream().filter(s -> s.getItem().is(Items.DIAMOND)).findFirst().orElseThrow();
        screen.hover(slot);

        // Even with the shift bit set in the event, nothing happens unless left shift is held down
        // in the window.
        assertFalse(pressShiftT(screen)); // without shift nothing is sent
        // Left shift is held in the window itself and released in `finally`, together with the
        // screen and slot 9, so later tests start clean.
        mc.getWindow().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        try {
            assertTrue(pressShiftT(screen));
            TestHost.tick(1);
            assertTrue(TestHost.messages(other).stream().anyMatch(m -> m.contains("pingou um item") && m.endsWith(" x3")),
                    TestHost.messages(other).toString());
            // A second press at once is consumed but adds no message for the other player, and the
            // pinger is told to wait.
            long before = TestHost.messages(other).size();
            assertTrue(pressShiftT(screen));
            TestHost.tick(1);
            assertEquals(before, TestHost.messages(other).size());
            assertTrue(TestHost.messages(pinger).get(TestHost.messages(pinger).size() - 1).contains("Aguarde"));
        } finally {
            mc.getWindow().setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
            mc.setScreen(null);
            pinger.getInventory().setItem(9, ItemStack.EMPTY);
            mc.player.getInventory().setItem(9, ItemStack.EMPTY);
        }
    }
}
