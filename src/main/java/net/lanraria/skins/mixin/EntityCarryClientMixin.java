/*
 * Client-side handling of where a carried player dismounts. After getDismountLocationForPassenger
 * computes its result, that result is replaced with CarryPosition.findSafeDismount when carrier
 * and rider are client players registered as a pair in CarryClientState. Every other passenger
 * keeps the original location.
 */
package net.lanraria.skins.mixin;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.lanraria.carry.CarryPosition;
import net.lanraria.client.CarryClientState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class EntityCarryClientMixin {
    @Inject(
            method = "getDismountLocationForPassenger",
            at = @At("RETURN"),
            cancellable = true
    )
    private void lanraria$findSafeClientCarryDismount(LivingEntity passenger, CallbackInfoReturnable<Vec3> callbackInfo) {
        // The cast lets the mixin test the entity instance it is merged into.
        Entity carrier = (Entity) (Object) this;
        if (carrier instanceof AbstractClientPlayer clientCarrier
                && passenger instanceof AbstractClientPlayer clientRider
                && CarryClientState.isRegisteredPair(clientRider, clientCarrier)) {
            callbackInfo.setReturnValue(CarryPosition.findSafeDismount(clientCarrier, clientRider));
        }
    }
}
