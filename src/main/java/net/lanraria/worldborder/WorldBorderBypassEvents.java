/*
 * Cancels damage from being outside the world border for server players holding the bypass tag.
 * All other damage types, untagged players and non-player entities are left unchanged.
 */
package net.lanraria.worldborder;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "lanraria")
public class WorldBorderBypassEvents {

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!WorldBorderBypassUtil.hasBypass(player)) {
            return;
        }

        // Only this damage type is cancelled, so a tagged player still takes every other kind of
        // damage.
        if (event.getSource().is(DamageTypes.OUTSIDE_BORDER)) {
            event.setCanceled(true);
        }
    }
}
