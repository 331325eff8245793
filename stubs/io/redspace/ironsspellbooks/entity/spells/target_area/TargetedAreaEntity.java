// Stand-in for Iron's Spells' TargetedAreaEntity (not the real class): the visible circle marking where a spell will land.
package io.redspace.ironsspellbooks.entity.spells.target_area;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TargetedAreaEntity extends Entity {
    public static final EntityType<TargetedAreaEntity> TYPE = net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "target_area"),
            EntityType.Builder.<TargetedAreaEntity>of(TargetedAreaEntity::new, MobCategory.MISC).sized(1.0F, 0.2F).build("irons_spellbooks:target_area"));
    private float radius;
    private int color;

    public TargetedAreaEntity(EntityType<? extends TargetedAreaEntity> type, Level level) {
        super(type, level);
        noPhysics = true;
    }

    public static TargetedAreaEntity createTargetAreaEntity(Level level, Vec3 center, float radius, int color) {
        TargetedAreaEntity area = new TargetedAreaEntity(TYPE, level);
        area.radius = radius;
        area.color = color;
        area.setPos(center);
        level.addFreshEntity(area);
        return area;
    }

    public float getRadius() { return radius; }
    public int getColor() { return color; }

    /**
     * Here radius and color are plain fields, neither synced nor saved, so a client copy keeps 0
     * for both. Iron's Spells keeps them in synced entity data.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) {}
}
