/*
 * Decides bypass by whether a player carries the worldborder_bypass entity tag; a non-player
 * entity never has bypass.
 */
package net.lanraria.worldborder;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class WorldBorderBypassUtil {
    public static final String BYPASS_TAG = "worldborder_bypass";

    private WorldBorderBypassUtil() {
    }

    public static boolean hasBypass(Entity entity) {
        return entity instanceof Player player && player.getTags().contains(BYPASS_TAG);
    }
}
