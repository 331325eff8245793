/*
 * Holds 72 item slots, 54 stock slots followed by 18 register slots, plus a set of linked restock
 * endpoint keys, and opens a RestockCoreMenu for players. Two CoreItemHandler views expose either
 * all slots or only the register slots, and CoreContainer exposes all slots to one player's menu.
 * Changes made through these views or through extractMatching go through onInventoryChanged, which
 * marks the block dirty, sends a block update and, on the server, queues the core with
 * RestockManager unless runAutomation is suppressing that. Items and links are saved to and loaded
 * from NBT.
 */
package net.lanraria.blockentity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.lanraria.init.LanrariaModBlockEntities;
import net.lanraria.shoprestock.RestockEndpointKey;
import net.lanraria.shoprestock.RestockManager;
import net.lanraria.world.inventory.RestockCoreMenu;
import net.lanraria.world.saveddata.RestockLinkStorage;

public class RestockCoreBlockEntity extends BlockEntity implements MenuProvider {
  public static final int STOCK_SLOT_COUNT = 54;
  public static final int REGISTER_SLOT_COUNT = 18;
  /**
   * 54 + 18 = 72; stock slots are indices 0 to 53 and register slots are indices 54 to 71.
   */
  public static final int STORAGE_SLOT_COUNT = STOCK_SLOT_COUNT + REGISTER_SLOT_COUNT;

  private static final String TAG_LINKS = "LinkedEndpoints";

  private final NonNullList<ItemStack> items = NonNullList.withSize(STORAGE_SLOT_COUNT, ItemStack.EMPTY);
  /**
   * LinkedHashSet drops duplicate keys and keeps insertion order, which is also the order links
   * are saved in.
   */
  private final Set<RestockEndpointKey> linkedEndpoints = new LinkedHashSet<>();
  private final IItemHandler itemHandler = new CoreItemHandler(0, STORAGE_SLOT_COUNT);
  /**
   * Slot 0 of this handler maps to storage index 54, so it sees only the register slots.
   */
  private final IItemHandler registerItemHandler = new CoreItemHandler(STOCK_SLOT_COUNT, STORAGE_SLOT_COUNT);
  /**
   * True while runAutomation runs an action, so inventory changes then skip queueing the core.
   */
  private boolean suppressQueueRefresh;

  public RestockCoreBlockEntity(BlockPos pos, BlockState blockState) {
    super(LanrariaModBlockEntities.RESTOCK_CORE.get(), pos, blockState);
  }

  public IItemHandler getItemHandler() {
    return itemHandler;
  }

  public IItemHandler getRegisterItemHandler() {
    return registerItemHandler;
  }

  public Set<RestockEndpointKey> getLinkedEndpointsSnapshot() {
    // Returns a copy, so callers can iterate it while the live set changes.
    return new LinkedHashSet<>(linkedEndpoints);
  }

  public void addLinkedEndpoint(RestockEndpointKey endpointKey) {
    // add returns false for a key already present, so duplicates do not mark the block dirty.
    if(linkedEndpoints.add(endpointKey)) {
      setChanged();
    }
  }

  public void removeLinkedEndpoint(RestockEndpointKey endpointKey) {
    if(linkedEndpoints.remove(endpointKey)) {
      setChanged();
    }
  }

  /**
   * Unlinks every key from the level's link storage, iterating a copy, then empties the local set.
   */
  public void clearLinkedEndpoints(ServerLevel level) {
    RestockLinkStorage storage = RestockLinkStorage.get(level);
    for(RestockEndpointKey endpointKey : getLinkedEndpointsSnapshot()) {
      storage.unlink(endpointKey);
    }
    linkedEndpoints.clear();
    setChanged();
  }

  public int getLinkedEndpointCount() {
    return linkedEndpoints.size();
  }

  public Container createContainerView(net.minecraft.world.entity.player.Player player) {
    return new CoreContainer(player);
  }

