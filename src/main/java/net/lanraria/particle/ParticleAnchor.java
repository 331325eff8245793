/*
 * Names three points on a player's body and works out each point's world position. parse turns a
 * case-insensitive name into an anchor, or into null when the name is unknown.
 */
package net.lanraria.particle;

import java.util.Locale;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public enum ParticleAnchor {
    FEET,
    BODY,
    EYES;

    public Vec3 position(ServerPlayer player) {
        return switch (this) {
            case FEET -> player.position();
            // Half the bounding-box height above the feet; a 1.8-block-tall player gives a point
            // 0.9 blocks up.
            case BODY -> player.position().add(0.0, player.getBbHeight() * 0.5, 0.0);
            case EYES -> player.getEyePosition();
        };
    }

    /**
     * Upper-cases with Locale.ROOT, so "eyes" maps to EYES in any locale. Unknown names return
     * null, but a null argument throws from toUpperCase.
     */
    public static ParticleAnchor parse(String raw) {
        try {
            return ParticleAnchor.valueOf(raw.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
