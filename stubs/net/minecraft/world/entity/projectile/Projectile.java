// Stand-in for Minecraft's Projectile (not the real class): an owned entity that dispatches its hits.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;
    private boolean leftOwner, hasBeenShot;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public void setOwner(@Nullable Entity owner) { if (owner != null) { ownerUUID = owner.getUUID(); cachedOwner = owner; } else { ownerUUID = null; cachedOwner = null; } }
    @Nullable public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel server) { cachedOwner = server.getEntity(ownerUUID); return cachedOwner; }
        return null;
    }

    @Override
    public void tick() {
        // Unlike the game, which also emits a projectile-shoot game event on this first tick, this
        // stub only sets the flag.
        if (!hasBeenShot) hasBeenShot = true;
        // The game's left-owner check also counts entities sharing the owner's root vehicle. This
        // stub tests only the owner's own bounding box.
        if (!leftOwner) leftOwner = getOwner() == null || !getOwner().getBoundingBox().intersects(getBoundingBox());
        super.tick();
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).normalize().add(random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy)).scale(velocity);
        setDeltaMovement(v);
        double h = v.horizontalDistance();
        setYRot((float) (Math.atan2(v.x, v.z) * 180.0 / Math.PI));
        setXRot((float) (Math.atan2(v.y, h) * 180.0 / Math.PI));
        yRotO = getYRot(); xRotO = getXRot();
    }

    // Shoots along pitch x and yaw y (the rise offset by z) and carries on the shooter's motion.
    public void shootFromRotation(Entity shooter, float x, float y, float z, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(x), yaw = Math.toRadians(y);
        shoot(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(x + z)), Math.cos(yaw) * Math.cos(pitch), velocity, inaccuracy);
        Vec3 motion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(motion.x, shooter.onGround() ? 0.0 : motion.y, motion.z));
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) result);
        else if (result.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) result);
    }
    protected void onHitEntity(EntityHitResult result) {}
    /**
     * Empty in this stub. In the game, a block hit also lets the hit block state react to the
     * projectile.
     */
    protected void onHitBlock(BlockHitResult result) {}
    protected boolean canHitEntity(Entity target) {
        if (!target.isSpectator() && target.isAlive() && target.isPickable()) {
            Entity owner = getOwner();
            return owner == null || leftOwner || !owner.isPassengerOfSameVehicle(target);
        }
        return false;
    }

    /**
     * HasBeenShot is not saved here, unlike the game, so a reloaded projectile starts with it
     * false.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); tag.putBoolean("LeftOwner", leftOwner); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } leftOwner = tag.getBoolean("LeftOwner"); }
}
