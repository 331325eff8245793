/*
 * Thrown molotov item projectile. While it flies, the client leaves a smoke, ember and fire trail
 * behind it. On the server, a direct hit on a living entity deals flat thrown damage and sets the
 * target burning. Every hit, on an entity or a block, then runs the area damage, scatters fire
 * fields, plays sounds and particles, and removes the projectile. Area damage and fire-field
 * damage both scale with the owner's fire spell power attribute, or use 1 when there is no living
 * owner.
 */
package net.lanraria.entity;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.entity.spells.magma_ball.FireField;
import io.redspace.ironsspellbooks.network.particles.FieryExplosionParticlesPacket;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.init.LanrariaModItems;

public class MolotovProjectile extends ThrowableItemProjectile {
    /**
     * Flat hit damage, not scaled by spell power. FIRE_SECONDS is the burn time for both direct
     * and area hits.
     */
    public static final float DIRECT_DAMAGE = 4.0F;
    public static final float FIRE_SECONDS = 5.0F;

    /**
     * Base area damage before distance falloff and fire power. DAMAGE_RADIUS serves both as the
     * search box size and as the spherical cutoff.
     */
    private static final float AREA_DAMAGE = 6.0F;
    private static final float DAMAGE_RADIUS = 4.5F;
    /**
     * Used only as the radius in the impact particle packet.
     */
    private static final float VISUAL_RADIUS = 3.5F;
    private static final float FIRE_SPREAD_RADIUS = 4.25F;
    /**
     * Number of scattered patch tries. Each try that lands on an unsuitable block is dropped, not
     * retried.
     */
    private static final int FIRE_PATCH_ATTEMPTS = 12;

    public MolotovProjectile(EntityType<? extends MolotovProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses the registered molotov type and records the shooter as owner, so damage is credited to
     * them.
     */
    public MolotovProjectile(Level level, LivingEntity shooter) {
        super(LanrariaModEntities.MOLOTOV.get(), shooter, level);
    }

    public MolotovProjectile(Level level, double x, double y, double z) {
        super(LanrariaModEntities.MOLOTOV.get(), x, y, z, level);
    }

    @Override
    protected Item getDefaultItem() {
        return LanrariaModItems.MOLOTOV.get();
    }

    @Override
    public void tick() {
        super.tick();
        // Trail particles are client-only, and none are drawn during the first two ticks
        // (tickCount 0 and 1).
        if (!level().isClientSide || tickCount < 2) return;

        Vec3 motion = getDeltaMovement();
        // The trail point sits 0.35 of one tick's motion behind the projectile and 0.1 higher.
        // With motion (1, 0, 0) it lands 0.35 blocks behind.
        double trailX = getX() - motion.x * 0.35D;
        double trailY = getY() + 0.1D - motion.y * 0.35D;
        double trailZ = getZ() - motion.z * 0.35D;

        level().addParticle(ParticleHelper.FIERY_SMOKE, true, trailX, trailY, trailZ, 0.0D, 0.01D, 0.0D);
        level().addParticle(ParticleHelper.EMBERS, true, trailX, trailY, trailZ,
                (random.nextDouble() - 0.5D) * 0.04D,
                random.nextDouble() * 0.04D,
                (random.nextDouble() - 0.5D) * 0.04D);
        // Fire particles spawn only on even ticks, which is half the rate of smoke and embers.
        if (tickCount % 2 == 0) {
            level().addParticle(ParticleHelper.FIRE, true, trailX, trailY, trailZ, 0.0D, 0.01D, 0.0D);
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // Only living targets on the server take direct damage. Any other hit still reaches the
        // area step in onHit.
        if (level().isClientSide || !(result.getEntity() instanceof LivingEntity entity)) return;

        Entity owner = getOwner();
        // The thrown damage source credits the owner, which may be null.
        DamageSource source = damageSources().thrown(this, owner);
        entity.hurt(source, DIRECT_DAMAGE);
        entity.igniteForSeconds(FIRE_SECONDS);
    }

    @Override
    protected void onHit(HitResult result) {
        // super.onHit dispatches to onHitEntity, so the direct damage lands before the area damage
        // below.
        super.onHit(result);
        // Everything after this needs a ServerLevel, so clients stop here.
        if (!(level() instanceof ServerLevel serverLevel)) return;

        Vec3 impact = result.getLocation();
        applyAreaDamage(serverLevel, impact);
        createRandomFirePatches(serverLevel, impact);
        spawnImpactEffects(serverLevel, impact);
        // Removal comes last because spawnImpactEffects sends its packet to players tracking this
        // entity.
        discard();
    }

    private void applyAreaDamage(ServerLevel level, Vec3 impact) {
        // Squared distances let far entities be rejected without a square root.
        double radiusSqr = DAMAGE_RADIUS * DAMAGE_RADIUS;
        DamageSource source = damageSources().thrown(this, getOwner());
        float firePower = getFireSpellPowerMultiplier();

        // The search box is the projectile's own box moved to the impact point and grown by the
        // radius, which gives a cube. The line below then trims it to a sphere.
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().move(impact.subtract(position())).inflate(DAMAGE_RADIUS))) {
            double distanceSqr = entity.getBoundingBox().getCenter().distanceToSqr(impact);
            // Distance is measured from each entity's box center, not its feet.
            if (distanceSqr > radiusSqr || !canHitEntity(entity)) continue;
            // Sight is checked from 0.2 above the impact point, so a block between the impact and
            // the target prevents the damage.
            if (!Utils.hasLineOfSight(level, impact.add(0.0D, 0.2D, 0.0D), entity.getBoundingBox().getCenter(), true)) continue;

            // Damage falls off linearly to half strength at the edge of the radius
            float strengthScaling = 1.0F - (float) Math.sqrt(distanceSqr) / DAMAGE_RADIUS;
            // Worked example at 2.25 blocks with fire power 1: strengthScaling = 1 - 2.25/4.5 =
            // 0.5, the factor is 0.75, and the damage is 6 × 0.75 = 4.5. The range runs from 6 at
            // the center to 3 at the edge.
            float scaledDamage = AREA_DAMAGE * firePower * (0.5F + strengthScaling * 0.5F);
            // Targets are ignited only when hurt reports success, so entities that reject the
            // damage are not set on fire.
            if (entity.hurt(source, scaledDamage)) {
                entity.igniteForSeconds(FIRE_SECONDS);
            }
        }
    }

