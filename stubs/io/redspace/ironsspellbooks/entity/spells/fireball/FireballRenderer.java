// Stand-in for Iron's Spells' FireballRenderer (not the real class): draws a fireball projectile (draws nothing here).
package io.redspace.ironsspellbooks.entity.spells.fireball;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Projectile;

public class FireballRenderer extends EntityRenderer<Projectile> {
    protected final float scale;

    public FireballRenderer(EntityRendererProvider.Context context, float scale) {
        super(context);
        this.scale = scale;
    }

    @Override
    public ResourceLocation getTextureLocation(Projectile entity) {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "textures/entity/fireball/magma.png");
    }

    public ResourceLocation getFireTextureLocation(Projectile entity) {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "textures/entity/fireball/fire_" + (entity.tickCount % 8) + ".png");
    }
}
