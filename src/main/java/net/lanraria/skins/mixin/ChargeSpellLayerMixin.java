/*
 * Draws an extra held model for one spell id in a spellbook library's charge-spell render layer.
 * The pose is moved and rotated, and the arrow model is drawn before handleRender's own code. The
 * original method is not cancelled and runs afterwards with the already transformed pose stack.
 */
package net.lanraria.skins.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.redspace.ironsspellbooks.render.ChargeSpellLayer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.lanraria.client.renderer.MagnoliaPoisonArrowRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChargeSpellLayer.class, remap = false)
public abstract class ChargeSpellLayerMixin {

    private static final String MAGNOLIA_POISON_ARROW_ID = "lanraria:magnolia_poison_arrow";

    @Inject(method = "handleRender", at = @At("HEAD"))
    private static <T extends LivingEntity> void lanraria$renderMagnoliaPoisonArrow(
            PoseStack poseStack,
            MultiBufferSource multiBufferSource,
            int packedLight,
            T entity,
            String spellId,
            boolean offhand,
            CallbackInfo callbackInfo
    ) {
        if (!MAGNOLIA_POISON_ARROW_ID.equals(spellId)) {
            return;
        }

        // Moves +1/32 (0.03125) on X for the main hand or -1/32 for the off hand, and one unit on
        // Y. The model is then turned 180° around Y and 90° around X.
        poseStack.translate((offhand ? -1 : 1) / 32f, 1f, 0f);
        poseStack.mulPose(Axis.YP.rotationDegrees(180));
        poseStack.mulPose(Axis.XP.rotationDegrees(90));
        MagnoliaPoisonArrowRenderer.renderModel(poseStack, multiBufferSource, packedLight);
    }
}
