/*
 * Curios renderer that draws the equipped stack as a small fixed-context item fastened to the
 * wearer's body model, so it moves with the torso and shifts when the wearer sneaks.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Livro (Necronomicon, Bíblia de Anael) preso na cintura, do lado direito, quando está no slot de curio.
 */
public class NecronomiconCurioRenderer implements ICurioRenderer {

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource buffer, int packedLight, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity entity = slotContext.entity();
        // Hidden slots, a missing entity or a non-humanoid model draw nothing, because the
        // placement relies on HumanoidModel's body part.
        if (!slotContext.visible() || entity == null) return;
        if (!(renderLayerParent.getModel() instanceof HumanoidModel<?> humanoidModel)) return;

        poseStack.pushPose();
        ICurioRenderer.translateIfSneaking(poseStack, entity);
        // From here on, offsets are in the body part's space, so the item follows the torso's
        // movement.
        humanoidModel.body.translateAndRotate(poseStack);
        // Shift sideways and down from the body pivot, then turn the item edge-on and flip it to
        // counter model space's inverted axes, at 40% size.
        poseStack.translate(-0.3F, 0.65F, 0.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
        poseStack.mulPose(Axis.XP.rotationDegrees(180.0F));
        poseStack.scale(0.4F, 0.4F, 0.4F);
        // The entity id serves as the seed for the static item render.
        Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED, packedLight, OverlayTexture.NO_OVERLAY, poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
    }
}
