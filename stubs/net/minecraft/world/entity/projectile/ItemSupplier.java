// Stand-in for Minecraft's ItemSupplier (not the real class): an entity that shows an item (thrown items).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack getItem();
}
