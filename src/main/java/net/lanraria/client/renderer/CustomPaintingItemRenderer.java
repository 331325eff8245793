/*
 * Renders the custom painting item as a flat square textured with the image named in the stack's
 * block-entity data. The name is read from the ImageName key. A missing component, a missing key,
 * an empty name or "white" all select the vanilla painting item texture; any other name is
 * resolved through the client painting cache. If the cache yields no texture, nothing is drawn for
 * that frame.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.lanraria.client.ClientPaintingCache;

import org.joml.Matrix4f;

/**
 * 自定义画 item 的 BER：根据 BlockEntityData 中的 ImageName 渲染对应贴图的平面。
 */
public class CustomPaintingItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Depends on the client singleton being initialised before construction.
     */
    public CustomPaintingItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        String imageName = "white";
        if (customData != null) {
            // copyTag returns a tag the renderer can read from freely; reading only ImageName
            // keeps every other stored key irrelevant here.
            CompoundTag tag = customData.copyTag();
            if (tag.contains("ImageName")) {
                imageName = tag.getString("ImageName");
            }
        }
        ResourceLocation texture;
        if (imageName.equals("white") || imageName.isEmpty()) {
            texture = ResourceLocation.withDefaultNamespace("textures/item/painting.png");
        } else {
            texture = ClientPaintingCache.getInstance().getTexture(imageName);
        }
        // Returning before pushPose leaves the pose stack untouched, so no popPose is needed on
        // this path.
        if (texture == null) return;

        poseStack.pushPose();
        poseStack.translate(0.5, 0.5, 0.5);

        // entityCutout discards transparent texels but culls by winding, which is why a second
        // quad is written below.
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutout(texture));
        Matrix4f matrix = poseStack.last().pose();

        float s = 0.5f;
        // Both quads share z = 0, so the painting has no thickness; they differ only in winding,
        // and each one shows from its own side.
        float z = 0.0f;

        // Front (+z)
        vertex(vertexConsumer, matrix, -s,  s, z, 0, 0, packedLight);
        vertex(vertexConsumer, matrix, -s, -s, z, 0, 1, packedLight);
        vertex(vertexConsumer, matrix,  s, -s, z, 1, 1, packedLight);
        vertex(vertexConsumer, matrix,  s,  s, z, 1, 0, packedLight);
        // Back (same texture, both sides visible)
        vertex(vertexConsumer, matrix,  s,  s, z, 1, 0, packedLight);
        vertex(vertexConsumer, matrix,  s, -s, z, 1, 1, packedLight);
        vertex(vertexConsumer, matrix, -s, -s, z, 0, 1, packedLight);
        vertex(vertexConsumer, matrix, -s,  s, z, 0, 0, packedLight);

        poseStack.popPose();
    }

    private void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z, float u, float v, int light) {
        consumer.addVertex(matrix, x, y, z)
            .setColor(255, 255, 255, 255)
            .setUv(u, v)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(light)
            .setNormal(0.0f, 0.0f, 1.0f);
    }
}