    private float getFireSpellPowerMultiplier() {
        if (getOwner() instanceof LivingEntity owner) {
            // Negative attribute values are clamped to 0, which gives zero area damage and
            // zero-damage fire fields.
            return Math.max(0.0F, (float) owner.getAttributeValue(AttributeRegistry.FIRE_SPELL_POWER));
        }
        // With no owner, or an owner that is not living, the scaling stays neutral.
        return 1.0F;
    }

    private void createRandomFirePatches(ServerLevel level, Vec3 impact) {
        // One larger patch at the impact point, then smaller ones scattered around it
        createFirePatch(level, Utils.moveToRelativeGroundLevel(level, impact.add(0.0D, 1.5D, 0.0D), 2, 5), 1.2F);

        for (int i = 0; i < FIRE_PATCH_ATTEMPTS; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0D;
            // Distance runs from 0.8 to 4.25. Taking the square root of the random value pushes
            // samples toward the outer end. For example, 0.25 gives 0.8 + 0.5 × 3.45 = 2.525.
            double distance = 0.8D + Math.sqrt(random.nextDouble()) * 3.45D;
            // The candidate is lifted 2 blocks before the ground search.
            Vec3 candidate = impact.add(Math.cos(angle) * distance, 2.0D, Math.sin(angle) * distance);
            Vec3 ground = Utils.moveToRelativeGroundLevel(level, candidate, 2, 6);
            // Patch radius falls between 0.65 and 1.4.
            float patchRadius = 0.65F + random.nextFloat() * 0.75F;
            createFirePatch(level, ground, patchRadius);
        }
    }

    private void createFirePatch(ServerLevel level, Vec3 ground, float radius) {
        // The point is nudged 0.08 up, so a ground point just under a block top maps to the cell
        // above it.
        BlockPos firePos = BlockPos.containing(ground.add(0.0D, 0.08D, 0.0D));
        BlockPos supportPos = firePos.below();
        // A patch is skipped when its cell is occupied, has air below it, or holds any fluid.
        if (!level.isEmptyBlock(firePos) || level.getBlockState(supportPos).isAir() || !level.getFluidState(firePos).isEmpty()) {
            return;
        }
        FireField field = new FireField(level);
        field.setOwner(getOwner());
        field.setRadius(radius);
        field.setCircular();
        // Field damage equals the fire-power multiplier itself, for example 1 with no living
        // owner.
        field.setDamage(getFireSpellPowerMultiplier());
        // Duration is between 100 and 160 ticks.
        field.setDuration(100 + random.nextInt(61));
        field.setReapplicationDelay(20);
        field.moveTo(ground.add(0.0D, 0.05D, 0.0D));
        level.addFreshEntity(field);
    }

    private void spawnImpactEffects(ServerLevel level, Vec3 impact) {
        // Passing a null player sends the sound to every nearby player. Pitch ranges from 0.85 to
        // 1.05.
        level.playSound(null, impact.x, impact.y, impact.z, SoundRegistry.FIERY_EXPLOSION.get(),
                SoundSource.PLAYERS, 2.5F, 0.85F + random.nextFloat() * 0.2F);
        level.playSound(null, impact.x, impact.y, impact.z, SoundEvents.GLASS_BREAK,
                SoundSource.PLAYERS, 1.4F, 0.8F + random.nextFloat() * 0.3F);

        // The explosion particles are centered a quarter of the last tick's motion back from the
        // impact point.
        PacketDistributor.sendToPlayersTrackingEntity(this, new FieryExplosionParticlesPacket(
                impact.subtract(getDeltaMovement().scale(0.25D)), VISUAL_RADIUS));
        MagicManager.spawnParticles(level, ParticleHelper.FIRE,
                impact.x, impact.y + 0.2D, impact.z, 35, 0.9D, 0.45D, 0.9D, 0.1D, true);
        MagicManager.spawnParticles(level, ParticleHelper.EMBERS,
                impact.x, impact.y + 0.25D, impact.z, 50, 1.0D, 0.55D, 1.0D, 0.28D, true);
        MagicManager.spawnParticles(level, ParticleHelper.FIERY_SPARKS,
                impact.x, impact.y + 0.2D, impact.z, 30, 0.85D, 0.4D, 0.85D, 0.32D, true);
        MagicManager.spawnParticles(level, ParticleHelper.FIERY_SMOKE,
                impact.x, impact.y + 0.35D, impact.z, 25, 0.75D, 0.4D, 0.75D, 0.07D, true);
    }
}
