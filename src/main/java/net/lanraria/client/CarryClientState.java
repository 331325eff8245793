/*
 * Client-side record of which player carries which. Two maps are kept as exact inverses by apply,
 * so each rider has at most one carrier and each carrier at most one rider. The query methods
 * compare that record with the live vehicle and passenger links, which lets callers tell a
 * registered pair from one that is actually mounted. clear wipes both maps, and ClientEvents calls
 * it on logout.
 */
package net.lanraria.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;

public final class CarryClientState {
    private static final Map<UUID, UUID> CARRIER_BY_RIDER = new HashMap<>();
    private static final Map<UUID, UUID> RIDER_BY_CARRIER = new HashMap<>();

    private CarryClientState() {
    }

    public static void apply(UUID riderId, UUID carrierId, boolean active) {
        if (!active) {
            // The two-argument remove deletes only when the stored partner matches, so ending an
            // old pair cannot erase a newer one made for the same rider or carrier.
            CARRIER_BY_RIDER.remove(riderId, carrierId);
            RIDER_BY_CARRIER.remove(carrierId, riderId);
            return;
        }

        // Re-pairing drops the stale reverse entry. If R was on A and apply(R, B, true) arrives, R
        // maps to B and A's entry for R is removed.
        UUID previousCarrier = CARRIER_BY_RIDER.put(riderId, carrierId);
        if (previousCarrier != null && !previousCarrier.equals(carrierId)) {
            RIDER_BY_CARRIER.remove(previousCarrier, riderId);
        }

        // Same cleanup from the carrier side: if B already held rider S, S's forward entry to B is
        // removed, which keeps the pairing one-to-one.
        UUID previousRider = RIDER_BY_CARRIER.put(carrierId, riderId);
        if (previousRider != null && !previousRider.equals(riderId)) {
            CARRIER_BY_RIDER.remove(previousRider, carrierId);
        }
    }

    public static boolean isManagedRider(AbstractClientPlayer player) {
        UUID carrierId = CARRIER_BY_RIDER.get(player.getUUID());
        Entity vehicle = player.getVehicle();
        // The rider must be registered and also be riding a client player whose UUID is that
        // carrier.
        return carrierId != null && vehicle instanceof AbstractClientPlayer && carrierId.equals(vehicle.getUUID());
    }

    public static boolean isManagedPair(AbstractClientPlayer rider, AbstractClientPlayer carrier) {
        // Needs both the registration and the rider's vehicle to be this exact carrier instance,
        // checked by reference.
        return carrier.getUUID().equals(CARRIER_BY_RIDER.get(rider.getUUID()))
                && rider.getVehicle() == carrier;
    }

    public static boolean isRegisteredPair(AbstractClientPlayer rider, AbstractClientPlayer carrier) {
        // Registration only: true even while the rider is not mounted.
        return carrier.getUUID().equals(CARRIER_BY_RIDER.get(rider.getUUID()));
    }

    public static boolean isManagedCarrier(AbstractClientPlayer player) {
        UUID riderId = RIDER_BY_CARRIER.get(player.getUUID());
        if (riderId == null) {
            return false;
        }

        // The registered rider must also be among the carrier's current passengers.
        return player.getPassengers().stream().anyMatch(passenger -> riderId.equals(passenger.getUUID()));
    }

    public static void clear() {
        CARRIER_BY_RIDER.clear();
        RIDER_BY_CARRIER.clear();
    }
}
