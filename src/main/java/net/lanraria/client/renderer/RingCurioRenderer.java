/*
 * Curios renderer that draws a ring item on an arm of a humanoid model. Even slot indices use the
 * right arm and odd ones the left. Nothing is drawn when the slot is hidden, the entity is null or
 * the model is not humanoid. The stack is placed with arm-relative offsets that mirror between
 * sides. It is drawn with a dedicated curio model when one is registered, and otherwise with the
 * item's normal model.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class RingCurioRenderer implements ICurioRenderer {
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource buffer, int packedLight, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        LivingEntity livingEntity = slotContext.entity();
        if (!slotContext.visible() || livingEntity == null) return;
        M entityModel = renderLayerParent.getModel();
        if (entityModel instanceof HumanoidModel<?> humanoidModel) {
            // Slot 0 gives right, 1 gives left, 2 gives right again, so paired ring slots
            // alternate arms.
            HumanoidArm side = slotContext.index() % 2 == 0 ? HumanoidArm.RIGHT : HumanoidArm.LEFT;
            ModelPart arm = side == HumanoidArm.RIGHT ? humanoidModel.rightArm : humanoidModel.leftArm;

            poseStack.pushPose();
            // The sneak adjustment is applied before the arm transform so the ring follows the
            // crouched body.
            ICurioRenderer.translateIfSneaking(poseStack, livingEntity);
            // Everything after this point is in the arm's local space, so the ring follows the
            // arm's swing and pose.
            arm.translateAndRotate(poseStack);

            // The sideways offset and roll flip sign between arms, so the placement on one arm
            // mirrors the other.
            float sideOffset = side == HumanoidArm.RIGHT ? -0.12f : 0.12f;
            float roll = side == HumanoidArm.RIGHT ? -90.0f : 90.0f;

            // Move down the arm to the ring position and lay the item around it.
            poseStack.translate(sideOffset, 0.60f, -0.06f);
            poseStack.mulPose(Axis.ZP.rotationDegrees(roll));
            poseStack.mulPose(Axis.YP.rotationDegrees(90.0f));
            poseStack.mulPose(Axis.XP.rotationDegrees(180.0f));
            // The rotations turn the item to lie around the arm, and the 0.23 scale shrinks it to
            // ring size.
            poseStack.scale(0.23f, 0.23f, 0.23f);

            BakedModel curioModel = getCurioModel(stack, livingEntity);
            // The resolved model is passed in explicitly, so the curio model, when present,
            // replaces the item's usual model in FIXED context.
            Minecraft.getInstance().getItemRenderer().render(stack, ItemDisplayContext.FIXED, false, poseStack, buffer, packedLight, OverlayTexture.NO_OVERLAY, curioModel);
            poseStack.popPose();
        }
    }

    /**
     * Looks up a standalone model at lanraria:item/curios/<item path>, using only the item's
     * registry path and ignoring its namespace. When the model manager returns its missing model,
     * it falls back to the model the item renderer would pick for the stack.
     */
    private static BakedModel getCurioModel(ItemStack stack, LivingEntity livingEntity) {
        Minecraft minecraft = Minecraft.getInstance();
        String itemPath = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        ModelResourceLocation curioModelLocation = ModelResourceLocation.standalone(
                ResourceLocation.fromNamespaceAndPath("lanraria", "item/curios/" + itemPath)
        );
        BakedModel curioModel = minecraft.getModelManager().getModel(curioModelLocation);
        if (curioModel != minecraft.getModelManager().getMissingModel()) {
            return curioModel;
        }
        return minecraft.getItemRenderer().getModel(stack, livingEntity.level(), null, livingEntity.getId());
    }
}
