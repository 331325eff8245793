// Stand-in for Minecraft's Explosion (not the real class): damages and pushes entities in its radius and, when it
// destroys blocks, removes the non-air blocks inside the radius.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Blocks are chosen by distance alone, with no blast resistance, fire, particles or sound, and
 * TRIGGER_BLOCK removes blocks like the destroy modes, unlike Minecraft, whose rays weaken through
 * resistant blocks and whose TRIGGER_BLOCK only triggers blocks; knockback ignores how much of the
 * entity the blast can see, and DESTROY_WITH_DECAY drops nothing here, where Minecraft drops some
 * blocks.
 */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final DamageSource damageSource;
    private final ExplosionDamageCalculator damageCalculator;
    private final double x, y, z;
    private final float radius;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();
    private final Map<Player, Vec3> hitPlayers = new HashMap<>();

    public Explosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator damageCalculator,
                     double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction,
                     ParticleOptions smallExplosionParticles, ParticleOptions largeExplosionParticles, Holder<SoundEvent> explosionSound) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource;
        this.damageCalculator = damageCalculator == null ? new ExplosionDamageCalculator() : damageCalculator;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    public void explode() {
        if (blockInteraction != BlockInteraction.KEEP) {
            int r = (int) Math.ceil(radius);
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                BlockPos p = BlockPos.containing(x + dx, y + dy, z + dz);
                if (p.distToCenterSqr(x, y, z) <= radius * radius && !level.getBlockState(p).isAir() && !toBlow.contains(p)) toBlow.add(p);
            }
        }
        float diameter = radius * 2.0F;
        AABB box = new AABB(x - diameter - 1, y - diameter - 1, z - diameter - 1, x + diameter + 1, y + diameter + 1, z + diameter + 1);
        Vec3 center = center();
        for (Entity entity : level.getEntities(source, box)) {
            double dist = Math.sqrt(entity.distanceToSqr(center)) / diameter;
            if (dist > 1.0 || !damageCalculator.shouldDamageEntity(this, entity)) continue;
            DamageSource ds = damageSource != null ? damageSource : level.damageSources().explosion(this);
            entity.hurt(ds, damageCalculator.getEntityDamageAmount(this, entity));
            Vec3 push = entity.position().subtract(center);
            double len = push.length();
            if (len == 0) continue;
            Vec3 knock = push.scale((1.0 - dist) / len);
            entity.setDeltaMovement(entity.getDeltaMovement().add(knock));
            if (entity instanceof Player p && !p.isSpectator()) hitPlayers.put(p, knock);
        }
    }

    public void finalizeExplosion(boolean spawnParticles) {
        if (blockInteraction == BlockInteraction.KEEP) return;
        for (BlockPos p : toBlow) level.destroyBlock(p, blockInteraction == BlockInteraction.DESTROY, source);
        toBlow.clear();
    }

    public Vec3 center() { return new Vec3(x, y, z); }
    public float radius() { return radius; }
    public Level level() { return level; }
    public Entity getDirectSourceEntity() { return source; }

    public LivingEntity getIndirectSourceEntity() {
        return source instanceof LivingEntity l ? l : null;
    }

    public DamageSource getDamageSource() { return damageSource; }

    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK }
}
