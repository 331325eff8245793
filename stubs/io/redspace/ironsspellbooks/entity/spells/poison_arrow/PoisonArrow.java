// Stand-in for Iron's Spells' PoisonArrow (not the real class): a falling arrow that leaves a poison cloud where it lands.
package io.redspace.ironsspellbooks.entity.spells.poison_arrow;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class PoisonArrow extends AbstractMagicProjectile {
    protected boolean hasEmittedPoison;
    protected float aoeDamage;

    public PoisonArrow(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    public float getAoeDamage() { return aoeDamage; }
    public void setAoeDamage(float aoeDamage) { this.aoeDamage = aoeDamage; }

    public abstract void createPoisonCloud(Vec3 location);

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!hasEmittedPoison) createPoisonCloud(result.getLocation());
        discard();
    }

    @Override public float getSpeed() { return 3.25F; }
    @Override public Optional<Holder<SoundEvent>> getImpactSound() { return Optional.empty(); }
}
