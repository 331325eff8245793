/*
 * Stops vampires from gaining food or saturation from items that cannot satiate them. When a
 * tracked item starts being used, the player's food level and saturation are saved in a static map
 * keyed by UUID. Stopping the use discards the entry. Finishing it removes the entry and, if
 * satiation is not allowed, lowers any gain back to the saved values. It then sends a health
 * packet so the client's hunger display matches the server.
 */
package net.lanraria.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.lanraria.item.SangueItem;
import net.lanraria.vampire.VampireFeedingRules;

@EventBusSubscriber(modid = "lanraria")
public final class VampireFeedingHandler {
    /**
     * Entries exist only between the start of a use and its stop or finish; a second start for the
     * same player overwrites the first.
     */
    private static final Map<UUID, FoodSnapshot> FOOD_SNAPSHOTS = new HashMap<>();

    private VampireFeedingHandler() {
    }

    @SubscribeEvent
    public static void onUseStart(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.level().isClientSide()) {
            return;
        }
        // Only vampires using food items or vampire consumables are tracked, so other uses leave
        // no entry.
        if (!VampireFeedingRules.isVampire(player) || !shouldTrack(event.getItem(), player)) {
            return;
        }

        FOOD_SNAPSHOTS.put(player.getUUID(), FoodSnapshot.capture(player));
    }

    @SubscribeEvent
    public static void onUseStop(LivingEntityUseItemEvent.Stop event) {
        if (event.getEntity() instanceof ServerPlayer player && !player.level().isClientSide()) {
            // An interrupted use drops its snapshot, so it cannot be applied to a later, unrelated
            // finish.
            FOOD_SNAPSHOTS.remove(player.getUUID());
        }
    }

    @SubscribeEvent
    public static void onUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.level().isClientSide()) {
            return;
        }

        // The entry is removed before the checks below, so it is dropped even when one of them
        // returns early.
        FoodSnapshot snapshot = FOOD_SNAPSHOTS.remove(player.getUUID());
        if (snapshot == null || !VampireFeedingRules.isVampire(player)) {
            return;
        }

        ItemStack usedStack = event.getItem();
        if (!shouldTrack(usedStack, player)) {
            return;
        }

        FoodData foodData = player.getFoodData();
        boolean canSatiate = VampireFeedingRules.canSatiateVampire(usedStack, player.serverLevel());
        // For blood items the HUD is resent whether or not the gain was undone.
        if (SangueItem.isBloodItem(usedStack)) {
            if (!canSatiate) {
                snapshot.clampPositiveGain(foodData);
            }
            syncFoodHud(player, foodData);
            return;
        }

        // For other items, a packet is sent only when values were actually lowered.
        if (!canSatiate) {
            snapshot.clampPositiveGain(foodData);
            syncFoodHud(player, foodData);
        }
    }

    private static boolean shouldTrack(ItemStack stack, ServerPlayer player) {
        FoodProperties foodProperties = stack.getFoodProperties(player);
        // Items without food properties are still tracked if they count as vampire consumables.
        return foodProperties != null || VampireFeedingRules.isVampireConsumable(stack);
    }

    private static void syncFoodHud(ServerPlayer player, FoodData foodData) {
        player.connection.send(new ClientboundSetHealthPacket(
                player.getHealth(),
                foodData.getFoodLevel(),
                foodData.getSaturationLevel()
        ));
    }

    private record FoodSnapshot(int foodLevel, float saturationLevel) {
        private static FoodSnapshot capture(ServerPlayer player) {
            FoodData foodData = player.getFoodData();
            return new FoodSnapshot(foodData.getFoodLevel(), foodData.getSaturationLevel());
        }

        // Undoes any food or saturation gained since the snapshot, keeping losses
        private void clampPositiveGain(FoodData foodData) {
            // For example, a saved level of 10 that rose to 16 is set back to 10, while a drop to
            // 8 stays at 8.
            foodData.setFoodLevel(Math.min(foodLevel, foodData.getFoodLevel()));
            foodData.setSaturation(Math.min(saturationLevel, foodData.getSaturationLevel()));
        }
    }
}
