/*
 * Redirects the local player's mouse turning into the custom camera while that camera is active.
 * The player's own rotation stays unchanged, because the vanilla turn is cancelled after the
 * camera's yaw and pitch are updated.
 */
package net.lanraria.skins.mixin;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.lanraria.client.camera.ClientCameraManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public class EntityMixin {

    @Inject(method = "turn", at = @At("HEAD"), cancellable = true)
    private void lanraria$onTurn(double yRot, double xRot, CallbackInfo ci) {
        if ((Object) this instanceof LocalPlayer && ClientCameraManager.isActive()) {
            // The raw deltas are scaled by 0.15 before being added. For example, a yRot of 10 adds
            // 1.5 to the camera yaw. No clamping of pitch happens here.
            float newYaw = ClientCameraManager.getCameraYaw() + (float) yRot * 0.15F;
            float newPitch = ClientCameraManager.getCameraPitch() + (float) xRot * 0.15F;
            ClientCameraManager.setCameraYaw(newYaw);
            ClientCameraManager.setCameraPitch(newPitch);
            ci.cancel();
        }
    }
}
