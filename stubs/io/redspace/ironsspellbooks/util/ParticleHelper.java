// Stand-in for Iron's Spells' ParticleHelper (not the real class): the particle options spells use.
package io.redspace.ironsspellbooks.util;

import io.redspace.ironsspellbooks.particle.ParticleHelperTypes;
import net.minecraft.core.particles.ParticleOptions;

public class ParticleHelper {
    public static final ParticleOptions FIRE = ParticleHelperTypes.FIRE;
    public static final ParticleOptions EMBERS = ParticleHelperTypes.EMBERS;
    public static final ParticleOptions FIERY_SPARKS = ParticleHelperTypes.FIERY_SPARKS;
    public static final ParticleOptions FIERY_SMOKE = ParticleHelperTypes.FIERY_SMOKE;
}
