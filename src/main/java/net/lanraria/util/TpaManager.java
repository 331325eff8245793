/*
 * Tracks pending requests in a static map from receiver to sender to the request time in
 * milliseconds. Entries older than TIMEOUT_MS count as gone and are pruned lazily, only when
 * hasRequest or getLastRequest reads them.
 */
package net.lanraria.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TpaManager {
    private static final Map<UUID, Map<UUID, Long>> requests = new HashMap<>();
    private static final long TIMEOUT_MS = 60000; // 60 sec

    public static void addRequest(UUID sender, UUID receiver) {
        // A repeated request from the same sender overwrites its timestamp, restarting the
        // timeout.
        requests.computeIfAbsent(receiver, k -> new HashMap<>()).put(sender, System.currentTimeMillis());
    }

    public static boolean hasRequest(UUID sender, UUID receiver) {
        if (!requests.containsKey(receiver)) return false;

        Map<UUID, Long> senderRequests = requests.get(receiver);
        if (!senderRequests.containsKey(sender)) return false;

        long timestamp = senderRequests.get(sender);
        // Example: a request made at 1000 ms is still valid at 61000 (a difference of exactly
        // 60000 is not greater than the timeout) and is dropped at 61001.
        if (System.currentTimeMillis() - timestamp > TIMEOUT_MS) {
            senderRequests.remove(sender);
            return false;
        }
        return true;
    }

    public static UUID getLastRequest(UUID receiver) {
        if (!requests.containsKey(receiver)) return null;

        Map<UUID, Long> senderRequests = requests.get(receiver);
        senderRequests.entrySet().removeIf(entry -> System.currentTimeMillis() - entry.getValue() > TIMEOUT_MS);

        if (senderRequests.isEmpty()) return null;
        // The sender with the largest timestamp, that is the newest live request, is returned.
        return senderRequests.entrySet().stream()
                .max(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey)
                .orElse(null);
    }

    public static void removeRequest(UUID sender, UUID receiver) {
        if (requests.containsKey(receiver)) {
            // The receiver's inner map stays in place even when this leaves it empty.
            requests.get(receiver).remove(sender);
        }
    }
}
