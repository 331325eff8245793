// Stand-in for Occultism's FamiliarEventHandler (not the real class): a Drikwing's owner takes no fall damage.
package com.klikli_dev.occultism.handlers;

import com.klikli_dev.occultism.common.entity.familiar.OtherworldBirdEntity;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class FamiliarEventHandler {
    private FamiliarEventHandler() {
    }

    public static void safeFall(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (!event.getSource().is(DamageTypes.FALL)) return;
        boolean hasBird = !entity.level().getEntities(entity, entity.getBoundingBox().inflate(32),
                e -> e instanceof OtherworldBirdEntity bird && bird.getOwner() == entity).isEmpty();
        if (hasBird) event.setCanceled(true);
    }
}
