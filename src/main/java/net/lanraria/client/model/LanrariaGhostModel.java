/*
 * Tells GeckoLib where to find the ghost entity's geometry, texture and animation files, all under
 * the lanraria namespace. Each getter ignores its entity argument, so every ghost instance shares
 * the same three resources, whatever its state.
 */
package net.lanraria.client.model;

import net.minecraft.resources.ResourceLocation;
import net.lanraria.entity.LanrariaGhostEntity;

import software.bernie.geckolib.model.GeoModel;

public class LanrariaGhostModel extends GeoModel<LanrariaGhostEntity> {

    @Override
    public ResourceLocation getModelResource(LanrariaGhostEntity object) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", "geo/lanraria_ghost.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LanrariaGhostEntity object) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/lanraria_ghost.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LanrariaGhostEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", "animations/lanraria_ghost.animation.json");
    }
}
