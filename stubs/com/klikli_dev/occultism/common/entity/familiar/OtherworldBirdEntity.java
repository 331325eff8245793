// Stand-in for Occultism's OtherworldBirdEntity (not the real class): the Drikwing familiar and the effects it gives its owner.
package com.klikli_dev.occultism.common.entity.familiar;

import com.klikli_dev.occultism.registry.OccultismEffects;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class OtherworldBirdEntity extends PathfinderMob implements OwnableEntity {
    @Nullable private UUID ownerUUID;

    public OtherworldBirdEntity(EntityType<? extends OtherworldBirdEntity> type, Level level) {
        super(type, level);
    }

    public void setOwnerUUID(@Nullable UUID ownerUUID) { this.ownerUUID = ownerUUID; }
    @Override @Nullable public UUID getOwnerUUID() { return ownerUUID; }
    @Override @Nullable public LivingEntity getOwner() { return ownerUUID == null ? null : level().getPlayerByUUID(ownerUUID); }

    public Iterable<MobEffectInstance> getFamiliarEffects() {
        return List.of(new MobEffectInstance(MobEffects.JUMP, 300, 1, false, false),
                new MobEffectInstance(MobEffects.SLOW_FALLING, 300, 0, false, false),
                new MobEffectInstance(OccultismEffects.DOUBLE_JUMP, 300, 0, false, false));
    }
}
