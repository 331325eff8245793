/*
 * Draws a custom item as a thin textured slab whose texture and edge outline come from the remote
 * image cache, keyed by the stack's texture URL. renderByItem looks up the item data first; stacks
 * without data, or whose texture is not available, fall back to a bundled texture. It then emits a
 * front quad, a back quad and one side quad per outline edge into a single no-cull cutout buffer.
 * The static helpers only write vertices: quad and vertex handle flat faces with a Z normal, while
 * side and sideVertex handle the walls with the edge's own XY normal.
 */
package net.lanraria.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.lanraria.client.remote.ClientRemoteImageCache;
import net.lanraria.customitem.CustomItemData;
import net.lanraria.item.CustomItem;

import org.joml.Matrix4f;

/**
 * 自定义物品的 BER：渲染正面 + 背面两个 quad，并沿贴图轮廓补上侧边。
 */
public class CustomItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Used whenever the cache returns no texture, including stacks with no custom data.
     */
    private static final ResourceLocation FALLBACK = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/item/custom_item.png");

    /**
     * Takes the block entity dispatcher and entity models from the client singleton, so it can
     * only be built once the client instance exists.
     */
    public CustomItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        CustomItemData data = CustomItem.getData(stack);
        ResourceLocation texture = data == null ? null : ClientRemoteImageCache.getInstance().getTexture(data.textureUrl());
        List<ClientRemoteImageCache.OutlineEdge> outline = data == null ? List.of() : ClientRemoteImageCache.getInstance().getOutline(data.textureUrl());
        if (texture == null) {
            texture = FALLBACK;
        }
        poseStack.pushPose();
        // Moves the origin to the centre of the unit item space, so the quads spanning -0.5..0.5
        // fill it exactly.
        poseStack.translate(0.5D, 0.5D, 0.5D);

        // The no-cull type keeps the faces and the side walls visible from either direction,
        // whatever their winding.
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(texture));
        Matrix4f matrix = poseStack.last().pose();
        float half = 0.5F;
        // 0.5/16 = 0.03125, so the faces sit at z = ±0.03125 and the slab is 1/16 thick in total.
        float thickness = 0.5F / 16.0F;

        quad(consumer, matrix, -half, -half, thickness, half, half, packedLight, false); // front (+z)
        quad(consumer, matrix, -half, -half, -thickness, half, half, packedLight, true);  // back (-z, reversed winding)
        for (ClientRemoteImageCache.OutlineEdge edge : outline) {
            side(consumer, matrix, edge, thickness, packedLight);
        }

        poseStack.popPose();
    }

    /**
     * Vertex order is top-left, bottom-left, bottom-right, top-right, with v = 0 at maxY because
     * texture rows count downward. With reverse set, the same corners are written in the opposite
     * order with a -Z normal.
     */
    private static void quad(VertexConsumer consumer, Matrix4f matrix, float minX, float minY, float z, float maxX, float maxY, int light, boolean reverse) {
        if (!reverse) {
            vertex(consumer, matrix, minX, maxY, z, 0.0F, 0.0F, light, 1.0F);
            vertex(consumer, matrix, minX, minY, z, 0.0F, 1.0F, light, 1.0F);
            vertex(consumer, matrix, maxX, minY, z, 1.0F, 1.0F, light, 1.0F);
            vertex(consumer, matrix, maxX, maxY, z, 1.0F, 0.0F, light, 1.0F);
        } else {
            vertex(consumer, matrix, maxX, maxY, z, 1.0F, 0.0F, light, -1.0F);
            vertex(consumer, matrix, maxX, minY, z, 1.0F, 1.0F, light, -1.0F);
            vertex(consumer, matrix, minX, minY, z, 0.0F, 1.0F, light, -1.0F);
            vertex(consumer, matrix, minX, maxY, z, 0.0F, 0.0F, light, -1.0F);
        }
    }

    /**
     * Builds one wall by extruding the edge from the back face (-thickness) to the front face
     * (+thickness). Both depths reuse the edge's u/v, so the wall is coloured by the texels along
     * that edge.
     */
    private static void side(VertexConsumer consumer, Matrix4f matrix, ClientRemoteImageCache.OutlineEdge edge, float thickness, int light) {
        sideVertex(consumer, matrix, edge.x0(), edge.y0(), -thickness, edge.u0(), edge.v0(), light, edge.normalX(), edge.normalY());
        sideVertex(consumer, matrix, edge.x1(), edge.y1(), -thickness, edge.u1(), edge.v1(), light, edge.normalX(), edge.normalY());
        sideVertex(consumer, matrix, edge.x1(), edge.y1(), thickness, edge.u1(), edge.v1(), light, edge.normalX(), edge.normalY());
        sideVertex(consumer, matrix, edge.x0(), edge.y0(), thickness, edge.u0(), edge.v0(), light, edge.normalX(), edge.normalY());
    }

    /**
     * Identical to vertex except that the normal lies in the XY plane and comes from the edge, so
     * the walls are lit according to their facing.
     */
    private static void sideVertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z, float u, float v, int light, float normalX, float normalY) {
        consumer.addVertex(matrix, x, y, z)
                .setColor(255, 255, 255, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(normalX, normalY, 0.0F);
    }

    /**
     * Writes a full-white, unoverlaid vertex, so the texture's own colours and the packed light
     * fully determine the result.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z, float u, float v, int light, float normalZ) {
        consumer.addVertex(matrix, x, y, z)
                .setColor(255, 255, 255, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(0.0F, 0.0F, normalZ);
    }
}
