// Stand-in for Minecraft's AbstractContainerMenu (not the real class): slots, carried stack and click handling of an open menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;
    private final NonNullList<ItemStack> lastSlots = NonNullList.create();
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    private int stateId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && near(player, pos), true);
    }
    static boolean near(Player player, BlockPos pos) { return player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0; }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }
    protected static void checkContainerSize(Container container, int minSize) {
        if (container.getContainerSize() < minSize) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
    }
    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }
    protected DataSlot addDataSlot(DataSlot slot) { dataSlots.add(slot); return slot; }
    public void setData(int id, int value) { dataSlots.get(id).set(value); }

    public NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> items = NonNullList.create();
        for (Slot s : slots) items.add(s.getItem());
        return items;
    }
    /**
     * In this stub it only records copies of changed stacks and clears data-slot flags. The game
     * also sends those changes to the menu's listeners and the client.
     */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).getItem();
            if (!ItemStack.matches(lastSlots.get(i), now)) lastSlots.set(i, now.copy());
        }
        for (DataSlot d : dataSlots) d.checkAndClearUpdateFlag();
    }
    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    public void clicked(int slotId, int button, ClickType clickType, Player player) { doClick(slotId, button, clickType, player); }

    /**
     * QUICK_CRAFT drag clicks match no branch and do nothing in this stub, unlike the game, which
     * spreads the carried stack over the dragged slots.
     */
    private void doClick(int slotId, int button, ClickType clickType, Player player) {
        Inventory inventory = player.getInventory();
        if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (button == 0 || button == 1)) {
            if (slotId == SLOT_CLICKED_OUTSIDE) {
                if (!carried.isEmpty()) {
                    if (button == 0) { player.drop(carried, true); carried = ItemStack.EMPTY; }
                    else player.drop(carried.split(1), true);
                }
            } else if (clickType == ClickType.QUICK_MOVE) {
                if (slotId < 0) return;
                Slot slot = slots.get(slotId);
                if (!slot.mayPickup(player)) return;
                ItemStack moved = quickMoveStack(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
            } else {
                if (slotId < 0) return;
                Slot slot = slots.get(slotId);
                ItemStack inSlot = slot.getItem();
                if (inSlot.isEmpty()) {
                    if (!carried.isEmpty()) carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                } else if (slot.mayPickup(player)) {
                    if (carried.isEmpty()) {
                        int n = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                        carried = slot.safeTake(n, Integer.MAX_VALUE, player);
                    } else if (slot.mayPlace(carried)) {
                        if (ItemStack.isSameItemSameComponents(inSlot, carried)) carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                        else if (carried.getCount() <= slot.getMaxStackSize(carried)) { ItemStack old = inSlot; slot.setByPlayer(carried); carried = old; }
                    } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                        int n = Math.min(inSlot.getCount(), carried.getMaxStackSize() - carried.getCount());
                        if (n > 0) { carried.grow(slot.safeTake(n, Integer.MAX_VALUE, player).getCount()); }
                    }
                }
                slot.setChanged();
            }
        } else if (clickType == ClickType.SWAP && slotId >= 0 && (button >= 0 && button < 9 || button == 40)) {
            Slot slot = slots.get(slotId);
            ItemStack other = inventory.getItem(button);
            ItemStack inSlot = slot.getItem();
            if (other.isEmpty() && inSlot.isEmpty()) return;
            if (other.isEmpty()) {
                if (slot.mayPickup(player)) { inventory.setItem(button, inSlot); slot.setByPlayer(ItemStack.EMPTY); slot.onTake(player, inSlot); }
            } else if (inSlot.isEmpty()) {
                if (slot.mayPlace(other)) { int max = slot.getMaxStackSize(other); slot.setByPlayer(other.getCount() > max ? other.split(max) : other); if (other.getCount() <= max) inventory.setItem(button, ItemStack.EMPTY); }
            } else if (slot.mayPickup(player) && slot.mayPlace(other) && other.getCount() <= slot.getMaxStackSize(other)) {
                // Reached only when the hotbar stack fits the slot. When it does not fit, this
                // stub does nothing, while the game places the part that fits and moves the slot's
                // old stack into the inventory or drops it.
                slot.setByPlayer(other); inventory.setItem(button, inSlot); slot.onTake(player, inSlot);
            }
        } else if (clickType == ClickType.CLONE && player.hasInfiniteMaterials() && carried.isEmpty() && slotId >= 0) {
            Slot slot = slots.get(slotId);
            if (slot.hasItem()) carried = slot.getItem().copyWithCount(slot.getItem().getMaxStackSize());
        } else if (clickType == ClickType.THROW && carried.isEmpty() && slotId >= 0) {
            Slot slot = slots.get(slotId);
            ItemStack taken = slot.safeTake(button == 0 ? 1 : slot.getItem().getCount(), Integer.MAX_VALUE, player);
            if (!taken.isEmpty()) player.drop(taken, true);
        } else if (clickType == ClickType.PICKUP_ALL && slotId >= 0 && !carried.isEmpty()) {
            // This is one forward pass with no slot.mayPickup check. The game makes two passes,
            // taking full stacks only in the second, runs backwards for button 1 and skips slots
            // the player may not take from.
            for (Slot slot : slots) {
                if (carried.getCount() >= carried.getMaxStackSize()) break;
                if (slot.hasItem() && ItemStack.isSameItemSameComponents(slot.getItem(), carried) && canTakeItemForPickAll(carried, slot)) {
                    int n = Math.min(slot.getItem().getCount(), carried.getMaxStackSize() - carried.getCount());
                    carried.grow(slot.safeTake(n, Integer.MAX_VALUE, player).getCount());
                }
            }
        }
    }

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) { return true; }
    public void removed(Player player) {
        // The game drops the carried stack instead when the player is dead or disconnected. This
        // stub always puts it back in the inventory.
        if (!carried.isEmpty()) { player.getInventory().placeItemBackInInventory(carried); carried = ItemStack.EMPTY; }
    }
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
    }
    public void slotsChanged(Container container) { broadcastChanges(); }
    public void setItem(int slotId, int stateId, ItemStack stack) { getSlot(slotId).set(stack); this.stateId = stateId; }
    public void setCarried(ItemStack stack) { this.carried = stack; }
    public ItemStack getCarried() { return carried; }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.isStackable()) {
            while (!stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int total = target.getCount() + stack.getCount();
                    int max = slot.getMaxStackSize(target);
                    if (total <= max) { stack.setCount(0); target.setCount(total); slot.setChanged(); moved = true; }
                    else if (target.getCount() < max) { stack.shrink(max - target.getCount()); target.setCount(max); slot.setChanged(); moved = true; }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }

}
