/*
 * Renders SpiritBarrierVisualEntity as a flat, double-sided, tinted panel of 4 by 2.7 blocks,
 * centred on the entity and turned by its yaw, at full brightness and with no shadow. Opacity
 * pulses on a sine of the entity's age in ticks.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.entity.SpiritBarrierVisualEntity;

import org.joml.Matrix4f;

/**
 * Barreira espiritual: um painel translúcido (4 x 2.7 blocos) virado para onde o dono olha, pulsando com o tempo.
 * As almas em volta são partículas da própria entidade.
 */
public class SpiritBarrierRenderer extends EntityRenderer<SpiritBarrierVisualEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/spirit_barrier.png");
    private static final float HALF_WIDTH = 2.0F;
    /**
     * Because the panel is centred on the entity's position, it reaches 1.35 blocks below that
     * position as well as above it.
     */
    private static final float HALF_HEIGHT = 1.35F;

    public SpiritBarrierRenderer(EntityRendererProvider.Context context) {
        super(context);
        // A zero radius turns off the ground shadow for this panel.
        this.shadowRadius = 0.0F;
    }

    @Override
    public void render(SpiritBarrierVisualEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        float time = entity.tickCount + partialTick;
        // Alpha swings between 70 and 150 around 110; at 0.15 per tick a full cycle takes 2π /
        // 0.15 ≈ 42 ticks, and partialTick smooths it between ticks.
        int alpha = (int) (110 + 40 * Math.sin(time * 0.15F));

        poseStack.pushPose();
        // Rotating by −entityYaw turns the panel's plane to match the entity's heading.
        poseStack.mulPose(Axis.YP.rotationDegrees(-entityYaw));
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityTranslucent(TEXTURE));
        Matrix4f pose = poseStack.last().pose();
        // Full-bright light ignores packedLight, so the panel glows the same in darkness.
        int light = LightTexture.FULL_BRIGHT;
        // frente e verso
        vertex(consumer, pose, -HALF_WIDTH, -HALF_HEIGHT, 0.0F, 1.0F, alpha, light, 1.0F);
        vertex(consumer, pose, HALF_WIDTH, -HALF_HEIGHT, 1.0F, 1.0F, alpha, light, 1.0F);
        vertex(consumer, pose, HALF_WIDTH, HALF_HEIGHT, 1.0F, 0.0F, alpha, light, 1.0F);
        vertex(consumer, pose, -HALF_WIDTH, HALF_HEIGHT, 0.0F, 0.0F, alpha, light, 1.0F);
        // The back face repeats the corners in reverse order with a −z normal, so each side has
        // its own outward-facing normal.
        vertex(consumer, pose, -HALF_WIDTH, HALF_HEIGHT, 0.0F, 0.0F, alpha, light, -1.0F);
        vertex(consumer, pose, HALF_WIDTH, HALF_HEIGHT, 1.0F, 0.0F, alpha, light, -1.0F);
        vertex(consumer, pose, HALF_WIDTH, -HALF_HEIGHT, 1.0F, 1.0F, alpha, light, -1.0F);
        vertex(consumer, pose, -HALF_WIDTH, -HALF_HEIGHT, 0.0F, 1.0F, alpha, light, -1.0F);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, float x, float y, float u, float v, int alpha, int light, float normalZ) {
        // Every vertex gets the same pale blue tint, 160/220/255, with the pulsing alpha.
        consumer.addVertex(pose, x, y, 0.0F)
                .setColor(160, 220, 255, alpha)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(0.0F, 0.0F, normalZ);
    }

    @Override
    public ResourceLocation getTextureLocation(SpiritBarrierVisualEntity entity) {
        return TEXTURE;
    }
}
