// Stand-in for Minecraft's ParticleOptions (not the real class): a particle type plus its parameters.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
