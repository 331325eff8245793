/*
 * Poses player models involved in a carry right after the renderer runs the model's setupAnim and
 * before the model is drawn, so these angles replace the normal animation for that frame. Riders
 * get a seated pose, or a shoulder-seated pose when the rider counts as small. Carriers lean
 * slightly forward unless they are carrying a small rider. After either pose, the outer skin
 * layers are copied from the parts they cover, so sleeves, trousers, jacket and hat follow.
 */
package net.lanraria.skins.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.lanraria.carry.CarryPosition;
import net.lanraria.client.CarryClientState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererCarryMixin<T extends LivingEntity, M extends EntityModel<T>> {
    /**
     * Vertical length of the torso in model units, used to place the hips at the bottom of the
     * body part.
     */
    private static final float TORSO_HEIGHT = 12.0F;

    @Shadow protected M model;

    @Inject(
        method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;setupAnim(Lnet/minecraft/world/entity/Entity;FFFFF)V", shift = At.Shift.AFTER)
    )
    private void lanraria$applyCarryPose(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo callbackInfo) {
        // Only player models are posed; other entities and non-player models render untouched.
        if (!(entity instanceof AbstractClientPlayer player) || !((Object) this.model instanceof PlayerModel<?> playerModel)) {
            return;
        }

        // The rider branch is checked first, so a player marked as a rider is never also posed as
        // a carrier in the same frame.
        if (CarryClientState.isManagedRider(player)) {
            if (CarryPosition.isSmallRider(player)) {
                applyShoulderRiderPose(playerModel);
            } else {
                applyRiderPose(playerModel);
            }
            syncOuterSkin(playerModel);
        } else if (CarryClientState.isManagedCarrier(player)) {
            if (!isCarryingSmallRider(player)) {
                applyCarrierPose(playerModel);
            }
            syncOuterSkin(playerModel);
        }
    }

    private static void applyRiderPose(PlayerModel<?> model) {
        model.body.xRot = 0.28F;
        model.body.yRot = 0.0F;
        model.body.zRot = 0.0F;

        model.rightArm.xRot = -1.25F;
        model.rightArm.yRot = -0.18F;
        model.rightArm.zRot = 0.08F;
        model.leftArm.xRot = -1.25F;
        model.leftArm.yRot = 0.18F;
        model.leftArm.zRot = -0.08F;

        // The hips follow the bottom of the tilted torso. For example, with body.y and body.z at 0
        // and xRot 0.28, hipY is cos(0.28)*12, about 11.53, and hipZ is sin(0.28)*12, about 3.32.
        float hipY = model.body.y + Mth.cos(model.body.xRot) * TORSO_HEIGHT;
        float hipZ = model.body.z + Mth.sin(model.body.xRot) * TORSO_HEIGHT;
        model.rightLeg.y = hipY;
        model.rightLeg.z = hipZ;
        model.leftLeg.y = hipY;
        model.leftLeg.z = hipZ;

        // An xRot of -1.18 radians, about 68 degrees, raises both legs forward, and the opposite
        // yRot and zRot values spread them apart.
        model.rightLeg.xRot = -1.18F;
        model.rightLeg.yRot = 0.24F;
        model.rightLeg.zRot = 0.08F;
        model.leftLeg.xRot = -1.18F;
        model.leftLeg.yRot = -0.24F;
        model.leftLeg.zRot = -0.08F;
    }

    /**
     * Adds to the animated lean rather than replacing it.
     */
    private static void applyCarrierPose(PlayerModel<?> model) {
        model.body.xRot += 0.08F;
    }

    private static void applyShoulderRiderPose(PlayerModel<?> model) {
        model.body.xRot = 0.0F;
        model.body.yRot = 0.0F;
        model.body.zRot = 0.0F;

        model.rightArm.xRot = -0.25F;
        model.rightArm.yRot = -0.12F;
        model.rightArm.zRot = 0.08F;
        model.leftArm.xRot = -0.25F;
        model.leftArm.yRot = 0.12F;
        model.leftArm.zRot = -0.08F;

        // The torso is upright here, so the hips sit exactly TORSO_HEIGHT below the body pivot,
        // with no z offset.
        float hipY = model.body.y + TORSO_HEIGHT;
        model.rightLeg.y = hipY;
        model.rightLeg.z = model.body.z;
        model.leftLeg.y = hipY;
        model.leftLeg.z = model.body.z;

        model.rightLeg.xRot = -1.35F;
        model.rightLeg.yRot = 0.22F;
        model.rightLeg.zRot = 0.05F;
        model.leftLeg.xRot = -1.35F;
        model.leftLeg.yRot = -0.22F;
        model.leftLeg.zRot = -0.05F;
    }

    /**
     * True if any client-player passenger forms a managed pair with this carrier and is small;
     * used to skip the carrier lean for shoulder carries.
     */
    private static boolean isCarryingSmallRider(AbstractClientPlayer carrier) {
        return carrier.getPassengers().stream()
            .filter(AbstractClientPlayer.class::isInstance)
            .map(AbstractClientPlayer.class::cast)
            .anyMatch(rider -> CarryClientState.isManagedPair(rider, carrier) && CarryPosition.isSmallRider(rider));
    }

    /**
     * Must run after the pose changes; otherwise the overlay parts keep the vanilla angles and
     * separate from the limbs beneath them.
     */
    private static void syncOuterSkin(PlayerModel<?> model) {
        model.leftPants.copyFrom(model.leftLeg);
        model.rightPants.copyFrom(model.rightLeg);
        model.leftSleeve.copyFrom(model.leftArm);
        model.rightSleeve.copyFrom(model.rightArm);
        model.jacket.copyFrom(model.body);
        model.hat.copyFrom(model.head);
    }
}
