// Stand-in for Occultism's MovementUtil (not the real class): the air jump of the double-jump effect.
package com.klikli_dev.occultism.util;

import net.minecraft.world.entity.player.Player;

public final class MovementUtil {
    private MovementUtil() {
    }

    public static void doubleJump(Player player) {
        player.jumpFromGround();
        player.fallDistance = 0;
    }
}
