// Stand-in for Iron's Spells' particle types (not the real registry): the types of its particles, registered as irons_spellbooks:<name>.
package io.redspace.ironsspellbooks.particle;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain simple types registered as the class loads; the mod's blastwave and spark types carry
 * colour options instead.
 */
public final class ParticleHelperTypes {
    public static final SimpleParticleType BLASTWAVE = register("blastwave");
    public static final SimpleParticleType SPARK = register("spark");
    public static final SimpleParticleType FIRE = register("fire");
    public static final SimpleParticleType EMBERS = register("embers");
    public static final SimpleParticleType FIERY_SPARKS = register("fiery_sparks");
    public static final SimpleParticleType FIERY_SMOKE = register("fiery_smoke");

    static SimpleParticleType register(String name) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.fromNamespaceAndPath("irons_spellbooks", name), new SimpleParticleType(false));
    }
}
