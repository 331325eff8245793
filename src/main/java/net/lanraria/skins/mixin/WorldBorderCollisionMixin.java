/*
 * Entities with a world-border bypass are reported as not close to the border, with false returned
 * before vanilla computes it. Border handling that depends on this test then treats them as away
 * from it, while all other entities keep the vanilla result.
 */
package net.lanraria.skins.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.lanraria.worldborder.WorldBorderBypassUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldBorder.class)
public class WorldBorderCollisionMixin {
    @Inject(method = "isInsideCloseToBorder", at = @At("HEAD"), cancellable = true)
    private void lanraria$ignoreWorldBorderCollision(Entity entity, AABB box, CallbackInfoReturnable<Boolean> cir) {
        if (WorldBorderBypassUtil.hasBypass(entity)) {
            cir.setReturnValue(false);
        }
    }
}
