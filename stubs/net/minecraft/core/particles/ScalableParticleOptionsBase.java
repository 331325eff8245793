// Stand-in for Minecraft's ScalableParticleOptionsBase (not the real class): particle options with a clamped scale.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.util.Mth;

public abstract class ScalableParticleOptionsBase implements ParticleOptions {
    public static final float MIN_SCALE = 0.01F, MAX_SCALE = 4.0F;
    protected static final Codec<Float> SCALE = Codec.FLOAT.validate(f -> f >= MIN_SCALE && f <= MAX_SCALE
            ? DataResult.success(f) : DataResult.error(() -> "Value must be within range [0.01;4.0]: " + f));
    private final float scale;
    public ScalableParticleOptionsBase(float scale) { this.scale = Mth.clamp(scale, MIN_SCALE, MAX_SCALE); }
    public float getScale() { return scale; }
}
