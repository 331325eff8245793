// Stand-in for Minecraft's AreaEffectCloud (not the real class): a cloud that gives its effects to living entities inside it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius = 3.0F, radiusPerTick, radiusOnUse;
    private int duration = 600, waitTime = 20, reapplicationDelay = 20, durationOnUse;
    @Nullable private LivingEntity owner;
    @Nullable private UUID ownerUUID;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); noPhysics = true; }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.AREA_EFFECT_CLOUD, level); setPos(x, y, z); }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; setBoundingBox(EntityDimensions.scalable(radius * 2.0F, 0.5F).makeBoundingBox(position())); }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setOwner(@Nullable LivingEntity owner) { this.owner = owner; ownerUUID = owner == null ? null : owner.getUUID(); }
    @Nullable public LivingEntity getOwner() { return owner; }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) return;
        if (tickCount >= waitTime + duration) { discard(); return; }
        if (tickCount < waitTime) return;
        if (radiusPerTick != 0.0F) { setRadius(radius + radiusPerTick); if (radius < 0.5F) { discard(); return; } }
        if (tickCount % 5 != 0 || effects.isEmpty()) return;
        for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox())) {
            double dx = e.getX() - getX(), dz = e.getZ() - getZ();
            if (dx * dx + dz * dz > radius * radius) continue;
            // reapplicationDelay is never read, so an entity gets the effects again every fifth
            // tick; vanilla skips it for that delay after each application.
            for (MobEffectInstance inst : effects) e.addEffect(new MobEffectInstance(inst), this);
            if (radiusOnUse != 0.0F) { setRadius(radius + radiusOnUse); if (radius < 0.5F) { discard(); return; } }
            if (durationOnUse != 0) { duration += durationOnUse; if (duration <= 0) { discard(); return; } }
        }
    }

    /**
     * Only duration, radius and owner persist; vanilla also saves wait time, radius changes,
     * effects and more.
     */
    @Override protected void readAdditionalSaveData(CompoundTag tag) { duration = tag.getInt("Duration"); radius = tag.getFloat("Radius"); if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner"); }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putInt("Duration", duration); tag.putFloat("Radius", radius); if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
}
