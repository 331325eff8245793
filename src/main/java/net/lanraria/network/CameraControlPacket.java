/*
 * Carries a camera on/off flag and an optional yaw and pitch, then applies them on the receiving
 * side through ClientCameraManager. Yaw and pitch are always encoded but are applied only when
 * updatePosition is set. That lets one packet switch the camera without moving it.
 */
package net.lanraria.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanraria.client.camera.ClientCameraManager;

public record CameraControlPacket(
        boolean active,
        boolean updatePosition,
        float yaw,
        float pitch
) implements CustomPacketPayload {

    public static final Type<CameraControlPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lanraria", "camera_control"));

    /**
     * Wire order is active, updatePosition, yaw, pitch: two booleans followed by two floats.
     */
    public static final StreamCodec<ByteBuf, CameraControlPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, CameraControlPacket::active,
            ByteBufCodecs.BOOL, CameraControlPacket::updatePosition,
            ByteBufCodecs.FLOAT, CameraControlPacket::yaw,
            ByteBufCodecs.FLOAT, CameraControlPacket::pitch,
            CameraControlPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(CameraControlPacket data, IPayloadContext context) {
        // The work is queued to run on the main thread rather than the network thread.
        context.enqueueWork(() -> {
            // The active flag is applied even when the angles are skipped.
            ClientCameraManager.setActive(data.active());
            if (data.updatePosition()) {
                ClientCameraManager.setCameraYaw(data.yaw());
                ClientCameraManager.setCameraPitch(data.pitch());
            }
        });
    }
}
