// Stand-in for Legendary Monsters' ModParticles (not the real class): its particle types, registered on load.
package net.miauczel.legendary_monsters.Particle;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Registers each type as the class loads and returns a holder bound by its id, not a
 * DeferredRegister entry as in the mod.
 */
public class ModParticles {
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SOUL_EXPLOSION = register("soul_explosion");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GHOSTLY_SOUL = register("ghostly_soul");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GROUNDSOUL = register("groundsoul");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SOUL_SHOOT = register("soul_shoot");

    private static DeferredHolder<ParticleType<?>, SimpleParticleType> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("legendary_monsters", name);
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, new SimpleParticleType(false));
        return DeferredHolder.create(Registries.PARTICLE_TYPE, id);
    }
}
