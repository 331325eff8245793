/*
 * While ClientCameraManager is active, this code places the client camera using the manager's yaw,
 * pitch and distance instead of the player's view. It takes over setup from the start. The eye
 * position is blended between ticks, and the camera is moved backwards along the look direction by
 * the requested distance. A block raycast then pulls the camera in front of any wall in the way.
 * The normal setup code is cancelled, so the fields it would set are written here; when the
 * manager is inactive, setup runs unchanged.
 */
package net.lanraria.skins.mixin;

import net.minecraft.client.Camera;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.lanraria.client.camera.ClientCameraManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {

    @Shadow
    private boolean detached;

    @Shadow
    private boolean initialized;

    @Shadow
    private BlockGetter level;

    @Shadow
    private Entity entity;

    @Shadow
    protected abstract void setPosition(double x, double y, double z);

    @Shadow
    protected abstract void setRotation(float yRot, float xRot);

    @Inject(method = "setup", at = @At("HEAD"), cancellable = true)
    private void lanraria$onSetup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick, CallbackInfo ci) {
        // Forçar câmera destacada e sobrescrever posição
        if (ClientCameraManager.isActive()) {
            // These writes replace the cancelled setup code. detached stays true so the camera
            // behaves as a third-person view.
            this.detached = true;
            this.initialized = true;
            this.level = level;
            this.entity = entity;

            float yRot = ClientCameraManager.getCameraYaw();
            float xRot = ClientCameraManager.getCameraPitch();
            double targetDistance = ClientCameraManager.getCameraDistance();

            // partialTick blends the previous tick position with the current one (0.5 gives the
            // midpoint), so the camera moves smoothly between ticks; eye height is added to Y.
            double lerpX = Mth.lerp(partialTick, entity.xo, entity.getX());
            double lerpY = Mth.lerp(partialTick, entity.yo, entity.getY()) + entity.getEyeHeight();
            double lerpZ = Mth.lerp(partialTick, entity.zo, entity.getZ());

            // Cálculo manual da posição final da câmera
            float radYaw = yRot * ((float)Math.PI / 180F);
            float radPitch = xRot * ((float)Math.PI / 180F);
            // This is the usual look vector: yaw 0 and pitch 0 give (0, 0, 1), and pitch 90 gives
            // (0, -1, 0), looking straight down.
            float cosPitch = Mth.cos(radPitch);
            float sinPitch = Mth.sin(radPitch);
            float cosYaw = Mth.cos(radYaw);
            float sinYaw = Mth.sin(radYaw);

            // Direção para frente (Look Vector)
            double dirX = (double)(-sinYaw * cosPitch);
            double dirY = (double)(-sinPitch);
            double dirZ = (double)(cosYaw * cosPitch);

            // Posição alvo ideal (trás da cabeça)
            double finalX = lerpX - dirX * targetDistance;
            // Subtracting the look vector puts the camera behind the eye. With yaw 0, pitch 0 and
            // distance 4 it sits at eye Z minus 4; with pitch 90 it sits 4 blocks above the eye.
            double finalY = lerpY - dirY * targetDistance;
            double finalZ = lerpZ - dirZ * targetDistance;

            // Raycast para colisão (Manual Collision Detection)
            if (level instanceof net.minecraft.world.level.Level) {
                net.minecraft.world.level.Level worldLevel = (net.minecraft.world.level.Level) level;
                
                // The ray runs from the eye to the target spot, tests visual block shapes, ignores
                // fluids and passes entity as context. If level is not a Level, no collision check
                // is done and the target spot is kept.
                Vec3 posStart = new Vec3(lerpX, lerpY, lerpZ);
                Vec3 posEnd = new Vec3(finalX, finalY, finalZ);
                
                HitResult hitresult = worldLevel.clip(new ClipContext(
                        posStart,
                        posEnd,
                        ClipContext.Block.VISUAL,
                        ClipContext.Fluid.NONE,
                        entity
                ));

                if (hitresult.getType() != HitResult.Type.MISS) {
                    // Colidiu com algo! Ajustar posição para evitar Clipping
                    Vec3 hitPos = hitresult.getLocation();
                    
                    // Direção e distância do ponto de colisão até o olho
                    // Recuamos um pouco (0.2 blocos) em direção ao olho para a parede não ficar DENTRO da lente
                    
                    double dx = lerpX - hitPos.x;
                    double dy = lerpY - hitPos.y;
                    double dz = lerpZ - hitPos.z;
                    double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
                    
                    // The camera moves 0.2 blocks from the hit point back toward the eye so the
                    // wall does not cut into the view; a hit 3 blocks straight behind ends up 2.8
                    // blocks away. A zero distance would divide by zero, so in that case the hit
                    // point itself is used.
                    if (dist > 0) {
                         dx /= dist; dy /= dist; dz /= dist;
                         double offset = 0.2;
                         finalX = hitPos.x + dx * offset;
                         finalY = hitPos.y + dy * offset;
                         finalZ = hitPos.z + dz * offset;
                    } else {
                        // Fallback: a colisão ocorreu no próprio olho
                        finalX = hitPos.x;
                        finalY = hitPos.y;
                        finalZ = hitPos.z;
                    }
                }
            }

            setRotation(yRot, xRot);
            setPosition(finalX, finalY, finalZ);

            ci.cancel(); // Cancela a lógica original
        }
    }
}
