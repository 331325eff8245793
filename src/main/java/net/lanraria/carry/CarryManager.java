/*
 * Keeps the server-side record of player carry pairs, in which one player rides another, and keeps
 * vanilla mounting, client state and that record consistent. startCarry validates two players,
 * mounts with force and registers the pair in two mirrored UUID maps. tick revalidates each pair,
 * and endPair undoes the mount, the maps and the client state. While endPair dismounts, the rider
 * is flagged in forcedDismounts so the dismount event handler and the static queries can recognise
 * the manager's own dismount. One instance per server lives in INSTANCES, and viewersByRider
 * records who was told a pair is active so that exactly they are told it ended.
 */
package net.lanraria.carry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.LanrariaMod;
import net.lanraria.network.SyncCarryPairPacket;
import net.lanraria.vanish.VanishVisibility;

public final class CarryManager {
    /**
     * Keyed by identity of the server object, giving one manager per running server; entries leave
     * only through remove.
     */
    private static final Map<MinecraftServer, CarryManager> INSTANCES = new IdentityHashMap<>();

    private final MinecraftServer server;
    /**
     * carrierByRider and riderByCarrier mirror each other. carrierByRider is the side read by
     * snapshotPairs, isManagedPair and endPair's guard.
     */
    private final Map<UUID, UUID> carrierByRider = new HashMap<>();
    private final Map<UUID, UUID> riderByCarrier = new HashMap<>();
    /**
     * Viewer UUIDs that received an active sync, per rider, so the end message reaches those
     * viewers even if they can no longer see the pair.
     */
    private final Map<UUID, Set<UUID>> viewersByRider = new HashMap<>();
    /**
     * Rider UUIDs whose dismount endPair is performing right now; entries are added and removed
     * around stopRiding.
     */
    private final Set<UUID> forcedDismounts = new HashSet<>();

