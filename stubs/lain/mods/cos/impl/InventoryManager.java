// Stand-in for Cosmetic Armor Reworked's InventoryManager (not the real class): one cosmetic armour inventory per player UUID.
package lain.mods.cos.impl;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import lain.mods.cos.impl.inventory.InventoryCosArmor;

public class InventoryManager {
    private final Map<UUID, InventoryCosArmor> inventories = new ConcurrentHashMap<>();

    public InventoryCosArmor getCosArmorInventory(UUID uuid) {
        return inventories.computeIfAbsent(uuid, u -> new InventoryCosArmor());
    }
}
