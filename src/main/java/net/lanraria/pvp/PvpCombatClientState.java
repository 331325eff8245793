/*
 * Static flag for whether the local player is in PvP; PvpCombatUtil reads it on the client side.
 */
package net.lanraria.pvp;

public final class PvpCombatClientState {
    private static boolean active;

    private PvpCombatClientState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