  /**
   * Takes only from stock slots, in index order; for 10 requested with 4 in slot 3 and 20 in slot
   * 7, it takes 4 then 6, leaves 14 in slot 7 and returns 10. It returns less than requested when
   * stock runs short.
   */
  public int extractMatching(ItemStack template, int amount) {
    if(amount <= 0 || template.isEmpty()) {
      return 0;
    }

    int remaining = amount;
    for(int index = 0; index < STOCK_SLOT_COUNT && remaining > 0; ++index) {
      ItemStack existing = items.get(index);
      if(!ItemStack.isSameItemSameComponents(existing, template)) {
        continue;
      }

      int taken = Math.min(existing.getCount(), remaining);
      existing.shrink(taken);
      if(existing.isEmpty()) {
        // Emptied slots are reset to the shared EMPTY stack.
        items.set(index, ItemStack.EMPTY);
      }
      remaining -= taken;
    }

    int extracted = amount - remaining;
    if(extracted > 0) {
      onInventoryChanged();
    }
    return extracted;
  }

  /**
   * The previous flag value is restored in finally, so nested calls and exceptions leave the flag
   * as it was before.
   */
  public void runAutomation(Runnable action) {
    boolean previous = suppressQueueRefresh;
    suppressQueueRefresh = true;
    try {
      action.run();
    } finally {
      suppressQueueRefresh = previous;
    }
  }

  /**
   * Does the same dirty mark and block update as onInventoryChanged, but never queues the core.
   */
  public void markAutomationChanged() {
    setChanged();
    Level nowLevel = getLevel();
    if(nowLevel != null) {
      nowLevel.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }
  }

