/*
 * Applies the carry riding offset to any passenger and carrier that CarryManager reports as a
 * managed pair, starting from vanilla's riding position. Unlike the client-state variant, no
 * player-type check is made here; CarryManager alone decides.
 */
package net.lanraria.skins.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.lanraria.carry.CarryManager;
import net.lanraria.carry.CarryPosition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityCarryMixin {
    @Inject(method = "getPassengerRidingPosition", at = @At("RETURN"), cancellable = true)
    private void lanraria$adjustServerCarryPosition(Entity passenger, CallbackInfoReturnable<Vec3> callbackInfo) {
        LivingEntity carrier = (LivingEntity) (Object) this;
        if (!CarryManager.isManagedPair(passenger, carrier)) {
            return;
        }

        // getReturnValue holds the vanilla position because this injection runs at RETURN.
        callbackInfo.setReturnValue(CarryPosition.adjustRidingPosition(callbackInfo.getReturnValue(), passenger, carrier));
    }
}
