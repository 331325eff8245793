// Stand-in for Minecraft's ThrowableProjectile (not the real class): flies by its motion with gravity and hits what it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); setPos(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1F, shooter.getZ(), level);
        setOwner(shooter);
    }

    protected double getDefaultGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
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
            // Any non-air block counts as a hit in this stub, while the game clips against block
            // collision shapes, so blocks without collision do not stop it.
            if (!level().getBlockState(pos).isAir()) {
                onHit(new BlockHitResult(new AABB(pos).clip(from, to).orElse(to), Direction.getNearest(-motion.x, -motion.y, -motion.z), pos, false));
                if (isRemoved()) return;
            }
        }
        setPos(to);
        // Drag is always 0.99 here. The game uses 0.8 while the projectile is in water.
        setDeltaMovement(motion.scale(0.99));
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0.0, -getDefaultGravity(), 0.0));
    }
}
