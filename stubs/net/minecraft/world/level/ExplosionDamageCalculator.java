// Stand-in for Minecraft's ExplosionDamageCalculator (not the real class): how an explosion hurts entities.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class ExplosionDamageCalculator {
    public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
        return true;
    }

    // Real formula: (impact^2 + impact) / 2 * 7 * diameter + 1, with impact = (1 - dist/diameter) (no occlusion here).
    public float getEntityDamageAmount(Explosion explosion, Entity entity) {
        float diameter = explosion.radius() * 2.0F;
        double dist = Math.sqrt(entity.distanceToSqr(explosion.center())) / diameter;
        double impact = 1.0 - dist;
        return (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0);
    }
}
