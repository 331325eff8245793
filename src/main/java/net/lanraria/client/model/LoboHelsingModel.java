/*
 * Gives GeckoLib fixed paths for the lobo_helsing geometry, texture and animation files in the
 * lanraria namespace. No getter reads the entity it is passed, so all instances render and animate
 * from the same assets.
 */
package net.lanraria.client.model;

import net.minecraft.resources.ResourceLocation;
import net.lanraria.entity.LoboHelsingEntity;

import software.bernie.geckolib.model.GeoModel;

public class LoboHelsingModel extends GeoModel<LoboHelsingEntity> {

    @Override
    public ResourceLocation getModelResource(LoboHelsingEntity object) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", "geo/lobo_helsing.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LoboHelsingEntity object) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/lobo_helsing.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LoboHelsingEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", "animations/lobo_helsing.animation.json");
    }
}