    private CarryManager(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Creates the manager lazily, so any event for a server yields an instance.
     */
    public static CarryManager get(MinecraftServer server) {
        return INSTANCES.computeIfAbsent(server, CarryManager::new);
    }

    /**
     * shutdown ends every pair. If some rider could not be dismounted its mapping survives, so the
     * instance is kept and an error logged instead of dropping the record of pairs still mounted.
     */
    public static void remove(MinecraftServer server) {
        CarryManager manager = INSTANCES.get(server);
        if (manager != null) {
            manager.shutdown();
            if (manager.carrierByRider.isEmpty()) {
                INSTANCES.remove(server, manager);
            } else {
                LanrariaMod.LOGGER.error("Nao foi possivel desmontar todas as duplas de /dev_subir antes de parar o servidor");
            }
        }
    }

    /**
     * Static form for callers holding only entities: it returns false for non-players or when no
     * manager exists yet, and never creates one.
     */
    public static boolean isForcedDismount(Entity rider, Entity carrier) {
        if (!(rider instanceof ServerPlayer serverRider) || !(carrier instanceof ServerPlayer)) {
            return false;
        }

        CarryManager manager = INSTANCES.get(serverRider.server);
        return manager != null && manager.isForcedDismount(serverRider.getUUID(), carrier.getUUID());
    }

    /**
     * True only when the carrier is exactly the one recorded for this rider, so a rider mounted on
     * some other player does not match.
     */
    public static boolean isManagedPair(Entity rider, Entity carrier) {
        if (!(rider instanceof ServerPlayer serverRider) || !(carrier instanceof ServerPlayer)) {
            return false;
        }

        CarryManager manager = INSTANCES.get(serverRider.server);
        return manager != null && carrier.getUUID().equals(manager.carrierByRider.get(rider.getUUID()));
    }

    public static boolean isManagedRider(ServerPlayer rider) {
        CarryManager manager = INSTANCES.get(rider.server);
        return manager != null && manager.carrierByRider.containsKey(rider.getUUID());
    }

    public StartResult startCarry(ServerPlayer rider, ServerPlayer carrier) {
        // The checks run in order and the first failure decides the result; for example, a
        // sleeping rider on another level gets NOT_AVAILABLE because the sleep check comes before
        // the level check.
        if (rider == carrier) {
            return StartResult.SAME_PLAYER;
        }
        if (!rider.isAlive() || !carrier.isAlive() || rider.isRemoved() || carrier.isRemoved()) {
            return StartResult.NOT_AVAILABLE;
        }
        if (rider.isSpectator() || carrier.isSpectator()) {
            return StartResult.SPECTATOR;
        }
        if (rider.isSleeping() || carrier.isSleeping() || rider.isChangingDimension() || carrier.isChangingDimension()) {
            return StartResult.NOT_AVAILABLE;
        }
        if (rider.serverLevel() != carrier.serverLevel()) {
            return StartResult.DIFFERENT_LEVEL;
        }
        if (!VanishVisibility.canSee(rider, carrier) || !VanishVisibility.canSee(carrier, rider)) {
            return StartResult.NOT_VISIBLE;
        }
        // A player already in any pair, on either side, blocks a new one.
        if (isParticipant(rider.getUUID()) || isParticipant(carrier.getUUID())) {
            return StartResult.ALREADY_CARRYING;
        }
        if (rider.isPassenger() || rider.isVehicle() || carrier.isPassenger() || carrier.isVehicle()) {
            return StartResult.ALREADY_RIDING;
        }
        // The mount is forced, and both directions of the link are then checked, so a true return
        // alone is not taken as proof that rider and carrier are linked.
        if (!rider.startRiding(carrier, true) || rider.getVehicle() != carrier || !carrier.hasPassenger(rider)) {
            return StartResult.MOUNT_REJECTED;
        }

        // The pair is recorded before positioning so that a failed space check can go through
        // endPair, which returns early for pairs absent from carrierByRider and would otherwise
        // leave the rider mounted.
        carrierByRider.put(rider.getUUID(), carrier.getUUID());
        riderByCarrier.put(carrier.getUUID(), rider.getUUID());
        // Moves the rider to its seat now, so the collision check sees the final bounding box.
        carrier.positionRider(rider);
        if (!CarryPosition.canRideAtCurrentPosition(rider, carrier)) {
            endPair(new CarryPair(rider.getUUID(), carrier.getUUID()), true);
            return StartResult.NOT_ENOUGH_SPACE;
        }
        // Resends the passenger list to the players tracking the carrier, then tells every viewer
        // who can see both players that the pair is active.
        broadcastPassengerState(carrier);
        syncPair(new CarryPair(rider.getUUID(), carrier.getUUID()), true, null);
        return StartResult.SUCCESS;
    }

    public void endByParticipant(UUID participantId, boolean forceNativeDismount) {
        CarryPair pair = findPair(participantId);
        if (pair != null) {
            endPair(pair, forceNativeDismount);
        }
    }

    public void tick() {
        // Iterates a copy because endPair removes entries from the maps during the loop.
        List<CarryPair> pairs = snapshotPairs();
        for (CarryPair pair : pairs) {
            ServerPlayer rider = getPlayer(pair.riderId());
            ServerPlayer carrier = getPlayer(pair.carrierId());
            // Any change since startCarry ends the pair, including conditions startCarry never
            // checked. For example, a second passenger on the carrier makes the passenger count 2
            // and fails the size check, and a carrier that mounts something fails the isPassenger
            // check.
            boolean valid = rider != null
                    && carrier != null
                    && rider.isAlive()
                    && carrier.isAlive()
                    && !rider.isRemoved()
                    && !carrier.isRemoved()
                    && !rider.isSpectator()
                    && !carrier.isSpectator()
                    && !rider.isSleeping()
                    && !carrier.isSleeping()
                    && !rider.isChangingDimension()
                    && !carrier.isChangingDimension()
                    && rider.serverLevel() == carrier.serverLevel()
                    && VanishVisibility.canSee(rider, carrier)
                    && VanishVisibility.canSee(carrier, rider)
                    && rider.getVehicle() == carrier
                    && carrier.hasPassenger(rider)
                    && carrier.getPassengers().size() == 1
                    && !carrier.isPassenger()
                    && !rider.isVehicle();

            // The space check runs only after everything else has passed, since it needs both
            // players online.
            if (valid && !CarryPosition.canRideAtCurrentPosition(rider, carrier)) {
                valid = false;
            }

            if (!valid) {
                endPair(pair, true);
            }
        }
    }

    /**
     * Used for a joining player: each pair is sent only if the viewer can see both members, and
     * the viewer is remembered for the later end message.
     */
    public void syncAllTo(ServerPlayer viewer) {
        for (CarryPair pair : snapshotPairs()) {
            syncPair(pair, true, viewer);
        }
    }

    public void syncParticipantTo(ServerPlayer viewer, UUID participantId) {
        CarryPair pair = findPair(participantId);
        if (pair != null) {
            syncPair(pair, true, viewer);
        }
    }

    /**
     * Requires both the in-progress flag and the recorded link, so a flagged rider leaving a
     * different vehicle does not qualify.
     */
    public boolean isForcedDismount(UUID riderId, UUID carrierId) {
        return forcedDismounts.contains(riderId) && carrierId.equals(carrierByRider.get(riderId));
    }

    private void shutdown() {
        for (CarryPair pair : snapshotPairs()) {
            endPair(pair, true);
        }
        // Clearing here drops any flag left behind; endPair normally removes its own.
        forcedDismounts.clear();
    }

    private void endPair(CarryPair pair, boolean forceNativeDismount) {
        // Pairs that are no longer recorded return early, so a second call for an ended pair does
        // nothing.
        if (!pair.carrierId().equals(carrierByRider.get(pair.riderId()))) {
            return;
        }

        ServerPlayer rider = getPlayer(pair.riderId());
        ServerPlayer carrier = getPlayer(pair.carrierId());
        // If either player is offline or the link is already gone, the record is simply dropped;
        // otherwise the rider is dismounted first.
        if (rider != null && carrier != null && rider.getVehicle() == carrier) {
            // Without the force flag, a pair that is still mounted is left intact.
            if (!forceNativeDismount) {
                return;
            }
            // The flag lets the dismount event handler revert any cancel of this dismount, and
            // finally clears it even if stopRiding throws.
            forcedDismounts.add(pair.riderId());
            try {
                rider.stopRiding();
            } finally {
                forcedDismounts.remove(pair.riderId());
            }
            // If the rider is still mounted, the pair stays recorded, and tick tries to end it
            // again on the next tick.
            if (rider.getVehicle() == carrier) {
                return;
            }
        }

        // Two-argument remove deletes an entry only if it still holds this exact partner.
        carrierByRider.remove(pair.riderId(), pair.carrierId());
        riderByCarrier.remove(pair.carrierId(), pair.riderId());
        // The carrier, if online, broadcasts its now-empty passenger list; then the viewers
        // remembered for this rider get the inactive packet.
        if (carrier != null) {
            broadcastPassengerState(carrier);
        }
        syncPair(pair, false, null);
    }

    private boolean isParticipant(UUID playerId) {
        return carrierByRider.containsKey(playerId)
                || riderByCarrier.containsKey(playerId)
                || carrierByRider.containsValue(playerId)
                || riderByCarrier.containsValue(playerId);
    }

    /**
     * Looks the UUID up first as a rider, then as a carrier; null means the player is in no pair.
     */
    private CarryPair findPair(UUID participantId) {
        UUID carrierId = carrierByRider.get(participantId);
        if (carrierId != null) {
            return new CarryPair(participantId, carrierId);
        }

        UUID riderId = riderByCarrier.get(participantId);
        if (riderId != null) {
            return new CarryPair(riderId, participantId);
        }
        return null;
    }

    private List<CarryPair> snapshotPairs() {
        List<CarryPair> pairs = new ArrayList<>(carrierByRider.size());
        carrierByRider.forEach((riderId, carrierId) -> pairs.add(new CarryPair(riderId, carrierId)));
        return pairs;
    }

    private ServerPlayer getPlayer(UUID playerId) {
        return server.getPlayerList().getPlayer(playerId);
    }

    /**
     * Three modes. With active false, the end message goes to the remembered viewers, who are then
     * forgotten, and nothing is sent if none were remembered. When active, an onlyViewer gets the
     * packet alone; otherwise it goes to every online player who can see both members.
     */
    private void syncPair(CarryPair pair, boolean active, ServerPlayer onlyViewer) {
        SyncCarryPairPacket packet = new SyncCarryPairPacket(pair.riderId(), pair.carrierId(), active);
        if (!active) {
            Set<UUID> viewerIds = viewersByRider.remove(pair.riderId());
            if (viewerIds == null) {
                return;
            }
            for (UUID viewerId : viewerIds) {
                ServerPlayer viewer = getPlayer(viewerId);
                if (viewer != null) {
                    PacketDistributor.sendToPlayer(viewer, packet);
                }
            }
            return;
        }

        ServerPlayer rider = getPlayer(pair.riderId());
        ServerPlayer carrier = getPlayer(pair.carrierId());
        // An active sync needs both players online to check visibility.
        if (rider == null || carrier == null) {
            return;
        }

        if (onlyViewer != null) {
            if (canViewPair(onlyViewer, rider, carrier)) {
                PacketDistributor.sendToPlayer(onlyViewer, packet);
                rememberViewer(pair.riderId(), onlyViewer);
            }
            return;
        }

        for (ServerPlayer viewer : server.getPlayerList().getPlayers()) {
            if (canViewPair(viewer, rider, carrier)) {
                PacketDistributor.sendToPlayer(viewer, packet);
                rememberViewer(pair.riderId(), viewer);
            }
        }
    }

    private void rememberViewer(UUID riderId, ServerPlayer viewer) {
        // A Set, so resyncing the same viewer does not add a duplicate.
        viewersByRider.computeIfAbsent(riderId, ignored -> new HashSet<>()).add(viewer.getUUID());
    }

    private static void broadcastPassengerState(ServerPlayer carrier) {
        // broadcastAndSend reaches the players tracking the carrier plus the carrier itself,
        // keeping clients' passenger lists in line with the server.
        carrier.serverLevel().getChunkSource().broadcastAndSend(carrier, new ClientboundSetPassengersPacket(carrier));
    }

    private static boolean canViewPair(ServerPlayer viewer, ServerPlayer rider, ServerPlayer carrier) {
        return VanishVisibility.canSee(viewer, rider) && VanishVisibility.canSee(viewer, carrier);
    }

    /**
     * Pair built on demand from the maps and held only in locals and snapshot lists.
     */
    private record CarryPair(UUID riderId, UUID carrierId) {
    }

    /**
     * Outcome of startCarry, each with a player-facing message; SUCCESS carries an empty one.
     */
    public enum StartResult {
        SUCCESS(""),
        SAME_PLAYER("Um jogador nao pode subir em si mesmo."),
        NOT_AVAILABLE("Um dos jogadores nao esta disponivel para subir."),
        SPECTATOR("Jogadores no modo espectador nao podem usar essa interacao."),
        DIFFERENT_LEVEL("Os jogadores precisam estar na mesma dimensao."),
        NOT_VISIBLE("Os dois jogadores precisam estar visiveis um para o outro."),
        ALREADY_CARRYING("Um dos jogadores ja participa de outro cavalinho."),
        ALREADY_RIDING("Os jogadores precisam desmontar de qualquer entidade antes."),
        MOUNT_REJECTED("O Minecraft ou outro mod impediu a montagem."),
        NOT_ENOUGH_SPACE("Nao ha espaco seguro para o jogador subir aqui.");

        private final String message;

        StartResult(String message) {
            this.message = message;
        }

        public String message() {
            return message;
        }
    }
}
