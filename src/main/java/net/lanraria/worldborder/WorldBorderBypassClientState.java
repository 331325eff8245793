/*
 * Holds the latest bypass flag received from the server in one static field, false until a packet
 * arrives.
 */
package net.lanraria.worldborder;

public final class WorldBorderBypassClientState {
    private static boolean active;

    private WorldBorderBypassClientState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
