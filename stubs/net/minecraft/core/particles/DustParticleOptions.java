// Stand-in for Minecraft's DustParticleOptions (not the real class): coloured dust particle options.
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import org.joml.Vector3f;

public class DustParticleOptions extends ScalableParticleOptionsBase {
    public static final MapCodec<DustParticleOptions> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ExtraCodecs.VECTOR3F.fieldOf("color").forGetter(DustParticleOptions::getColor),
            SCALE.fieldOf("scale").forGetter(ScalableParticleOptionsBase::getScale)).apply(i, DustParticleOptions::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, DustParticleOptions> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VECTOR3F, DustParticleOptions::getColor, ByteBufCodecs.FLOAT, ScalableParticleOptionsBase::getScale, DustParticleOptions::new);
    private final Vector3f color;

    public DustParticleOptions(Vector3f color, float scale) { super(scale); this.color = color; }
    public Vector3f getColor() { return color; }
    public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
}
