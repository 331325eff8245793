/*
 * Render layer that draws the Max dog's mouth item at the mouth of the parent model. It does so
 * only when the stack is non-empty and the current parent model implements MaxMouthModel.
 * Otherwise it returns without touching the pose stack.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.lanraria.client.model.MaxMouthModel;
import net.lanraria.entity.MaxDogEntity;

public class MaxMouthItemLayer<M extends EntityModel<MaxDogEntity>> extends RenderLayer<MaxDogEntity, M> {
    private final ItemRenderer itemRenderer;

    public MaxMouthItemLayer(RenderLayerParent<MaxDogEntity, M> renderer, ItemRenderer itemRenderer) {
        super(renderer);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, MaxDogEntity max, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack stack = max.getMouthItem();
        // The pattern match also binds mouthModel. For a model that is not a MaxMouthModel the
        // layer draws nothing, so the item shows only when the active model supports it.
        if (stack.isEmpty() || !(this.getParentModel() instanceof MaxMouthModel mouthModel)) {
            return;
        }

        poseStack.pushPose();
        // Moves into the model's mouth space first; the fixed offset and rotations that follow are
        // relative to that point.
        mouthModel.translateToMouth(poseStack);
        poseStack.translate(0.1D, 0.05D, -0.05D);
        // Tridents get a shallower -35° roll and a 0.45 scale, while other items use -50° and 0.5.
        // Both lay the item flat with a 90° X turn.
        if (stack.getItem() instanceof TridentItem) {
            poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
            poseStack.mulPose(Axis.ZP.rotationDegrees(-35.0F));
            poseStack.scale(0.45F, 0.45F, 0.45F);
        } else {
            poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
            poseStack.mulPose(Axis.ZP.rotationDegrees(-50.0F));
            poseStack.scale(0.5F, 0.5F, 0.5F);
        }
        // GROUND display context renders the item as it would look as a dropped item. The entity
        // id is passed as the seed argument.
        this.itemRenderer.renderStatic(stack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.NO_OVERLAY, poseStack, bufferSource, max.level(), max.getId());
        poseStack.popPose();
    }
}
