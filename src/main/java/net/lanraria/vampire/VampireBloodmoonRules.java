/*
 * Static checks for whether a bloodmoon night is under way in a level and whether a player carries
 * the vampiro tag.
 */
package net.lanraria.vampire;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.lanraria.world.saveddata.BloodmoonData;

public final class VampireBloodmoonRules {
    private VampireBloodmoonRules() {
    }

    public static boolean isBloodmoonNightActive(ServerLevel level) {
        if (level == null) {
            return false;
        }

        BloodmoonData data = BloodmoonData.get(level);
        if (!data.isActive()) {
            return false;
        }

        // Example: day time 36500 gives 12500, inside the 12000 to 23000 inclusive night window.
        long dayTime = level.getDayTime() % 24000L;
        return dayTime >= 12000L && dayTime <= 23000L;
    }

    public static boolean isVampire(ServerPlayer player) {
        return player != null && player.getTags().contains("vampiro");
    }
}
