/*
 * Draws a block entity's chosen image as one square quad that fills a block face, turned to match
 * the block's FACING. The name from CustomPaintingBlockEntity picks the texture: white uses the
 * vanilla painting item texture, and any other name is looked up in ClientPaintingCache.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.block.CustomPaintingBlock;
import net.lanraria.blockentity.CustomPaintingBlockEntity;
import net.lanraria.client.ClientPaintingCache;

import org.joml.Matrix4f;

/**
 * Desenha a imagem da pintura customizada (ImageName) na face do bloco voltada para FACING.
 */
public class CustomPaintingBlockEntityRenderer implements BlockEntityRenderer<CustomPaintingBlockEntity> {
    private static final ResourceLocation BLANK = ResourceLocation.withDefaultNamespace("textures/item/painting.png");
    // Pintura de 1 pixel de espessura encostada na parede de trás do bloco
    private static final float DEPTH = 1.0F / 16.0F;

    public CustomPaintingBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(CustomPaintingBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        String imageName = blockEntity.getImageName();
        ResourceLocation texture = "white".equals(imageName) ? BLANK : ClientPaintingCache.getInstance().getTexture(imageName);
        // When the cache has no texture for the name, nothing is drawn this frame.
        if (texture == null) {
            return;
        }

        Direction facing = blockEntity.getBlockState().hasProperty(CustomPaintingBlock.FACING)
                ? blockEntity.getBlockState().getValue(CustomPaintingBlock.FACING) : Direction.NORTH;

        poseStack.pushPose();
        // Centre, turn, then push back: for NORTH, toYRot is 180, so local −z becomes world +z and
        // the picture sits 1/16 + 0.001 in from the south face, facing north; the extra 0.001
        // keeps it off the plane that lies exactly one pixel in.
        poseStack.translate(0.5F, 0.5F, 0.5F);
        poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
        poseStack.translate(0.0F, 0.0F, -0.5F + DEPTH + 0.001F);

        // entityCutout drops fully transparent texels instead of blending them, and it culls back
        // faces, so the quad shows only from its front.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityCutout(texture));
        Matrix4f matrix = poseStack.last().pose();
        // The corners run top-left, bottom-left, bottom-right, top-right, so the whole texture is
        // mapped with v growing downward and the quad faces local +z.
        vertex(consumer, matrix, -0.5F, 0.5F, 0.0F, 0.0F, packedLight);
        vertex(consumer, matrix, -0.5F, -0.5F, 0.0F, 1.0F, packedLight);
        vertex(consumer, matrix, 0.5F, -0.5F, 1.0F, 1.0F, packedLight);
        vertex(consumer, matrix, 0.5F, 0.5F, 1.0F, 0.0F, packedLight);
        poseStack.popPose();
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float u, float v, int light) {
        consumer.addVertex(matrix, x, y, 0.0F)
                .setColor(255, 255, 255, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(0.0F, 0.0F, 1.0F);
    }
}
