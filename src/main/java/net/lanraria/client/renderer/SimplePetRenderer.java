package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * Generic mob renderer for simple pets. Texture, shadow radii and scale factors are fixed at
 * construction; each frame only the baby flag chooses between the paired shadow and scale values.
 */
public class SimplePetRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M> {
    private final ResourceLocation texture;
    private final float adultShadow;
    private final float babyShadow;
    private final float adultScale;
    private final float babyScale;

    public SimplePetRenderer(EntityRendererProvider.Context context, M model, ResourceLocation texture, float adultShadow, float babyShadow, float adultScale, float babyScale) {
        // The adult shadow is passed to super as the starting radius; scale overwrites it on every
        // frame anyway.
        super(context, model, adultShadow);
        this.texture = texture;
        this.adultShadow = adultShadow;
        this.babyShadow = babyShadow;
        this.adultScale = adultScale;
        this.babyScale = babyScale;
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return this.texture;
    }

    @Override
    protected void scale(T entity, PoseStack poseStack, float partialTickTime) {
        // shadowRadius belongs to the renderer, not the entity, so both branches reset it.
        // Otherwise an adult drawn after a baby would keep the baby's shadow. The uniform scale
        // applies the matching factor on all three axes.
        if (entity.isBaby()) {
            this.shadowRadius = this.babyShadow;
            poseStack.scale(this.babyScale, this.babyScale, this.babyScale);
        } else {
            this.shadowRadius = this.adultShadow;
            poseStack.scale(this.adultScale, this.adultScale, this.adultScale);
        }
    }
}
