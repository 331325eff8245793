/*
 * Records, per player UUID, the game tick at which a vampire bite animation ends, with separate
 * maps for the attacker role and the target role. start writes the same end tick into both maps.
 * Each query compares the stored tick with the current level time and drops an entry once it has
 * passed.
 */
package net.lanraria.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;

public final class VampireBiteClientState {

    private static final Map<UUID, Long> attackerUntil = new HashMap<>();
    private static final Map<UUID, Long> targetUntil = new HashMap<>();

    private VampireBiteClientState() {
    }

    public static void start(UUID attackerId, UUID targetId, int durationTicks) {
        Minecraft mc = Minecraft.getInstance();
        // With no level loaded, timing starts from tick 0.
        long now = mc.level != null ? mc.level.getGameTime() : 0L;
        // The duration is at least one tick: at time 100, a duration of 0 gives an end tick of
        // 101.
        long until = now + Math.max(1, durationTicks);

        attackerUntil.put(attackerId, until);
        targetUntil.put(targetId, until);
    }

    public static boolean isAttackerAnimating(UUID playerId) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return false;
        long now = mc.level.getGameTime();

        Long until = attackerUntil.get(playerId);
        if (until == null) return false;
        // The end tick itself still counts as animating. Entries are removed only when queried
        // after they expire, so an entry that is never queried stays in the map.
        if (now > until) {
            attackerUntil.remove(playerId);
            return false;
        }
        return true;
    }

    public static boolean isTargetAnimating(UUID playerId) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return false;
        long now = mc.level.getGameTime();

        Long until = targetUntil.get(playerId);
        if (until == null) return false;
        if (now > until) {
            targetUntil.remove(playerId);
            return false;
        }
        return true;
    }
}
