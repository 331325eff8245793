/*
 * GeckoLib entity renderer for the ghost entity. It uses the ghost model, a 0.45 shadow and a
 * translucent render type.
 */
package net.lanraria.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.client.model.LanrariaGhostModel;
import net.lanraria.entity.LanrariaGhostEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LanrariaGhostRenderer extends GeoEntityRenderer<LanrariaGhostEntity> {
    public LanrariaGhostRenderer(EntityRendererProvider.Context context) {
        super(context, new LanrariaGhostModel());
        this.shadowRadius = 0.45f;
    }

    /**
     * entityTranslucent blends the texture's alpha instead of cutting it off at a threshold, so
     * partly transparent texels render see-through.
     */
    @Override
    public RenderType getRenderType(LanrariaGhostEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }
}
