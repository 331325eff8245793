// Stand-in for Minecraft's AnvilMenu (not the real class): renames (and repairs with the same item) at a level cost.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class AnvilMenu extends ItemCombinerMenu {
    public static final int MAX_NAME_LENGTH = 50;
    private final DataSlot cost = DataSlot.standalone();
    private int repairItemCountCost;
    @Nullable private String itemName;

    public AnvilMenu(int containerId, Inventory playerInventory) { this(containerId, playerInventory, ContainerLevelAccess.NULL); }
    public AnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(MenuType.ANVIL, containerId, playerInventory, access);
        addDataSlot(cost);
    }

    @Override protected boolean isValidBlock(BlockState state) { return true; }
    @Override protected boolean mayPickup(Player player, boolean hasStack) {
        return (player.hasInfiniteMaterials() || player.experienceLevel >= cost.get()) && cost.get() > 0;
    }
    /**
     * Unlike the game, taking the result never damages or breaks the anvil.
     */
    @Override protected void onTake(Player player, ItemStack stack) {
        if (!player.hasInfiniteMaterials()) player.giveExperienceLevels(-cost.get());
        inputSlots.setItem(0, ItemStack.EMPTY);
        if (repairItemCountCost > 0) {
            ItemStack addition = inputSlots.getItem(1);
            if (!addition.isEmpty() && addition.getCount() > repairItemCountCost) { addition.shrink(repairItemCountCost); inputSlots.setItem(1, addition); }
            else inputSlots.setItem(1, ItemStack.EMPTY);
        } else inputSlots.setItem(1, ItemStack.EMPTY);
        repairItemCountCost = 0;
        cost.set(0);
    }

    /**
     * This stub only renames and repairs with a second copy of the item. The game also merges
     * enchantments, repairs with material items, adds the prior-work penalty and refuses results
     * costing 40 levels or more outside creative.
     */
    @Override public void createResult() {
        ItemStack input = inputSlots.getItem(0);
        repairItemCountCost = 0;
        int levelCost = 0;
        if (input.isEmpty()) { resultSlots.setItem(0, ItemStack.EMPTY); cost.set(0); return; }
        ItemStack result = input.copy();
        ItemStack addition = inputSlots.getItem(1);
        if (!addition.isEmpty()) {
            if (!result.isDamageableItem() || !ItemStack.isSameItem(result, addition)) { resultSlots.setItem(0, ItemStack.EMPTY); cost.set(0); return; }
            int max = result.getMaxDamage();
            int remaining = Math.max(max - input.getDamageValue(), 0) + Math.max(max - addition.getDamageValue(), 0) + max * 12 / 100;
            int damage = Math.max(max - remaining, 0);
            if (damage < result.getDamageValue()) { result.setDamageValue(damage); levelCost += 2; }
            repairItemCountCost = 1;
        }
        if (itemName == null || itemName.isBlank()) {
            if (input.has(DataComponents.CUSTOM_NAME)) { levelCost++; result.remove(DataComponents.CUSTOM_NAME); }
        } else if (!itemName.equals(input.getHoverName().getString())) {
            levelCost++;
            result.set(DataComponents.CUSTOM_NAME, Component.literal(itemName));
        }
        if (levelCost == 0) result = ItemStack.EMPTY;
        cost.set(levelCost);
        resultSlots.setItem(0, result);
        broadcastChanges();
    }

    public boolean setItemName(String name) {
        // Overlong names are cut to 50 characters here, whereas the game rejects them.
        String valid = name == null ? null : name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name;
        if (valid == null || valid.equals(itemName)) return false;
        itemName = valid;
        if (getSlot(2).hasItem()) {
            ItemStack result = getSlot(2).getItem();
            if (valid.isBlank()) result.remove(DataComponents.CUSTOM_NAME); else result.set(DataComponents.CUSTOM_NAME, Component.literal(valid));
        }
        createResult();
        return true;
    }
}
