// Stand-in for NeoForge's ItemHandlerHelper (not the real class): inserts stacks into an IItemHandler, filling matching stacks first.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {}

    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.isEmpty()) return stack;
        for (int i = 0; i < dest.getSlots() && !stack.isEmpty(); i++)
            stack = dest.insertItem(i, stack, simulate);
        return stack;
    }

    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (inventory == null || stack.isEmpty()) return stack;
        if (!stack.isStackable()) return insertItem(inventory, stack, simulate);
        int sizeInventory = inventory.getSlots();
        for (int i = 0; i < sizeInventory && !stack.isEmpty(); i++) {
            ItemStack slot = inventory.getStackInSlot(i);
            if (ItemStack.isSameItemSameComponents(slot, stack))
                stack = inventory.insertItem(i, stack, simulate);
        }
        for (int i = 0; i < sizeInventory && !stack.isEmpty(); i++) {
            if (inventory.getStackInSlot(i).isEmpty())
                stack = inventory.insertItem(i, stack, simulate);
        }
        return stack;
    }
}
