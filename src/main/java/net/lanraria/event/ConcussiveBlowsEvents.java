/*
 * Runs on incoming damage to an entity for which ConcussiveBlowsService.willProc returns true.
 * When the hit is a player-attack melee with the cursed shield in the attacker's main hand, or
 * comes directly from a SpiritRamProjectile, it sets the invulnerability ticks after the hit to
 * zero.
 */
package net.lanraria.event;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.lanraria.entity.SpiritRamProjectile;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.spell.ConcussiveBlowsService;

@EventBusSubscriber(modid = "lanraria")
public final class ConcussiveBlowsEvents {

    private ConcussiveBlowsEvents() {
    }

    @SubscribeEvent
    public static void prepareProcDamage(LivingIncomingDamageEvent event) {
        if (!ConcussiveBlowsService.willProc(event.getEntity())) {
            return;
        }

        // Melee counts only for the player-attack damage type with the shield in the main hand, so
        // a shield held in the off hand does not qualify.
        boolean shieldMelee = event.getSource().is(DamageTypes.PLAYER_ATTACK)
                && event.getSource().getEntity() instanceof Player player
                && player.getMainHandItem().is(LanrariaModItems.CURSED_SHIELD.get());
        boolean spiritRam = event.getSource().getDirectEntity() instanceof SpiritRamProjectile;
        if (shieldMelee || spiritRam) {
            // Zero ticks means no post-hit cooldown, so a following hit can land at once.
            event.setInvulnerabilityTicks(0);
        }
    }
}
