/*
 * Changes dismounting for carry pairs managed by CarryManager. In removeVehicle, the
 * mount-permission hook is wrapped so that a forced carry dismount goes through even if event
 * listeners refuse it. After getDismountLocationForPassenger, the location is replaced with
 * CarryPosition.findSafeDismount for managed pairs whose carrier is a living entity.
 */
package net.lanraria.skins.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;
import net.lanraria.carry.CarryManager;
import net.lanraria.carry.CarryPosition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class EntityCarryMixin {
    @Redirect(
            method = "removeVehicle",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/neoforged/neoforge/event/EventHooks;canMountEntity(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity;Z)Z"
            )
    )
    private boolean lanraria$allowRequiredCarryDismount(Entity rider, Entity carrier, boolean mounting) {
        boolean forced = CarryManager.isForcedDismount(rider, carrier);
        // The event hook is still called when the dismount is forced, so listeners are notified
        // either way; only its refusal is ignored.
        boolean allowed = EventHooks.canMountEntity(rider, carrier, mounting);
        return forced || allowed;
    }

    @Inject(
            method = "getDismountLocationForPassenger",
            at = @At("RETURN"),
            cancellable = true
    )
    private void lanraria$findSafeCarryDismount(LivingEntity passenger, CallbackInfoReturnable<Vec3> callbackInfo) {
        Entity carrier = (Entity) (Object) this;
        // Carriers that are not living entities keep the original location, even for managed
        // pairs.
        if (carrier instanceof LivingEntity livingCarrier
                && CarryManager.isManagedPair(passenger, carrier)) {
            callbackInfo.setReturnValue(CarryPosition.findSafeDismount(livingCarrier, passenger));
        }
    }
}
