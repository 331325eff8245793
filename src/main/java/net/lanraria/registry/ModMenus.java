/*
 * Registers three menu types under the lanraria namespace, each built by IForgeMenuType.create
 * from a menu class constructor. They are exposed as lazy handles, and ModScreens later pairs each
 * one with a client screen.
 */
package net.lanraria.registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanraria.banking.gui.BankBalanceMenu;
import net.lanraria.banking.gui.BankTransferMenu;
import net.lanraria.banking.gui.WardrobeMenu;

public class ModMenus {
   public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lanraria");
   /**
    * IForgeMenuType.create takes a factory that also receives the extra data buffer sent when the
    * menu opens. Each menu class therefore needs a constructor matching that (window id,
    * inventory, buffer) shape.
    */
   public static final RegistryObject<MenuType<WardrobeMenu>> GUARDA_ROUPA = REGISTRY.register(
      "guarda_roupa", () -> IForgeMenuType.create(WardrobeMenu::new)
   );
   public static final RegistryObject<MenuType<BankBalanceMenu>> BANCO_SALDO = REGISTRY.register(
      "banco_saldo", () -> IForgeMenuType.create(BankBalanceMenu::new)
   );
   public static final RegistryObject<MenuType<BankTransferMenu>> BANCO_TRANSF = REGISTRY.register(
      "banco_transf", () -> IForgeMenuType.create(BankTransferMenu::new)
   );
}
