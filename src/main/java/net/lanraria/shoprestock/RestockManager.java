/*
 * Queues shop endpoints for automated profit collection and restocking and works through them in
 * first-queued order, at most 32 per call to tick. Endpoints are queued from external shop trades,
 * from a core's linked list, or when a link is made, and QUEUED mirrors PENDING so an endpoint
 * waits in the queue at most once. Links are kept both in RestockLinkStorage and on the core block
 * entity; registerLink and unregisterLink update both, and processEndpoint drops links whose core
 * or shop block is gone.
 */
package net.lanraria.shoprestock;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.GlobalPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import net.lanraria.blockentity.RestockCoreBlockEntity;
import net.lanraria.world.saveddata.RestockLinkStorage;

public final class RestockManager {
    private static final int MAX_ENDPOINTS_PER_TICK = 32;
    public static final int MAX_LINKED_ENDPOINTS_PER_CORE = 16;
    /**
     * Endpoints waiting to be processed; every entry here is also in QUEUED.
     */
    private static final ArrayDeque<RestockEndpointKey> PENDING = new ArrayDeque<>();
    private static final Set<RestockEndpointKey> QUEUED = new HashSet<>();

    private RestockManager() {
    }

    public static void tick() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no running server, waiting work is discarded so nothing carries over into a later
        // server.
        if (server == null) {
            PENDING.clear();
            QUEUED.clear();
            return;
        }

        // Example: with 50 endpoints waiting, one tick handles 32 and the other 18 wait for the
        // next tick.
        for (int processed = 0; processed < MAX_ENDPOINTS_PER_TICK && !PENDING.isEmpty(); processed++) {
            RestockEndpointKey endpoint = PENDING.poll();
            // Removed from QUEUED before processing, so the same endpoint can be queued again
            // while or after it runs.
            QUEUED.remove(endpoint);
            processEndpoint(server, endpoint);
        }
    }

    public static void onExternalShopTrade(Object inventoryDelegate) {
        RestockEndpointKey endpoint = SpudaciousShopCompat.resolveEndpointFromDelegate(inventoryDelegate);
        // A delegate that resolves to no endpoint is ignored.
        if (endpoint != null) {
            queueEndpoint(endpoint);
        }
    }

    public static void queueCore(RestockCoreBlockEntity core) {
        for (RestockEndpointKey endpoint : core.getLinkedEndpointsSnapshot()) {
            queueEndpoint(endpoint);
        }
    }

    /**
     * Returns false only when the core is found, does not yet hold this endpoint and already holds
     * 16; relinking an endpoint it already holds is allowed. If the core's level or block entity
     * is not found, the link is still stored and the endpoint queued.
     */
    public static boolean registerLink(ServerLevel level, GlobalPos corePos, RestockEndpointKey endpoint) {
        ServerLevel coreLevel = level.getServer().getLevel(corePos.dimension());
        if (coreLevel != null) {
            BlockEntity blockEntity = coreLevel.getBlockEntity(corePos.pos());
            if (blockEntity instanceof RestockCoreBlockEntity core) {
                if (!core.getLinkedEndpointsSnapshot().contains(endpoint)
                        && core.getLinkedEndpointCount() >= MAX_LINKED_ENDPOINTS_PER_CORE) {
                    return false;
                }
                core.addLinkedEndpoint(endpoint);
            }
        }

        // Queued right after linking so the first restock does not wait for a trade.
        RestockLinkStorage.get(level).link(endpoint, corePos);
        queueEndpoint(endpoint);
        return true;
    }

    public static void unregisterLink(ServerLevel level, RestockEndpointKey endpoint) {
        // unlink returns the core the endpoint was linked to, or null if it had none, in which
        // case no core needs updating.
        GlobalPos corePos = RestockLinkStorage.get(level).unlink(endpoint);
        if (corePos == null) {
            return;
        }

        ServerLevel coreLevel = level.getServer().getLevel(corePos.dimension());
        if (coreLevel != null) {
            BlockEntity blockEntity = coreLevel.getBlockEntity(corePos.pos());
            if (blockEntity instanceof RestockCoreBlockEntity core) {
                core.removeLinkedEndpoint(endpoint);
            }
        }
    }

    public static void queueEndpoint(RestockEndpointKey endpoint) {
        // Set.add returns false for an endpoint already waiting, which keeps duplicates out of
        // PENDING.
        if (QUEUED.add(endpoint)) {
            PENDING.add(endpoint);
        }
    }

    private static void processEndpoint(MinecraftServer server, RestockEndpointKey endpoint) {
        ServerLevel overworld = server.overworld();
        RestockLinkStorage storage = RestockLinkStorage.get(overworld);
        // Early exit before any lookups when nothing is linked at all.
        if (!storage.hasAnyLinks()) {
            return;
        }

        GlobalPos corePos = storage.getCore(endpoint);
        if (corePos == null) {
            return;
        }

        ServerLevel coreLevel = server.getLevel(corePos.dimension());
        ServerLevel shopLevel = server.getLevel(endpoint.dimension());
        // A dimension the server does not return leaves the link in place for a later attempt.
        if (coreLevel == null || shopLevel == null) {
            return;
        }

        BlockEntity coreBlockEntity = coreLevel.getBlockEntity(corePos.pos());
        // Core block gone: only the storage link is dropped, since there is no core entity to
        // update.
        if (!(coreBlockEntity instanceof RestockCoreBlockEntity core)) {
            storage.unlink(endpoint);
            return;
        }

        BlockEntity shopBlockEntity = shopLevel.getBlockEntity(endpoint.pos());
        // Shop block gone: the link is removed from both the storage and the core.
        if (!SpudaciousShopCompat.isShopBlockEntity(shopBlockEntity)) {
            storage.unlink(endpoint);
            core.removeLinkedEndpoint(endpoint);
            return;
        }

        // Array holder so the automation callback can report whether anything moved
        boolean[] changed = new boolean[] { false };
        // Profits are moved into the core's register handler first, then the shop is restocked
        // from the core, both inside the core's runAutomation call.
        core.runAutomation(() -> {
            boolean movedProfit = SpudaciousShopCompat.collectProfits(shopBlockEntity, endpoint.top(), core.getRegisterItemHandler());
            boolean restocked = SpudaciousShopCompat.restockFromCore(shopBlockEntity, endpoint.top(), core);
            // Both calls have already run; the || only combines their saved results.
            changed[0] = movedProfit || restocked;
        });

        // Core and shop are marked changed only when something moved, so an idle shop is left
        // unmarked.
        if (changed[0]) {
            core.markAutomationChanged();
            SpudaciousShopCompat.markShopChanged(shopBlockEntity);
        }
    }
}
