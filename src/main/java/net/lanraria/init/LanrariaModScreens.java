/*
 * Binds the restock core menu type to its client screen class when NeoForge fires the menu screen
 * registration event on the mod bus, on the physical client only.
 */
package net.lanraria.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.lanraria.client.gui.RestockCoreScreen;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LanrariaModScreens {
@SubscribeEvent
public static void clientLoad(RegisterMenuScreensEvent event) {
event.register(LanrariaModMenus.RESTOCK_CORE_MENU.get(), RestockCoreScreen::new);
}
}
