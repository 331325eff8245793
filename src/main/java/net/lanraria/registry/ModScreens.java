/*
 * Links each menu type registered in ModMenus to the client screen that displays it, at client
 * setup and only on the physical client. The menu handles are resolved inside enqueued work, after
 * registration has already finished.
 */
package net.lanraria.registry;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.lanraria.client.gui.WardrobeScreen;
import net.lanraria.client.gui.BankBalanceScreen;
import net.lanraria.client.gui.BankTransferScreen;

@Mod.EventBusSubscriber(
   bus = Mod.EventBusSubscriber.Bus.MOD,
   value = {Dist.CLIENT}
)
public class ModScreens {
   @SubscribeEvent
   public static void clientLoad(FMLClientSetupEvent event) {
      // enqueueWork runs the body on the main thread after the parallel setup stage, so these
      // m_96206_ calls do not run at the same time as other mods' setup code.
      event.enqueueWork(
         () -> {
            // The factory lambda receives the menu instance, the player inventory and the title
            // each time a menu of this type opens on the client, and it returns a new screen for
            // every call.
            MenuScreens.m_96206_(
               ModMenus.GUARDA_ROUPA.get(),
               (menu, playerInventory, title) -> new WardrobeScreen(menu, playerInventory, title)
            );
            MenuScreens.m_96206_(
               ModMenus.BANCO_SALDO.get(),
               (menu, playerInventory, title) -> new BankBalanceScreen(menu, playerInventory, title)
            );
            MenuScreens.m_96206_(
               ModMenus.BANCO_TRANSF.get(),
               (menu, playerInventory, title) -> new BankTransferScreen(menu, playerInventory, title)
            );
         }
      );
   }
}
