// Stand-in for Iron's Spells' AbstractMagicProjectile (not the real class): a spell projectile that flies straight, hits, and expires.
package io.redspace.ironsspellbooks.entity.spells;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractMagicProjectile extends Projectile {
    protected static final int EXPIRE_TIME = 15 * 20;
    protected float damage;
    protected float explosionRadius;
    protected int pierceLevel;

    public AbstractMagicProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public abstract void trailParticles();
    public abstract void impactParticles(double x, double y, double z);
    public abstract float getSpeed();
    public abstract Optional<Holder<SoundEvent>> getImpactSound();

    public void shoot(Vec3 rotation) { setDeltaMovement(rotation.scale(getSpeed())); }
    public float getDamage() { return damage; }
    public void setDamage(float damage) { this.damage = damage; }
    public float getExplosionRadius() { return explosionRadius; }
    public void setExplosionRadius(float explosionRadius) { this.explosionRadius = explosionRadius; }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > EXPIRE_TIME) { discard(); return; }
        if (level().isClientSide) trailParticles();
        Vec3 from = position(), motion = getDeltaMovement(), to = from.add(motion);
        if (!level().isClientSide) {
            for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(motion).inflate(1.0), this::canHitEntity)) {
                if (e.getBoundingBox().inflate(0.3).clip(from, to).isPresent() || e.getBoundingBox().inflate(0.3).contains(to)) {
                    onHit(new EntityHitResult(e));
                    if (isRemoved()) return;
                    break;
                }
            }
            BlockPos pos = BlockPos.containing(to);
            if (!level().getBlockState(pos).isAir()) {
                onHit(new BlockHitResult(to, Direction.getNearest(-motion.x, -motion.y, -motion.z), pos, false));
                if (isRemoved()) return;
            }
        }
        setPos(to);
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0.0, -0.05, 0.0));
    }

    @Override
    protected void onHit(HitResult result) {
        if (!level().isClientSide) {
            Vec3 at = result.getLocation();
            impactParticles(at.x, at.y, at.z);
            getImpactSound().ifPresent(s -> playSound(s.value(), 2.0F, 0.9F + random.nextFloat() * 0.2F));
        }
        super.onHit(result);
    }

    public void pierceOrDiscard() {
        if (--pierceLevel < 0) discard();
    }

    protected void discardHelper(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) pierceOrDiscard();
        else discard();
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putFloat("Damage", damage); tag.putFloat("ExplosionRadius", explosionRadius); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); damage = tag.getFloat("Damage"); explosionRadius = tag.getFloat("ExplosionRadius"); }
}
