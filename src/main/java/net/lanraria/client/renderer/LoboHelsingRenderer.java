/*
 * GeckoLib entity renderer that pairs the Lobo Helsing entity with its model and sets a 0.55
 * shadow radius.
 */
package net.lanraria.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.lanraria.client.model.LoboHelsingModel;
import net.lanraria.entity.LoboHelsingEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LoboHelsingRenderer extends GeoEntityRenderer<LoboHelsingEntity> {
    public LoboHelsingRenderer(EntityRendererProvider.Context context) {
        super(context, new LoboHelsingModel());
        this.shadowRadius = 0.55f;
    }
}
