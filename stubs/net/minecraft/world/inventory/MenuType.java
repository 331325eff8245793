// Stand-in for Minecraft's MenuType (not the real class): a registered factory of menus.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    /**
     * Only the anvil type is registered here, and no feature flags are kept, while Minecraft's
     * class registers every vanilla menu type with its feature flags.
     */
    public static final MenuType<AnvilMenu> ANVIL = register("anvil", AnvilMenu::new);

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuSupplier<T> constructor) {
        return Registry.register(BuiltInRegistries.MENU, name, new MenuType<>(constructor));
    }

    public T create(int containerId, Inventory playerInventory) { return constructor.create(containerId, playerInventory); }

    @SuppressWarnings("unchecked")
    public T create(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        if (constructor instanceof IContainerFactory<?> factory) return (T) factory.create(containerId, playerInventory, extraData);
        return create(containerId, playerInventory);
    }

    @Override public String toString() { return "MenuType[" + BuiltInRegistries.MENU.getKey(this) + "]"; }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory playerInventory);
    }
}
