/*
 * While a player has the Devil Trigger effect, scales their block breaking speed by a factor that
 * depends on the effect amplifier.
 */
package net.lanraria.event;

import io.redspace.ironsspellbooks.api.util.Utils;

import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.lanraria.init.LanrariaModMobEffects;

@EventBusSubscriber(modid = "lanraria")
public final class DevilTriggerEvents {

    private DevilTriggerEvents() {
    }

    @SubscribeEvent
    public static void increaseBreakSpeed(PlayerEvent.BreakSpeed event) {
        MobEffectInstance effect = event.getEntity().getEffect(LanrariaModMobEffects.DEVIL_TRIGGER);
        if (effect != null) {
            // Utils.intPow is given base 1.2 with amplifier + 1, so amplifier 0 passes 1 and
            // amplifier 2 passes 3. Multiplying getNewSpeed keeps any change that earlier
            // listeners made.
            event.setNewSpeed(event.getNewSpeed() * Utils.intPow(1.2F, 1 + effect.getAmplifier()));
        }
    }
}
