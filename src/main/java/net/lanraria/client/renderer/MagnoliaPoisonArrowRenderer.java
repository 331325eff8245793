/*
 * Renders the projectile as two crossed textured planes along its length, turned each frame to
 * point along its current velocity. render derives pitch and yaw from getDeltaMovement and passes
 * the rotated pose to renderModel. renderModel draws the planes in whatever pose the caller has
 * set up and leaves the stack as it found it.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Flecha venenosa da Magnólia: dois planos cruzados ao longo do movimento, como a Poison Arrow do Iron's.
 * renderModel também é usado pelo ChargeSpellLayerMixin para mostrar a flecha na mão enquanto o feitiço carrega.
 */
public class MagnoliaPoisonArrowRenderer extends EntityRenderer<Projectile> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/magnolia_poison_arrow.png");

    public MagnoliaPoisonArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(Projectile entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.pushPose();
        Vec3 motion = entity.getDeltaMovement();
        // Pitch is 90° minus the angle from straight up: level flight gives about 0, and flying
        // straight up gives about 90.
        float xRot = -((float) (Mth.atan2(motion.horizontalDistance(), motion.y) * (180.0F / Math.PI)) - 90.0F);
        // Yaw comes from the horizontal heading: moving towards +x gives atan2 0 and yRot −90, and
        // moving towards +z gives about −180.
        float yRot = -((float) (Mth.atan2(motion.z, motion.x) * (180.0F / Math.PI)) + 90.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(yRot));
        poseStack.mulPose(Axis.XP.rotationDegrees(xRot));
        renderModel(poseStack, bufferSource, light);
        poseStack.popPose();
        // The base renderer runs after popPose, with the unrotated pose.
        super.render(entity, yaw, partialTicks, poseStack, bufferSource, light);
    }

    public static void renderModel(PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        // NoCull shows each plane from both sides, so one quad per plane is enough.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
        float halfWidth = 0.125F;
        float halfLength = 0.5F;
        // The second pass turns the plane 90° about Z so it crosses the first; each plane is 0.25
        // wide and one block long on Z.
        for (int i = 0; i < 2; i++) {
            poseStack.pushPose();
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F * i));
            Matrix4f pose = poseStack.last().pose();
            // U follows the length from z −0.5 to 0.5, and V follows the width.
            vertex(consumer, pose, -halfWidth, 0.0F, -halfLength, 0.0F, 1.0F, light);
            vertex(consumer, pose, halfWidth, 0.0F, -halfLength, 0.0F, 0.0F, light);
            vertex(consumer, pose, halfWidth, 0.0F, halfLength, 1.0F, 0.0F, light);
            vertex(consumer, pose, -halfWidth, 0.0F, halfLength, 1.0F, 1.0F, light);
            poseStack.popPose();
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, float x, float y, float z, float u, float v, int light) {
        // The normal points along the plane's local +y, so lighting treats the plane as facing up
        // within its own frame.
        consumer.addVertex(pose, x, y, z)
                .setColor(255, 255, 255, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(0.0F, 1.0F, 0.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(Projectile entity) {
        return TEXTURE;
    }
}
