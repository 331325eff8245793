/*
 * Fireball renderer with a fixed magma base texture and eight animated fire frames. The frames are
 * cycled by the projectile's tick count. It passes 1.25 to the parent constructor.
 */
package net.lanraria.client.renderer;

import io.redspace.ironsspellbooks.entity.spells.fireball.FireballRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Projectile;

public class RainbowFireballRenderer extends FireballRenderer {
    private static final ResourceLocation BASE_TEXTURE = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/rainbow_fireball/magma.png");
    /**
     * Filled once in the static block with fire_0 to fire_7; the array length sets the animation
     * cycle.
     */
    private static final ResourceLocation[] FIRE_TEXTURES = new ResourceLocation[8];

    static {
        for (int i = 0; i < FIRE_TEXTURES.length; i++) {
            FIRE_TEXTURES[i] = ResourceLocation.fromNamespaceAndPath("lanraria", "textures/entity/rainbow_fireball/fire_" + i + ".png");
        }
    }

    public RainbowFireballRenderer(EntityRendererProvider.Context context) {
        super(context, 1.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(Projectile entity) {
        return BASE_TEXTURE;
    }

    public ResourceLocation getFireTextureLocation(Projectile entity) {
        // Steps one frame per tick and wraps with modulo. For example, tickCount 13 gives 13 % 8 =
        // 5, so fire_5 is used.
        return FIRE_TEXTURES[entity.tickCount % FIRE_TEXTURES.length];
    }
}
