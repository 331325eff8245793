/*
 * Accumulates eggs on the server, one every 20 ticks up to 64, and pushes them each tick into an
 * item handler exposed by the block above through its down face. The static tick method advances
 * the timer and count, then calls push while any eggs are held. Count and timer are saved to and
 * loaded from block data. The inner Inventory shows the count as one extract-only egg slot, so
 * other code can also pull eggs out.
 */
package net.lanraria.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.lanraria.init.LanrariaModBlockEntities;

public class EggGenTile extends BlockEntity {
  /**
   * Inventory reads and writes count directly, so no egg stacks are stored apart from that number.
   */
  private final Inventory inventory = new Inventory();

  // 当前积累的鸡蛋数量
  private int count;

  // 多少 tick 后增加一个鸡蛋
  private int timer;

  public EggGenTile(BlockPos pos, BlockState state) {
    super(LanrariaModBlockEntities.EGG_GEN_TILE.get(), pos, state);
    this.count = 0;
    // A fresh block produces its first egg after 20 ticks.
    this.timer = 20;
  }

  public IItemHandler getItemHandler() {
    return inventory;
  }

  @Override
  public void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
    super.loadAdditional(nbt, provider);
    this.count = nbt.getInt("count");
    // getInt yields 0 for a missing key, so a timer of 0 is decremented to -1 on the next tick and
    // an egg is added at once.
    this.timer = nbt.getInt("timer");
  }

  @Override
  public void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
    super.saveAdditional(nbt, provider);
    nbt.putInt("count", this.count);
    nbt.putInt("timer", this.timer);
  }

  /**
   * 往上方的容器推鸡蛋
   */
  private void push() {
    if(level == null) {
      return;
    }

    // Looks up the item handler of the block above, as seen from its bottom face; push does
    // nothing if there is none.
    IItemHandler owner = level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.above(),
        Direction.DOWN);

    if(owner != null) {
      ItemStack stack = new ItemStack(Items.EGG, this.count);
      // insertItemStacked returns what did not fit: with count 10 and room for 6, the remainder of
      // 4 becomes the new count.
      stack = ItemHandlerHelper.insertItemStacked(owner, stack, false);

      if(stack.isEmpty()) {
        this.count = 0;
        setChanged();
      } else if(stack.getCount() != this.count) {
        this.count = stack.getCount();
        setChanged();
      }
    }
  }

  public static void tick(Level level, BlockPos pos, BlockState state, EggGenTile me) {
    if(level.isClientSide) {
      // 客户端
      return;
    }

    me.timer--;
    if(me.timer <= 0) {
      me.count++;
      me.timer = 20;
      // Caps the stored eggs at 64 so production stops when nothing takes them.
      if(me.count > 64) {
        me.count = 64;
      }
      me.setChanged();
    }

    if(me.count > 0) {
      me.push();
    }
  }

  private class Inventory implements IItemHandler {
    private final ItemStack stack = new ItemStack(Items.EGG, 0);

    @Override
    public int getSlots() {
      return 1;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
      // One shared stack is reused and resynced to the live count before each return.
      this.stack.setCount(EggGenTile.this.count);
      return this.stack;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
      // Returning the input unchanged rejects every insert.
      return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
      if(EggGenTile.this.count == 0 || amount == 0) {
        return ItemStack.EMPTY;
      }
      // Clamps to the held count, the request and the egg's max stack size; with 30 held and 10
      // requested, 10 are returned and 20 remain.
      amount = Math.min(Math.min(EggGenTile.this.count, amount), new ItemStack(Items.EGG).getMaxStackSize());
      if(!simulate) {
        EggGenTile.this.count -= amount;
        EggGenTile.this.setChanged();
      }
      return new ItemStack(Items.EGG, amount);
    }

    @Override
    public int getSlotLimit(int slot) {
      return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
      return false;
    }
  }
}
