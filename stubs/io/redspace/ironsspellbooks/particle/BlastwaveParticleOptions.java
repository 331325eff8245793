// Stand-in for Iron's Spells' BlastwaveParticleOptions (not the real class): a coloured expanding ring particle.
package io.redspace.ironsspellbooks.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import org.joml.Vector3f;

public record BlastwaveParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    @Override
    public ParticleType<?> getType() { return ParticleHelperTypes.BLASTWAVE; }
}
