/*
 * At lowest priority, handles positive incoming damage on an entity whose spirit barrier is
 * active, but only when SpiritBarrierService.isFrontal says the source is frontal. Each such hit
 * calls consumeFirstBlock once. A true result cancels the damage; otherwise the hit is cut to 60%
 * and leaves no invulnerability ticks. A projectile that delivered the hit is discarded in both
 * cases, and impact feedback then plays.
 */
package net.lanraria.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.lanraria.spell.SpiritBarrierService;

@EventBusSubscriber(modid = "lanraria")
public final class SpiritBarrierEvents {

    private SpiritBarrierEvents() {
    }

    /**
     * Lowest priority means the amount seen here already includes changes from other listeners.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void protectFromFrontalDamage(LivingIncomingDamageEvent event) {
        // Zero or negative damage returns before any barrier state is consumed.
        if (event.getAmount() <= 0.0F || !SpiritBarrierService.isActive(event.getEntity())) {
            return;
        }

        if (!SpiritBarrierService.isFrontal(event.getEntity(), event.getSource())) {
            return;
        }

        boolean fullBlock = SpiritBarrierService.consumeFirstBlock(event.getEntity());
        if (event.getSource().getDirectEntity() instanceof Projectile projectile) {
            // The projectile is removed even when the hit is only reduced.
            projectile.discard();
        }

        if (fullBlock) {
            event.setCanceled(true);
        } else {
            // For example, 10 incoming damage becomes 6.
            event.setAmount(event.getAmount() * 0.6F);
            // With no invulnerability ticks, the next frontal hit is also checked against the
            // barrier right away.
            event.setInvulnerabilityTicks(0);
        }

        SpiritBarrierService.impactFeedback(event.getEntity(), fullBlock);
    }
}
