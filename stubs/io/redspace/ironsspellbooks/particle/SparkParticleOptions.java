// Stand-in for Iron's Spells' SparkParticleOptions (not the real class): a coloured spark particle.
package io.redspace.ironsspellbooks.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import org.joml.Vector3f;

public record SparkParticleOptions(Vector3f color) implements ParticleOptions {
    @Override
    public ParticleType<?> getType() { return ParticleHelperTypes.SPARK; }
}
