/*
 * On the server, blocks every mob effect on a creeper when its source is an area effect cloud,
 * such as a lingering potion cloud. Effects from other sources still apply.
 */
package net.lanraria.event;

import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.monster.Creeper;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME)
public final class CreeperAreaEffectCloudHandler {

    private CreeperAreaEffectCloudHandler() {
    }

    /**
     * At lowest priority this listener runs after the others, so its DO_NOT_APPLY result is the
     * one left in place.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        if (event.getEntity().level().isClientSide()) {
            return;
        }

        if (!(event.getEntity() instanceof Creeper)) {
            return;
        }

        if (event.getEffectSource() instanceof AreaEffectCloud) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }
}
