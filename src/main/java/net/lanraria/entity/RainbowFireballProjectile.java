/*
 * Magic projectile with no gravity that leaves a trail of dust fading through rainbow colors. On a
 * server-side hit it damages entities within the inherited explosion radius, with a falloff by
 * squared distance. It damages only entities that have line of sight to a center point found by a
 * short upward raycast. If the spell griefing config is on and no listener cancels the NeoForge
 * explosion start event, it also runs a block-breaking explosion. It then sends a rainbow
 * explosion particle packet, plays a sound and hands off to discardHelper.
 */
package net.lanraria.entity;

import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.config.ServerConfigs;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModSpells;
import net.lanraria.network.RainbowExplosionParticlesPacket;
import net.lanraria.spell.RainbowFireballSpell;

import org.joml.Vector3f;

public class RainbowFireballProjectile extends AbstractMagicProjectile {
    /**
     * Seven colors, red through violet. The trail fades between neighboring entries and wraps from
     * the last back to the first.
     */
    private static final Vector3f[] RAINBOW = {
            new Vector3f(1.00F, 0.12F, 0.12F),
            new Vector3f(1.00F, 0.55F, 0.08F),
            new Vector3f(1.00F, 0.95F, 0.15F),
            new Vector3f(0.15F, 1.00F, 0.28F),
            new Vector3f(0.12F, 0.72F, 1.00F),
            new Vector3f(0.34F, 0.18F, 1.00F),
            new Vector3f(0.92F, 0.16F, 1.00F)
    };

    public RainbowFireballProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        // Without gravity the projectile follows a straight line.
        setNoGravity(true);
    }

    public RainbowFireballProjectile(Level level, LivingEntity shooter) {
        this((EntityType) LanrariaModEntities.RAINBOW_FIREBALL.get(), level);
        setOwner(shooter);
    }

    @Override
    public void trailParticles() {
        Vec3 motion = getDeltaMovement();
        // The particle count is twice the squared speed, clamped to 2 through 5. Speed 1.15 gives
        // 1.3225 × 2 = 2.645, which becomes 2. Speed 1.6 gives 5.12, which becomes 5.
        int pairs = Mth.clamp((int) (motion.lengthSqr() * 2.0D), 2, 5);
        for (int i = 0; i < pairs; i++) {
            // Progress steps 0, 1/pairs, and so on, spreading the particles back along the last
            // tick's motion.
            float progress = i / (float) pairs;
            // Each trail particle fades from one rainbow color to the next, cycling over time
            int start = Math.floorMod(this.tickCount + i, RAINBOW.length);
            Vector3f startColor = RAINBOW[start];
            Vector3f endColor = RAINBOW[(start + 1) % RAINBOW.length];
            Vec3 pos = position().subtract(motion.scale(progress));
            // The dust scale is 1.35, and the particle is raised half the bounding-box height to
            // the projectile's middle.
            this.level().addParticle(new DustColorTransitionOptions(startColor, endColor, 1.35F), true,
                    pos.x, pos.y + getBbHeight() * 0.5D, pos.z, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Left empty. The impact visuals here come from the packet sent in onHit.
     */
    @Override
    public void impactParticles(double x, double y, double z) {
    }

    @Override
    public float getSpeed() {
        return 1.15F;
    }

    @Override
    public Optional<Holder<SoundEvent>> getImpactSound() {
        return Optional.of(SoundEvents.GENERIC_EXPLODE);
    }

    @Override
    protected void onHit(HitResult hitResult) {
        // super.onHit is not called, and clients do nothing on impact.
        if (level().isClientSide) return;

        float radius = getExplosionRadius();
        float radiusSqr = radius * radius;
        // The line-of-sight center comes from a block raycast up to 2 blocks above the projectile.
        Vec3 center = Utils.raycastForBlock(level(), position(), position().add(0.0D, 2.0D, 0.0D), ClipContext.Fluid.NONE).getLocation();

        // The search box is centered on the projectile, but distance is measured from each
        // entity's position to the hit location.
        for (Entity entity : level().getEntities(this, getBoundingBox().inflate(radius))) {
            double distanceSqr = entity.distanceToSqr(hitResult.getLocation());
            // The radius test is strict, so an entity exactly at the radius is left out.
            if (distanceSqr >= radiusSqr || !this.canHitEntity(entity)) continue;
            if (!Utils.hasLineOfSight(level(), center, entity.getBoundingBox().getCenter(), true)) continue;

            // Quadratic falloff: with radius 4 and distance² 4, the multiplier is 1 - 4/16 = 0.75.
            // It reaches 0 at the edge.
            double multiplier = 1.0D - distanceSqr / radiusSqr;
            DamageSources.applyDamage(entity, (float) (this.damage * multiplier),
                    ((RainbowFireballSpell) LanrariaModSpells.RAINBOW_FIREBALL.get()).getDamageSource(this, getOwner()));
        }

        if (ServerConfigs.SPELL_GREIFING.get()) {
            DamageSource damageSource = ((RainbowFireballSpell) LanrariaModSpells.RAINBOW_FIREBALL.get())
                    .getDamageSource(this, getOwner());
            // Explosion power is half the damage radius, with fire and block destruction. The
            // damage source is the spell's, and the source entity is null.
            Explosion explosion = new Explosion(level(), null, damageSource, null,
                    getX(), getY(), getZ(), radius * 0.5F, true, Explosion.BlockInteraction.DESTROY,
                    ParticleTypes.EXPLOSION, ParticleTypes.EXPLOSION_EMITTER, SoundEvents.GENERIC_EXPLODE);
            // Posting the start event lets listeners cancel the block explosion. Passing false to
            // finalizeExplosion skips the explosion's own particles, because the packet below
            // supplies them.
            ExplosionEvent.Start event = new ExplosionEvent.Start(level(), explosion);
            if (!NeoForge.EVENT_BUS.post(event).isCanceled()) {
                explosion.explode();
                explosion.finalizeExplosion(false);
            }
        }

        // The particle center is moved back half the last tick's motion from the hit point.
        PacketDistributor.sendToPlayersTrackingEntity(this,
                new RainbowExplosionParticlesPacket(hitResult.getLocation().subtract(getDeltaMovement().scale(0.5D)), radius));
        // Volume is 4, and the pitch falls between 0.56 and 0.84 because the random difference
        // lies between -1 and 1.
        this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 4.0F, (1.0F + (level().random.nextFloat() - level().random.nextFloat()) * 0.2F) * 0.7F);
        this.discardHelper(hitResult);
    }
}
