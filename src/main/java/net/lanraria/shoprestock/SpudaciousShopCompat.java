/*
 * Bridges the restock system to an optional external shop mod through reflection, with no
 * compile-time dependency on it. ensureInitialized resolves the shop classes, the inventory
 * fields, the delegate's owner field and a client-sync method once. Most entry points run it first
 * and return null, false, zero or an empty stack when the mod is absent or the lookup failed.
 * Callers map a clicked position or an inventory delegate to a RestockEndpointKey, then read or
 * write the shop's live item list by fixed slot ranges: 0..53 stock, 54..75 profits, 76 payment,
 * 77 displayed item. markShopChanged marks the block entity dirty and pushes updates to clients.
 */
package net.lanraria.shoprestock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.lanraria.LanrariaMod;
import net.lanraria.blockentity.RestockCoreBlockEntity;

public final class SpudaciousShopCompat {
    private static final String MOD_ID = "spudaciousshops";
    private static final String ABSTRACT_SHOP_ENTITY = "net.lucab.shops.block.entity.AbstractShopEntity";
    private static final String SHELF_SHOP_ENTITY = "net.lucab.shops.block.entity.ShelfShopEntity";
    private static final String INVENTORY_DELEGATE = "net.lucab.shops.block.entity.AbstractShopEntity$InventoryDelegate";

    /**
     * Set on the first ensureInitialized call even when the lookup fails, so the lookup is
     * attempted only once.
     */
    private static boolean initialized;
    /**
     * True only when every reflective lookup in ensureInitialized succeeded.
     */
    private static boolean available;
    private static Class<?> abstractShopEntityClass;
    private static Class<?> shelfShopEntityClass;
    private static Field mainInventoryField;
    private static Field topInventoryField;
    private static Field delegateInventoryField;
    private static Field delegateOwnerField;
    /**
     * Public no-argument method; markShopChanged calls it only when it is non-null.
     */
    private static Method forceUpdateClientMethod;

    private SpudaciousShopCompat() {
    }

    public static boolean isAvailable() {
        ensureInitialized();
        return available;
    }

    public static boolean isShopBlockEntity(BlockEntity blockEntity) {
        ensureInitialized();
        return available && abstractShopEntityClass.isInstance(blockEntity);
    }

