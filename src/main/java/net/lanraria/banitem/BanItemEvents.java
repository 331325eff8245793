/*
 * Hooks player actions on the server and asks BanItemService whether the item involved is banned
 * for that action, passing a callback that blocks the action. Right-clicks on blocks, on entities
 * and with an item check INTERACT; block and bucket items used on a block check PLACE first.
 * Breaking a block checks BREAK through the main hand, and pickups go through handlePickup.
 * Client-side events are ignored, as are interaction events that are already cancelled.
 */
package net.lanraria.banitem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "lanraria")
public class BanItemEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide()) return;
        if (event.isCanceled()) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        // Block and bucket items are tested for PLACE first. If that call returns true, the
        // INTERACT test is skipped, so one click is not judged twice.
        if (isPlacementCandidate(stack)) {
            if (BanItemService.handleHand(player, stack, event.getHand(), BanItemFlag.PLACE, () -> {
                // Cancelling with a FAIL result stops further handling of the click.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
            })) {
                return;
            }
        }

        // Reached for all other items, and whenever the PLACE check returned false.
        BanItemService.handleHand(player, stack, event.getHand(), BanItemFlag.INTERACT, () -> {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        });
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().isClientSide()) return;
        if (event.isCanceled()) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BanItemService.handleHand(player, event.getItemStack(), event.getHand(), BanItemFlag.INTERACT, () -> {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        });
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().isClientSide()) return;
        if (event.isCanceled()) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BanItemService.handleHand(player, event.getItemStack(), event.getHand(), BanItemFlag.INTERACT, () -> {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        });
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer().level().isClientSide()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        // No stack is passed; handleMainHand is given only the player, so the broken block itself
        // is not part of the check.
        BanItemService.handleMainHand(player, BanItemFlag.BREAK, () -> event.setCanceled(true));
    }

    @SubscribeEvent
    public static void onPickupItem(ItemEntityPickupEvent.Pre event) {
        if (event.getPlayer().level().isClientSide()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        ItemEntity itemEntity = event.getItemEntity();
        // The early return means handlePickup is never called with a null item entity.
        if (itemEntity == null) return;

        // Denial sets canPickup to FALSE, which refuses the pickup rather than cancelling the
        // event.
        BanItemService.handlePickup(player, itemEntity, () -> event.setCanPickup(TriState.FALSE));
    }

    private static boolean isPlacementCandidate(ItemStack stack) {
        // Buckets count as placement because emptying one places a fluid.
        return stack.getItem() instanceof BlockItem || stack.getItem() instanceof BucketItem;
    }
}
