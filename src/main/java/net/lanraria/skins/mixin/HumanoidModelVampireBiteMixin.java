/*
 * After the humanoid model computes its normal animation each frame, lays a vampire-bite pose on
 * top, chosen by client-side state keyed by the entity's UUID. The attacker pose takes priority:
 * an entity that is both attacker and target only gets the attacker pose. Head and body tilts add
 * to the vanilla angles, while arm and leg rotations overwrite them.
 */
package net.lanraria.skins.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.lanraria.client.VampireBiteClientState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public class HumanoidModelVampireBiteMixin<T extends LivingEntity> {
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void lanraria$applyVampireBitePose(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (entity == null) {
            return;
        }

        // The cast is needed because the mixin class is not a HumanoidModel at compile time; at
        // runtime this is the model instance itself.
        HumanoidModel<T> model = (HumanoidModel<T>) (Object) this;

        // Attacker pose: tense arms-forward striking posture.
        if (VampireBiteClientState.isAttackerAnimating(entity.getUUID())) {
            model.head.xRot += 0.55F;
            // The hat is copied after the head change so the outer head layer follows the new
            // tilt; without this it would stay at the vanilla angle.
            model.hat.copyFrom(model.head);
            model.body.xRot += 0.35F;

            model.rightArm.xRot = -1.2F;
            model.leftArm.xRot = -1.0F;
            model.rightArm.yRot = -0.25F;
            model.leftArm.yRot = 0.25F;

            model.rightLeg.z += 4.0F;
            model.leftLeg.z += 4.0F;
            return;
        }

        // Victim pose: arms pulled back, spine slightly curled, legs slightly bent.
        if (VampireBiteClientState.isTargetAnimating(entity.getUUID())) {
            model.head.xRot -= 0.35F;
            model.hat.copyFrom(model.head);
            model.body.xRot -= 0.15F;

            model.rightArm.xRot = 0.35F;
            model.leftArm.xRot = 0.35F;
            // A leg xRot of 0.28 radians is about 16 degrees, giving the slightly bent legs of the
            // victim pose.
            model.rightLeg.xRot = 0.28F;
            model.leftLeg.xRot = 0.28F;

            model.rightLeg.yRot = -0.05F;
            model.leftLeg.yRot = 0.05F;
        }
    }
}
