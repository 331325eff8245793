// Stand-in for Minecraft's EntityModelSet (not the real class): the layer definitions by id, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet() {
        roots.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
        roots.put(ModelLayers.PLAYER_SLIM, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, true), 64, 64));
    }

    public ModelPart bakeLayer(ModelLayerLocation modelLayerLocation) {
        LayerDefinition definition = roots.get(modelLayerLocation);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + modelLayerLocation);
        return definition.bakeRoot();
    }

    /** Stand-in: takes the layers mods registered (EntityRenderersEvent.RegisterLayerDefinitions), as NeoForge's reload does. */
    public void addLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions) {
        definitions.forEach((location, supplier) -> roots.put(location, supplier.get()));
    }
}
