/*
 * Holds the free-camera state as static fields that the whole client shares: an active flag, a
 * yaw, a pitch and a distance. The defaults are yaw 0, pitch 20 and distance 4. The yaw setter
 * stores any value, while the pitch and distance setters clamp theirs.
 */
package net.lanraria.client.camera;

import net.minecraft.util.Mth;

/**
 * Gerenciador de estado da câmera livre.
 * Armazena rotação e distância da câmera.
 */
public class ClientCameraManager {

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private static boolean active = false;
    
    private static float cameraYaw = 0.0F;
    private static float cameraPitch = 20.0F;
    private static double cameraDistance = 4.0D;

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static boolean isActive() {
        return active;
    }

    public static float getCameraYaw() {
        return cameraYaw;
    }

    public static void setCameraYaw(float yaw) {
        cameraYaw = yaw;
    }

    public static float getCameraPitch() {
        return cameraPitch;
    }

    public static void setCameraPitch(float pitch) {
        // Limita o pitch entre -90 e 90 graus
        cameraPitch = Mth.clamp(pitch, -90.0F, 90.0F);
    }

    public static double getCameraDistance() {
        return cameraDistance;
    }

    public static void setCameraDistance(double distance) {
        // For example, 12 becomes 10 and 0.5 becomes 1.
        cameraDistance = Mth.clamp(distance, 1.0D, 10.0D);
    }
}
