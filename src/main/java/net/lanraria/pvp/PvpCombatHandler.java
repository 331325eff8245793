/*
 * Starts or extends a PvP lock on both players whenever one server player is about to damage
 * another. It runs at lowest priority, so other handlers have had their chance to cancel the hit,
 * and a cancelled hit marks nobody. Self-damage and hits from non-players are skipped.
 */
package net.lanraria.pvp;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.lanraria.config.EffectsConfig;

@EventBusSubscriber(modid = "lanraria")
public class PvpCombatHandler {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.isCanceled()) {
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer target)) {
            return;
        }

        if (!(event.getSource().getEntity() instanceof ServerPlayer attacker)) {
            return;
        }

        if (attacker.getUUID().equals(target.getUUID())) {
            return;
        }

        // The configured seconds become ticks at 20 per second, e.g. game time 1000 with a 10
        // second setting gives 1000 + 200 = 1200; both players get this deadline, and markInPvp
        // keeps any later one they already have.
        long lockedUntilTick = target.serverLevel().getGameTime() + EffectsConfig.OCCULTISM_DRIKWING_PVP_LOCK_SECONDS.get() * 20L;
        PvpCombatUtil.markInPvp(attacker, lockedUntilTick);
        PvpCombatUtil.markInPvp(target, lockedUntilTick);
    }
}
