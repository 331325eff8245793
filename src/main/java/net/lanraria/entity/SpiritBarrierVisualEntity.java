/*
 * Visual-only entity that follows a living owner while that owner's spirit barrier is active. The
 * owner is kept as a synced entity id, so clients can look it up too. Each tick the entity removes
 * itself if the owner is missing or dead, or, on the server only, if SpiritBarrierService reports
 * the barrier inactive. Otherwise it snaps to 1.35 blocks in front of the owner's head yaw at
 * chest height. Clients then scatter soul particles across a panel there.
 */
package net.lanraria.entity;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanraria.init.LanrariaModEntities;
import net.lanraria.spell.SpiritBarrierService;

public class SpiritBarrierVisualEntity extends Entity {
    /**
     * Synced owner entity id, which stays 0 until setOwner runs.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.defineId(SpiritBarrierVisualEntity.class, EntityDataSerializers.INT);

    public SpiritBarrierVisualEntity(EntityType<? extends SpiritBarrierVisualEntity> entityType, Level level) {
        super(entityType, level);
        // With noPhysics and no gravity, only the setPos call in tick moves the entity.
        this.noPhysics = true;
        setNoGravity(true);
    }

    public SpiritBarrierVisualEntity(Level level, LivingEntity owner) {
        this(LanrariaModEntities.SPIRIT_BARRIER_VISUAL.get(), level);
        setOwner(owner);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(OWNER_ID, 0);
    }

    public void setOwner(LivingEntity owner) {
        // Only the id is stored, and the owner is looked up again on every tick.
        this.entityData.set(OWNER_ID, owner.getId());
    }

    public LivingEntity getOwner() {
        // Returns null when the id resolves to no loaded entity or to a non-living one.
        Entity entity = level().getEntity(this.entityData.get(OWNER_ID));
        return entity instanceof LivingEntity living ? living : null;
    }

    @Override
    public void tick() {
        super.tick();
        LivingEntity owner = getOwner();
        // The barrier check runs only on the server. Clients discard once the owner cannot be
        // found or has died.
        if (owner == null || !owner.isAlive() || (!level().isClientSide && !SpiritBarrierService.isActive(owner))) {
            discard();
            return;
        }

        // Keep the barrier floating in front of the owner's head direction
        Vec3 look = Vec3.directionFromRotation(0.0F, owner.getYHeadRot());
        Vec3 center = owner.position().add(0.0D, 1.35D, 0.0D).add(look.scale(1.35D));
        setPos(center);
        setYRot(owner.getYHeadRot());

        if (level().isClientSide) {
            // The look vector rotated 90° in the horizontal plane gives the panel's width axis.
            Vec3 right = new Vec3(-look.z, 0.0D, look.x);
            // The panel spans ±2 blocks across and ±1.35 blocks vertically around the center.
            double lateral = (random.nextDouble() - 0.5D) * 4.0D;
            double vertical = (random.nextDouble() - 0.5D) * 2.7D;
            Vec3 pos = center.add(right.scale(lateral)).add(0.0D, vertical, 0.0D);
            level().addParticle((ParticleOptions) ModParticles.GHOSTLY_SOUL.get(), true, pos.x, pos.y, pos.z, 0.0D, 0.015D, 0.0D);
            // Every fourth tick a ground soul rises at the owner's foot level, under the same
            // lateral offset.
            if (tickCount % 4 == 0) {
                level().addParticle((ParticleOptions) ModParticles.GROUNDSOUL.get(), true,
                        center.x + right.x * lateral, owner.getY() + 0.1D, center.z + right.z * lateral,
                        0.0D, 0.02D, 0.0D);
            }
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public boolean shouldBeSaved() {
        // The entity is never written to chunk saves, so the empty save methods above lose
        // nothing.
        return false;
    }
}
