// Stand-in for Minecraft's TamableAnimal (not the real class): an animal with an owner that can be ordered to sit.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    /**
     * Plain fields here; the game keeps these in synced entity data.
     */
    private boolean tame, orderedToSit, inSittingPose;
    @Nullable private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }
    public void setTame(boolean tame, boolean applySideEffects) { this.tame = tame; if (applySideEffects) applyTamingSideEffects(); }
    protected void applyTamingSideEffects() {}
    /**
     * Unlike the game, fires no tame-animal advancement trigger.
     */
    public void tame(Player player) { setTame(true, true); setOwnerUUID(player.getUUID()); }
    @Override @Nullable public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(@Nullable UUID uuid) { ownerUUID = uuid; }
    @Override @Nullable public LivingEntity getOwner() { return ownerUUID == null ? null : level().getPlayerByUUID(ownerUUID); }
    public boolean isOwnedBy(LivingEntity entity) { return entity.getUUID().equals(ownerUUID); }
    public boolean isOrderedToSit() { return orderedToSit; }
    /**
     * Also sets the pose at once; in the game SitWhenOrderedToGoal sets it.
     */
    public void setOrderedToSit(boolean sit) { orderedToSit = sit; setInSittingPose(sit); }
    public boolean isInSittingPose() { return inSittingPose; }
    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }
    @Override public boolean canAttack(LivingEntity target) { return !isOwnedBy(target) && super.canAttack(target); }
    @Override public boolean isAlliedTo(Entity other) {
        if (isTame()) { LivingEntity owner = getOwner(); if (other == owner) return true; if (owner != null) return owner.isAlliedTo(other); }
        return super.isAlliedTo(other);
    }
    @Override public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        tag.putBoolean("Sitting", orderedToSit);
    }
    @Override public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); setTame(true, false); }
        orderedToSit = tag.getBoolean("Sitting"); setInSittingPose(orderedToSit);
    }
}
