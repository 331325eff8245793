/*
 * Registers the restock core menu type. On the client, its factory reads the block position sent
 * with the open request and builds the menu around the restock core block entity found at that
 * position.
 */
package net.lanraria.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.blockentity.RestockCoreBlockEntity;
import net.lanraria.world.inventory.RestockCoreMenu;

public class LanrariaModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.MENU, "lanraria");
	public static final DeferredHolder<MenuType<?>, MenuType<RestockCoreMenu>> RESTOCK_CORE_MENU = REGISTRY.register("restock_core_menu", () -> IMenuTypeExtension.create((id, inv, extraData) -> createRestockCoreMenu(id, inv, extraData)));

	private static RestockCoreMenu createRestockCoreMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// The code that opens the menu must write this position first into the extra data, because
		// it is the only value read back here.
		var pos = extraData.readBlockPos();
		// When the client world holds a restock core at that position, the menu is bound to it,
		// along with a container view the block entity builds for this player.
		if (inv.player.level().getBlockEntity(pos) instanceof RestockCoreBlockEntity coreBlockEntity)
			return new RestockCoreMenu(id, inv, coreBlockEntity, coreBlockEntity.createContainerView(inv.player));
		// Otherwise, for example when the client has no such block entity loaded at that position,
		// the menu is built from the window id and inventory alone.
		return new RestockCoreMenu(id, inv);
	}
}
