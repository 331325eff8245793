// Stand-in for Iron's Spells' AoeEntity (not the real class): an owned area that applies its effect to the living entities inside, every few ticks, for its duration.
package io.redspace.ironsspellbooks.entity.spells;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class AoeEntity extends Entity {
    protected float radius = 3.0F;
    protected boolean circular;
    protected int duration = 600;
    protected int reapplicationDelay = 10;
    protected float damage;
    private UUID ownerUUID;
    private Entity cachedOwner;

    public AoeEntity(EntityType<? extends AoeEntity> type, Level level) {
        super(type, level);
        noPhysics = true;
        setNoGravity(true);
    }

    public abstract void applyEffect(LivingEntity target);

    public void setOwner(Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.getUUID(); }
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel server) cachedOwner = server.getEntity(ownerUUID);
        return cachedOwner;
    }
    public void setRadius(float radius) { this.radius = radius; }
    public float getRadius() { return radius; }
    public void setCircular() { this.circular = true; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getDuration() { return duration; }
    public void setDamage(float damage) { this.damage = damage; }
    public float getDamage() { return damage; }
    public void setReapplicationDelay(int delay) { this.reapplicationDelay = delay; }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) return;
        if (tickCount > duration) { discard(); return; }
        if (tickCount % reapplicationDelay == 1 || reapplicationDelay <= 1) checkHits();
    }

    protected void checkHits() {
        AABB box = new AABB(getX() - radius, getY() - 0.5, getZ() - radius, getX() + radius, getY() + 2.5, getZ() + radius);
        for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, box)) {
            if (!target.isAlive() || target == getOwner()) continue;
            double dx = target.getX() - getX(), dz = target.getZ() - getZ();
            if (circular && dx * dx + dz * dz > radius * radius) continue;
            applyEffect(target);
        }
    }

    /**
     * Nothing is synced in this stub, so a client copy keeps the default 3.0 radius whatever
     * setRadius gives on the server. Iron's Spells syncs the radius.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Radius", radius); tag.putInt("Duration", duration); tag.putFloat("Damage", damage); tag.putInt("Age", tickCount); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { radius = tag.getFloat("Radius"); duration = tag.getInt("Duration"); damage = tag.getFloat("Damage"); tickCount = tag.getInt("Age"); }
}
