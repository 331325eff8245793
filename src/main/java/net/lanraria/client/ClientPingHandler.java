/*
 * Lets a player ping the item under the cursor in any container screen. When the ping key mapping
 * matches while Shift is held and the hovered slot holds an item, that stack goes to the server in
 * a PingItemPacket. The key event is then cancelled so the screen does not also act on it.
 */
package net.lanraria.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.network.PingItemPacket;

@EventBusSubscriber(modid = "lanraria", value = Dist.CLIENT)
public class ClientPingHandler {

    @SubscribeEvent
    public static void onScreenKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        // Other screens, such as chat or menus, are ignored.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> containerScreen)) {
            return;
        }

        if (ModKeyMappings.PING_ITEM.matches(event.getKeyCode(), event.getScanCode()) && Screen.hasShiftDown()) {
            Slot hoveredSlot = containerScreen.getSlotUnderMouse();
            // Empty slots or no hovered slot send nothing, and the key press goes on to the screen
            // as normal.
            if (hoveredSlot != null && hoveredSlot.hasItem()) {
                ItemStack stack = hoveredSlot.getItem();
                PacketDistributor.sendToServer(new PingItemPacket(stack));
                event.setCanceled(true);
            }
        }
    }
}
