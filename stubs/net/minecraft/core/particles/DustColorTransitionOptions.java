// Stand-in for Minecraft's DustColorTransitionOptions (not the real class): dust particle options fading between two colours.
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import org.joml.Vector3f;

public class DustColorTransitionOptions extends ScalableParticleOptionsBase {
    public static final MapCodec<DustColorTransitionOptions> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ExtraCodecs.VECTOR3F.fieldOf("from_color").forGetter(DustColorTransitionOptions::getFromColor),
            ExtraCodecs.VECTOR3F.fieldOf("to_color").forGetter(DustColorTransitionOptions::getToColor),
            SCALE.fieldOf("scale").forGetter(ScalableParticleOptionsBase::getScale)).apply(i, DustColorTransitionOptions::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, DustColorTransitionOptions> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VECTOR3F, DustColorTransitionOptions::getFromColor, ByteBufCodecs.VECTOR3F, DustColorTransitionOptions::getToColor,
            ByteBufCodecs.FLOAT, ScalableParticleOptionsBase::getScale, DustColorTransitionOptions::new);
    private final Vector3f fromColor, toColor;

    public DustColorTransitionOptions(Vector3f fromColor, Vector3f toColor, float scale) { super(scale); this.fromColor = fromColor; this.toColor = toColor; }
    public Vector3f getFromColor() { return fromColor; }
    public Vector3f getToColor() { return toColor; }
    public ParticleType<DustColorTransitionOptions> getType() { return ParticleTypes.DUST_COLOR_TRANSITION; }
}
