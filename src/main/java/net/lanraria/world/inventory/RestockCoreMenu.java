/*
 * Builds the restock core's container menu. Core slots come first, stock and then register,
 * followed by the player's main inventory and hotbar. Shift-clicking sends core items to the
 * player, and sends player items only into the stock section, never the register.
 */
package net.lanraria.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.lanraria.blockentity.RestockCoreBlockEntity;
import net.lanraria.init.LanrariaModMenus;

// Restock core menu: 54 stock slots (9x6), 18 register slots (9x2) and the player's inventory below (228x256 panel)
public class RestockCoreMenu extends AbstractContainerMenu {
    private static final int SLOT_X = 34;
    private static final int STOCK_Y = 8;
    private static final int REGISTER_Y = 120;
    private static final int INVENTORY_Y = 175;
    private static final int HOTBAR_Y = 233;

    private final Container container;

    /**
     * For opening without a block entity, an empty container of the storage size stands in, and
     * its contents arrive through the normal menu sync.
     */
    public RestockCoreMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, null, new SimpleContainer(RestockCoreBlockEntity.STORAGE_SLOT_COUNT));
    }

    public RestockCoreMenu(int containerId, Inventory playerInventory, RestockCoreBlockEntity blockEntity, Container container) {
        super(LanrariaModMenus.RESTOCK_CORE_MENU.get(), containerId);
        // Throws if the container is smaller than STORAGE_SLOT_COUNT, because the slot indices
        // below assume that many.
        checkContainerSize(container, RestockCoreBlockEntity.STORAGE_SLOT_COUNT);
        this.container = container;

        // Each slot is 18 pixels apart, so row 5, column 8 sits at x 34+144=178, y 8+90=98.
        for (int row = 0; row < 6; ++row)
            for (int col = 0; col < 9; ++col)
                this.addSlot(new Slot(container, col + row * 9, SLOT_X + col * 18, STOCK_Y + row * 18));
        for (int row = 0; row < 2; ++row)
            for (int col = 0; col < 9; ++col)
                this.addSlot(new Slot(container, RestockCoreBlockEntity.STOCK_SLOT_COUNT + col + row * 9, SLOT_X + col * 18, REGISTER_Y + row * 18));

        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, SLOT_X + col * 18, INVENTORY_Y + row * 18));
        for (int col = 0; col < 9; ++col)
            this.addSlot(new Slot(playerInventory, col, SLOT_X + col * 18, HOTBAR_Y));
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int coreSlots = RestockCoreBlockEntity.STORAGE_SLOT_COUNT;
        // Core slots are added first, so menu indices below STORAGE_SLOT_COUNT count as core slots
        // and the rest as player slots.
        if (index < coreSlots) {
            // From the core to the player's inventory
            if (!this.moveItemStackTo(stack, coreSlots, this.slots.size(), true))
                return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, 0, RestockCoreBlockEntity.STOCK_SLOT_COUNT, false)) {
            // From the player's inventory into the stock
            return ItemStack.EMPTY;
        }
        // moveItemStackTo shrinks the stack in place, so an emptied slot is cleared and a partly
        // moved one is marked changed.
        if (stack.isEmpty())
            slot.setByPlayer(ItemStack.EMPTY);
        else
            slot.setChanged();
        // A non-empty result makes the vanilla click handler repeat the move while the slot still
        // holds the same item; returning EMPTY above stops it.
        return original;
    }
}
