/*
 * When a custom sign or custom wall sign is broken and its block entity holds sign texture data,
 * it copies the stored texture and any preserved custom name onto each sign item among the drops.
 * Drops that are not sign items are left alone.
 */
package net.lanraria.event;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SignItem;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.item.RemoteTextureSignItem;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;

@EventBusSubscriber(modid = "lanraria")
public final class RemoteSignDropEvents {

    private RemoteSignDropEvents() {
    }

    @SubscribeEvent
    public static void preserveRemoteTexture(BlockDropsEvent event) {
        // The block entity must implement SignTextureHolder; other blocks return here before the
        // block state is checked.
        if (!(event.getBlockEntity() instanceof SignTextureHolder holder)) {
            return;
        }

        if (!event.getState().is(LanrariaModBlocks.CUSTOM_SIGN.get())
                && !event.getState().is(LanrariaModBlocks.CUSTOM_WALL_SIGN.get())) {
            return;
        }

        // The texture is read once for all drops. When none is stored, only the preserved name, if
        // any, is copied.
        SignTextureDescriptor descriptor = holder.lanraria$getSignTexture().orElse(null);

        event.getDrops().forEach(drop -> {
            ItemStack stack = drop.getItem();
            if (!(stack.getItem() instanceof SignItem)) {
                return;
            }

            if (descriptor != null) {
                // Writes the texture together with the fixed block entity id string shown.
                RemoteTextureSignItem.setTexture(stack, descriptor, "lanraria:mod_sign");
            }

            holder.lanraria$getPreservedName()
                    .ifPresent(name -> stack.set(DataComponents.CUSTOM_NAME, name.copy()));
        });
    }
}
