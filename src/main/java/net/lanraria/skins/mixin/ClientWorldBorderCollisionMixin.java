/*
 * While the bypass state is active, makes isInsideCloseToBorder report false for the local client
 * player only. Other entities, server-side calls and an inactive bypass all use the original
 * check.
 */
package net.lanraria.skins.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.lanraria.worldborder.WorldBorderBypassClientState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldBorder.class)
public class ClientWorldBorderCollisionMixin {
    @Inject(method = "isInsideCloseToBorder", at = @At("HEAD"), cancellable = true)
    private void lanraria$ignoreLocalPlayerCollision(Entity entity, AABB box, CallbackInfoReturnable<Boolean> cir) {
        // Null is checked before level() is called, and only the client's own player instance
        // matches.
        if (entity != null
                && entity.level().isClientSide()
                && entity == Minecraft.getInstance().player
                && WorldBorderBypassClientState.isActive()) {
            cir.setReturnValue(false);
        }
    }
}