    public static RestockEndpointKey resolveEndpoint(Level level, BlockPos pos, Vec3 clickLocation) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!isShopBlockEntity(blockEntity)) {
            return null;
        }
        // On shelves, clicks on the upper half of the block address the top inventory
        boolean top = isShelf(blockEntity) && clickLocation.y - pos.getY() > 0.5D;
        // Example: a block at y=64 clicked at y=64.7 gives 0.7 > 0.5, so top is true; non-shelf
        // shops always get false. immutable() keeps the key from holding a mutable position.
        return new RestockEndpointKey(level.dimension(), pos.immutable(), top);
    }

    /**
     * Maps an inventory delegate back to its owning block entity and reports whether it wraps the
     * shelf's top list, compared by identity. Returns null if the mod is unavailable, the owner is
     * not a block entity with a level, or reflection fails.
     */
    public static RestockEndpointKey resolveEndpointFromDelegate(Object inventoryDelegate) {
        ensureInitialized();
        if (!available || inventoryDelegate == null) {
            return null;
        }
        try {
            Object owner = getShopEntityFromDelegate(inventoryDelegate);
            if (!(owner instanceof BlockEntity blockEntity) || blockEntity.getLevel() == null) {
                return null;
            }
            Object delegatedInventory = delegateInventoryField.get(inventoryDelegate);
            boolean top = false;
            if (isShelf(blockEntity)) {
                top = delegatedInventory == topInventoryField.get(blockEntity);
            }
            return new RestockEndpointKey(blockEntity.getLevel().dimension(), blockEntity.getBlockPos().immutable(), top);
        } catch (ReflectiveOperationException exception) {
            LanrariaMod.LOGGER.error("Falha ao resolver endpoint do SpudaciousShops via delegate", exception);
            return null;
        }
    }

    public static void markShopChangedFromDelegate(Object inventoryDelegate) {
        ensureInitialized();
        if (!available || inventoryDelegate == null) {
            return;
        }
        try {
            markShopChanged(getShopEntityFromDelegate(inventoryDelegate));
        } catch (ReflectiveOperationException exception) {
            LanrariaMod.LOGGER.error("Falha ao marcar shop do SpudaciousShops como alterada via delegate", exception);
        }
    }

    /**
     * Moves every profit slot into destination with stacked insertion and writes back whatever did
     * not fit. Example: a slot of 64 where destination accepts 40 keeps 24; a slot that fits
     * entirely becomes the empty remainder. Returns true only if some slot changed.
     */
    public static boolean collectProfits(Object shopEntity, boolean top, IItemHandler destination) {
        List<ItemStack> inventory = getInventory(shopEntity, top);
        if (inventory == null) {
            return false;
        }
        boolean changed = false;
        // Slots 54..75 hold the shop's collected payments
        for (int slot = 54; slot <= 75; slot++) {
            ItemStack profitStack = inventory.get(slot);
            if (profitStack.isEmpty()) {
                continue;
            }
            // A copy is inserted, so the shop's stack stays untouched until the remainder is
            // written back.
            ItemStack remaining = ItemHandlerHelper.insertItemStacked(destination, profitStack.copy(), false);
            // Equal counts mean nothing was accepted, so the slot is left as is.
            if (remaining.getCount() != profitStack.getCount()) {
                inventory.set(slot, remaining);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Fills stock slots with the displayed item drawn from the core, topping up matching stacks
     * and starting new ones in empty slots; slots holding other items are skipped. Returns false
     * when the display slot is empty or nothing moved.
     */
    public static boolean restockFromCore(Object shopEntity, boolean top, RestockCoreBlockEntity core) {
        List<ItemStack> inventory = getInventory(shopEntity, top);
        if (inventory == null) {
            return false;
        }
        // Slot 77 holds the item being sold; slots 0..53 are the stock
        ItemStack vendingTemplate = inventory.get(77);
        if (vendingTemplate.isEmpty()) {
            return false;
        }
        boolean changed = false;
        for (int slot = 0; slot <= 53; slot++) {
            ItemStack stockStack = inventory.get(slot);
            if (!stockStack.isEmpty() && !ItemStack.isSameItemSameComponents(stockStack, vendingTemplate)) {
                continue;
            }
            int currentCount = stockStack.getCount();
            // Example: max stack 64 with 20 present gives space 44, the most requested from the
            // core; an empty slot asks for the full 64.
            int space = vendingTemplate.getMaxStackSize() - currentCount;
            if (space <= 0) {
                continue;
            }
            // The return value is taken as the number actually removed from the core, which may be
            // less than space.
            int moved = core.extractMatching(vendingTemplate, space);
            if (moved <= 0) {
                continue;
            }
            if (stockStack.isEmpty()) {
                // New stacks copy the template so they carry its components, with the extracted
                // count.
                inventory.set(slot, vendingTemplate.copyWithCount(moved));
            } else {
                // Grows the stack inside the shop's live list in place, so no set call is needed.
                stockStack.grow(moved);
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Both getters return copies so callers cannot alter the shop's own slots, and EMPTY when the
     * inventory is unavailable.
     */
    public static ItemStack getDisplayItem(Object shopEntity, boolean top) {
        List<ItemStack> inventory = getInventory(shopEntity, top);
        return inventory == null ? ItemStack.EMPTY : inventory.get(77).copy();
    }

    public static ItemStack getPaymentItem(Object shopEntity, boolean top) {
        List<ItemStack> inventory = getInventory(shopEntity, top);
        return inventory == null ? ItemStack.EMPTY : inventory.get(76).copy();
    }

    /**
     * Sums only stock slots whose item and components match the display slot, so other items in
     * 0..53 are not counted.
     */
    public static int countStock(Object shopEntity, boolean top) {
        List<ItemStack> inventory = getInventory(shopEntity, top);
        if (inventory == null) {
            return 0;
        }
        ItemStack display = inventory.get(77);
        if (display.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (int slot = 0; slot <= 53; slot++) {
            ItemStack stack = inventory.get(slot);
            if (ItemStack.isSameItemSameComponents(stack, display)) {
                total += stack.getCount();
            }
        }
        return total;
    }

    /**
     * Sums all profit slots regardless of item, so mixed payments add together.
     */
    public static int countProfit(Object shopEntity, boolean top) {
        List<ItemStack> inventory = getInventory(shopEntity, top);
        if (inventory == null) {
            return 0;
        }
        int total = 0;
        for (int slot = 54; slot <= 75; slot++) {
            total += inventory.get(slot).getCount();
        }
        return total;
    }

    /**
     * Does not run ensureInitialized and accepts any block entity; does nothing on the client or
     * when the block entity has no level.
     */
    public static void markShopChanged(Object shopEntity) {
        if (!(shopEntity instanceof BlockEntity blockEntity)) {
            return;
        }
        Level level = blockEntity.getLevel();
        if (level == null || level.isClientSide()) {
            return;
        }
        blockEntity.setChanged();
        // Flag 3 both notifies neighbours and sends the block update to clients.
        level.sendBlockUpdated(blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity.getBlockState(), 3);
        // The shop's own sync hook runs only once resolved; a failure is logged at debug level and
        // ignored.
        if (forceUpdateClientMethod != null) {
            try {
                forceUpdateClientMethod.invoke(shopEntity);
            } catch (ReflectiveOperationException exception) {
                LanrariaMod.LOGGER.debug("Falha ao chamar forceUpdateClient no SpudaciousShops", exception);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ItemStack> getInventory(Object shopEntity, boolean top) {
        ensureInitialized();
        if (!available || !(shopEntity instanceof BlockEntity blockEntity)) {
            return null;
        }
        try {
            Object rawInventory;
            if (top && isShelf(blockEntity)) {
                rawInventory = topInventoryField.get(blockEntity);
            } else {
                rawInventory = mainInventoryField.get(blockEntity);
            }
            // A null or non-list field value yields null, which callers treat as no inventory.
            if (!(rawInventory instanceof List<?> list)) {
                return null;
            }
            return (List<ItemStack>) list;
        } catch (ReflectiveOperationException exception) {
            LanrariaMod.LOGGER.error("Falha ao acessar inventário do SpudaciousShops", exception);
            return null;
        }
    }

    private static boolean isShelf(BlockEntity blockEntity) {
        return available && shelfShopEntityClass.isInstance(blockEntity);
    }

    private static Object getShopEntityFromDelegate(Object inventoryDelegate)
            throws ReflectiveOperationException {
        return delegateOwnerField.get(inventoryDelegate);
    }

    /**
     * The flag is set before the mod check, so neither an absent mod nor a failed lookup is
     * retried.
     */
    private static void ensureInitialized() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (!ModList.get().isLoaded(MOD_ID)) {
            return;
        }
        try {
            abstractShopEntityClass = Class.forName(ABSTRACT_SHOP_ENTITY);
            shelfShopEntityClass = Class.forName(SHELF_SHOP_ENTITY);
            Class<?> inventoryDelegateClass = Class.forName(INVENTORY_DELEGATE);

            // setAccessible lets non-public fields be read from outside the shop's package.
            mainInventoryField = abstractShopEntityClass.getDeclaredField("shopInventory");
            mainInventoryField.setAccessible(true);

            topInventoryField = shelfShopEntityClass.getDeclaredField("shopInventoryTop");
            topInventoryField.setAccessible(true);

            delegateInventoryField = inventoryDelegateClass.getDeclaredField("inventory");
            delegateInventoryField.setAccessible(true);

            // The inner class keeps its outer shop entity in a synthetic field; find it by type
            for (Field field : inventoryDelegateClass.getDeclaredFields()) {
                if (abstractShopEntityClass.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    delegateOwnerField = field;
                    break;
                }
            }
            // Without the owner field no delegate can be resolved, so this aborts initialization
            // and leaves available false.
            if (delegateOwnerField == null) {
                throw new IllegalStateException("Campo synthetic do owner não encontrado em InventoryDelegate");
            }

            // getMethod finds only public methods, including inherited ones.
            forceUpdateClientMethod = abstractShopEntityClass.getMethod("forceUpdateClient");
            available = true;
        } catch (ReflectiveOperationException | RuntimeException exception) {
            LanrariaMod.LOGGER.error("Falha ao inicializar compatibilidade com SpudaciousShops", exception);
            available = false;
        }
    }
}
