/*
 * Renders the Max dog with one of two baked models and textures, chosen by whether the entity is
 * the cursed variant. The choice is made fresh on every frame and every entity. A mouth-item layer
 * draws whatever item the dog holds, and scale shrinks babies and their shadow.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.client.model.CursedMaxDogModel;
import net.lanraria.client.model.MaxDogModel;
import net.lanraria.entity.MaxDogEntity;

public class MaxDogRenderer extends MobRenderer<MaxDogEntity, EntityModel<MaxDogEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/max/max.png");
    private static final ResourceLocation CURSED_TEXTURE = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/max/cursed_max.png");
    private final MaxDogModel<MaxDogEntity> normalModel;
    private final CursedMaxDogModel<MaxDogEntity> cursedModel;

    public MaxDogRenderer(EntityRendererProvider.Context context) {
        // The normal model is passed to super, so this.model starts as a MaxDogModel and the cast
        // on the next line holds.
        super(context, new MaxDogModel<>(context.bakeLayer(MaxDogModel.LAYER_LOCATION)), 0.35f);
        this.normalModel = (MaxDogModel<MaxDogEntity>) this.model;
        this.cursedModel = new CursedMaxDogModel<>(context.bakeLayer(CursedMaxDogModel.LAYER_LOCATION));
        // The layer reads the parent's current model when it draws, so it sees whichever model
        // render has just selected.
        this.addLayer(new MaxMouthItemLayer<>(this, context.getItemRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(MaxDogEntity entity) {
        return entity.isCursedVariant() ? CURSED_TEXTURE : TEXTURE;
    }

    @Override
    public void render(MaxDogEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // One renderer instance draws every Max entity, so the model must be reassigned before
        // each super.render. Without this, a normal dog would keep the cursed model left over from
        // the previous entity.
        this.model = entity.isCursedVariant() ? this.cursedModel : this.normalModel;
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(MaxDogEntity entity, PoseStack poseStack, float partialTickTime) {
        // shadowRadius is a field shared across entities, so both branches set it. A baby gets
        // 0.55 scale and a 0.18 shadow; an adult restores 0.35, or it would inherit a baby's
        // smaller shadow.
        if (entity.isBaby()) {
            this.shadowRadius = 0.18f;
            poseStack.scale(0.55f, 0.55f, 0.55f);
        } else {
            this.shadowRadius = 0.35f;
            poseStack.scale(1.0f, 1.0f, 1.0f);
        }
    }
}
