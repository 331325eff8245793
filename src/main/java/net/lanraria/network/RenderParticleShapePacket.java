/*
 * Sends a particle shape from server to client: an emission id, the particle options, a
 * ParticleShapeSpec and a point count. The spec holds geometry, orientation, numeric parameters, a
 * seed and an optional point path. The codec writes every spec field explicitly, and the client
 * handler passes the decoded packet to ParticleShapeClientManager. A second constructor builds the
 * spec through ParticleShapeSpec.legacy from a shape, two points and a radius.
 */
package net.lanraria.network;

import io.netty.handler.codec.DecoderException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.client.particle.ParticleShapeClientManager;
import net.lanraria.particle.ParticleOrientation;
import net.lanraria.particle.ParticleShapeSpec;
import net.lanraria.particle.ParticleShapeType;

/**
 * Pacote para desenhar partículas de forma específica no cliente
 */
public record RenderParticleShapePacket(
        String emissionId,
        ParticleOptions particle,
        ParticleShapeSpec spec,
        int pointCount
) implements CustomPacketPayload {

    /**
     * Path limit shared by both sides. The encoder sends at most this many points, and the decoder
     * checks the stated size before it allocates a list of that size.
     */
    private static final int MAX_PATH_POINTS = 64;

    /**
     * Shorter form that supplies only the shape, the endpoints and the radius. Every other spec
     * field is whatever ParticleShapeSpec.legacy sets.
     */
    public RenderParticleShapePacket(String emissionId, ParticleShapeType shape,
                                     ParticleOptions particle, Vec3 start, Vec3 end,
                                     double radius, int pointCount) {
        this(emissionId, particle, ParticleShapeSpec.legacy(shape, start, end, radius), pointCount);
    }

    /**
     * Passes through to the spec, so callers that only need the shape don't have to unpack the
     * spec.
     */
    public ParticleShapeType shape() {
        return spec.shape();
    }

    public static final Type<RenderParticleShapePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "render_particle_shape")
    );

    /**
     * Decode and encode must list the fields in exactly the same order and with the same encodings
     * (VarInt, double, long, enum), or every later field is misread.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RenderParticleShapePacket> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public RenderParticleShapePacket decode(RegistryFriendlyByteBuf buf) {
                    // Emission ids are limited to 69 characters. Reading rejects longer ones, and
                    // writeUtf with the same limit throws when sending, so ids must stay within
                    // it.
                    String emissionId = buf.readUtf(69);
                    // Particle options are decoded through the particle type registry, which is
                    // why this codec uses RegistryFriendlyByteBuf.
                    ParticleOptions particle = ParticleTypes.STREAM_CODEC.decode(buf);

                    // Enums are sent by ordinal. Reordering the constants of ParticleShapeType or
                    // ParticleOrientation changes what a client decodes unless both sides update
                    // together.
                    ParticleShapeType type = buf.readEnum(ParticleShapeType.class);
                    Vec3 start = buf.readVec3();
                    Vec3 end = buf.readVec3();
                    Vec3 control1 = buf.readVec3();
                    Vec3 control2 = buf.readVec3();
                    ParticleOrientation orientation = buf.readEnum(ParticleOrientation.class);
                    Vec3 lookDirection = buf.readVec3();
                    double radius = buf.readDouble();
                    double value1 = buf.readDouble();
                    double value2 = buf.readDouble();
                    double value3 = buf.readDouble();
                    double value4 = buf.readDouble();
                    int intValue1 = buf.readVarInt();
                    int intValue2 = buf.readVarInt();
                    double phase = buf.readDouble();
                    long seed = buf.readLong();
                    int pathSize = buf.readVarInt();
                    // A negative or oversized count stops decoding with DecoderException before
                    // any path point is read.
                    if (pathSize < 0 || pathSize > MAX_PATH_POINTS) {
                        throw new DecoderException("Invalid particle path size: " + pathSize);
                    }
                    List<Vec3> path = new ArrayList<>(pathSize);
                    for (int i = 0; i < pathSize; i++) {
                        path.add(buf.readVec3());
                    }
                    // pointCount comes after the path, matching its place at the end of encode.
                    int pointCount = buf.readVarInt();

                    ParticleShapeSpec spec = new ParticleShapeSpec(
                            type, start, end, control1, control2, orientation, lookDirection,
                            radius, value1, value2, value3, value4, intValue1, intValue2,
                            phase, seed, path
                    );
                    return new RenderParticleShapePacket(emissionId, particle, spec, pointCount);
                }

                @Override
                public void encode(RegistryFriendlyByteBuf buf, RenderParticleShapePacket packet) {
                    ParticleShapeSpec spec = packet.spec();
                    buf.writeUtf(packet.emissionId(), 69);
                    ParticleTypes.STREAM_CODEC.encode(buf, packet.particle());

                    buf.writeEnum(spec.shape());
                    buf.writeVec3(spec.start());
                    buf.writeVec3(spec.end());
                    buf.writeVec3(spec.control1());
                    buf.writeVec3(spec.control2());
                    buf.writeEnum(spec.orientation());
                    buf.writeVec3(spec.lookDirection());
                    buf.writeDouble(spec.radius());
                    buf.writeDouble(spec.value1());
                    buf.writeDouble(spec.value2());
                    buf.writeDouble(spec.value3());
                    buf.writeDouble(spec.value4());
                    buf.writeVarInt(spec.intValue1());
                    buf.writeVarInt(spec.intValue2());
                    buf.writeDouble(spec.phase());
                    buf.writeLong(spec.seed());
                    // Paths longer than 64 points are cut rather than rejected. A 100-point path
                    // arrives with points 0 to 63 only.
                    int pathSize = Math.min(spec.path().size(), MAX_PATH_POINTS);
                    buf.writeVarInt(pathSize);
                    for (int i = 0; i < pathSize; i++) {
                        buf.writeVec3(spec.path().get(i));
                    }
                    buf.writeVarInt(packet.pointCount());
                }
            };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(RenderParticleShapePacket packet, IPayloadContext context) {
        // Runs on the client. The manager receives the whole packet, emission id included.
        context.enqueueWork(() -> ParticleShapeClientManager.enqueue(packet));
    }
}
