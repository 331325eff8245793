/*
 * On server login, scans the player's main inventory, armor and offhand for custom sign items. It
 * repairs any whose block entity data has a remote texture compound but no string "id", by adding
 * the id "lanraria:mod_sign" so the data names its block entity type. Items in other containers,
 * such as the ender chest, are not checked.
 */
package net.lanraria.event;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.lanraria.init.LanrariaModItems;

@EventBusSubscriber(modid = "lanraria")
public final class RemoteSignItemRepairEvents {

    private RemoteSignItemRepairEvents() {
    }

    @SubscribeEvent
    public static void repairOnLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only the server-side player's inventory is repaired.
        if (event.getEntity().level().isClientSide) {
            return;
        }

        for (ItemStack stack : event.getEntity().getInventory().items) {
            repair(stack);
        }
        for (ItemStack stack : event.getEntity().getInventory().armor) {
            repair(stack);
        }
        for (ItemStack stack : event.getEntity().getInventory().offhand) {
            repair(stack);
        }
    }

    /**
     * Leaves the stack untouched unless it is the custom sign item carrying non-empty block entity
     * data.
     */
    private static void repair(ItemStack stack) {
        if (!stack.is(LanrariaModItems.CUSTOM_SIGN.get())) {
            return;
        }

        CustomData data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        if (data == null || data.isEmpty()) {
            return;
        }

        // Edits a copy of the tag, then stores a new CustomData, because the component on the
        // stack is replaced rather than changed in place.
        CompoundTag tag = data.copyTag();
        // Stacks without the texture compound, or that already have a string id, are skipped, so
        // logging in again does not change a repaired stack.
        if (!tag.contains("lanraria:remote_texture", Tag.TAG_COMPOUND) || tag.contains("id", Tag.TAG_STRING)) {
            return;
        }

        tag.putString("id", "lanraria:mod_sign");
        stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
    }
}