  /**
   * Runs on the server only and drops each non-empty stack at the block position; the item list
   * itself is not cleared here.
   */
  public void dropContents() {
    Level nowLevel = getLevel();
    if(nowLevel == null || nowLevel.isClientSide) {
      return;
    }

    for(ItemStack stack : items) {
      if(!stack.isEmpty()) {
        Containers.dropItemStack(nowLevel, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), stack);
      }
    }
  }

  @Override
  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.loadAdditional(tag, registries);
    // Every slot is emptied first because loadAllItems only sets the slots listed in the tag.
    for(int index = 0; index < items.size(); ++index) {
      items.set(index, ItemStack.EMPTY);
    }
    ContainerHelper.loadAllItems(tag, items, registries);

    linkedEndpoints.clear();
    // A missing links list reads as empty, which leaves the set empty.
    ListTag links = tag.getList(TAG_LINKS, CompoundTag.TAG_COMPOUND);
    for(int index = 0; index < links.size(); ++index) {
      linkedEndpoints.add(RestockEndpointKey.load(links.getCompound(index)));
    }
  }

  @Override
  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.saveAdditional(tag, registries);
    ContainerHelper.saveAllItems(tag, items, registries);

    ListTag links = new ListTag();
    for(RestockEndpointKey endpointKey : linkedEndpoints) {
      links.add(endpointKey.save());
    }
    tag.put(TAG_LINKS, links);
  }

  @Override
  public Component getDisplayName() {
    // The title shows the link count in brackets, for example " [3]" after the translated name.
    return Component.translatable("screen.lanraria.restock_core").append(Component.literal(" [" + getLinkedEndpointCount() + "]"));
  }

  @Override
  public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
    // The menu gets a container view tied to the player who opened it.
    return new RestockCoreMenu(containerId, playerInventory, this, createContainerView(player));
  }

  private void onInventoryChanged() {
    setChanged();
    Level nowLevel = getLevel();
    if(nowLevel != null) {
      nowLevel.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
      // Queueing happens only on the server, and only when no automation action is running.
      if(!nowLevel.isClientSide && !suppressQueueRefresh) {
        RestockManager.queueCore(this);
      }
    }
  }

  private final class CoreContainer implements Container {
    private final net.minecraft.world.entity.player.Player player;

    private CoreContainer(net.minecraft.world.entity.player.Player player) {
      this.player = player;
    }

    @Override
    public int getContainerSize() {
      return STORAGE_SLOT_COUNT;
    }

    @Override
    public boolean isEmpty() {
      for(ItemStack stack : items) {
        if(!stack.isEmpty()) {
          return false;
        }
      }
      return true;
    }

    @Override
    public ItemStack getItem(int slot) {
      // Out-of-range slots read as EMPTY; valid slots return the live stored stack.
      return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
      if(slot < 0 || slot >= items.size() || amount <= 0) {
        return ItemStack.EMPTY;
      }

      ItemStack existing = items.get(slot);
      if(existing.isEmpty()) {
        return ItemStack.EMPTY;
      }

      // split removes up to the amount; with 10 in the slot and 64 requested, all 10 are removed
      // and the slot becomes EMPTY.
      ItemStack removed = existing.split(amount);
      if(existing.isEmpty()) {
        items.set(slot, ItemStack.EMPTY);
      }
      onInventoryChanged();
      return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
      if(slot < 0 || slot >= items.size()) {
        return ItemStack.EMPTY;
      }

      ItemStack existing = items.get(slot);
      items.set(slot, ItemStack.EMPTY);
      // Only notifies when a real stack was taken out.
      if(!existing.isEmpty()) {
        onInventoryChanged();
      }
      return existing;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
      if(slot < 0 || slot >= items.size()) {
        return;
      }
      // The slot is replaced as given, with no item or count checks.
      items.set(slot, stack);
      onInventoryChanged();
    }

    @Override
    public void setChanged() {
      onInventoryChanged();
    }

    @Override
    public boolean stillValid(net.minecraft.world.entity.player.Player player) {
      // Each view is tied to one player, so any other player is treated as invalid.
      if(player != this.player) {
        return false;
      }
      // Also requires that this block entity is still the one at its position, and a squared
      // distance of at most 64, which means within 8 blocks of the block centre.
      return level != null
          && level.getBlockEntity(worldPosition) == RestockCoreBlockEntity.this
          && player.distanceToSqr(worldPosition.getCenter()) <= 64.0D;
    }

    @Override
    public void clearContent() {
      for(int index = 0; index < items.size(); ++index) {
        items.set(index, ItemStack.EMPTY);
      }
      onInventoryChanged();
    }
  }

  private final class CoreItemHandler implements IItemHandler {
    private final int start;
    private final int endExclusive;

    private CoreItemHandler(int start, int endExclusive) {
      this.start = start;
      this.endExclusive = endExclusive;
    }

    @Override
    public int getSlots() {
      return endExclusive - start;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
      int actualSlot = start + slot;
      // Bounds are checked on the mapped index, so negative or too-large handler slots read as
      // EMPTY.
      return actualSlot >= start && actualSlot < endExclusive ? items.get(actualSlot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
      int actualSlot = start + slot;
      if(actualSlot < start || actualSlot >= endExclusive || stack.isEmpty()) {
        return stack;
      }

      ItemStack existing = items.get(actualSlot);
      // The usable limit is the smaller of 64 and the incoming item's max stack size.
      int slotLimit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
      if(!existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, stack)) {
        return stack;
      }

      // With 40 of the same item stored, a limit of 64 and 30 incoming, freeSpace is 24, so 24 go
      // in and a stack of 6 is returned.
      int freeSpace = existing.isEmpty() ? slotLimit : slotLimit - existing.getCount();
      if(freeSpace <= 0) {
        return stack;
      }

      int toInsert = Math.min(freeSpace, stack.getCount());
      if(!simulate) {
        if(existing.isEmpty()) {
          // A copy is stored so the caller's stack is never kept in the slot.
          items.set(actualSlot, stack.copyWithCount(toInsert));
        } else {
          existing.grow(toInsert);
        }
        onInventoryChanged();
      }

      return toInsert == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - toInsert);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
      int actualSlot = start + slot;
      if(actualSlot < start || actualSlot >= endExclusive || amount <= 0) {
        return ItemStack.EMPTY;
      }

      ItemStack existing = items.get(actualSlot);
      if(existing.isEmpty()) {
        return ItemStack.EMPTY;
      }

      int toExtract = Math.min(amount, existing.getCount());
      // The returned stack is copied before the stored one shrinks, so it stays independent of the
      // slot.
      ItemStack extracted = existing.copyWithCount(toExtract);
      if(!simulate) {
        existing.shrink(toExtract);
        if(existing.isEmpty()) {
          items.set(actualSlot, ItemStack.EMPTY);
        }
        onInventoryChanged();
      }
      return extracted;
    }

    @Override
    public int getSlotLimit(int slot) {
      return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
      // Every item counts as valid here; insertItem still refuses stacks that do not match the
      // item already in the slot.
      return true;
    }
  }
}
