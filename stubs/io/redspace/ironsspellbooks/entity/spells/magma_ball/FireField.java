// Stand-in for Iron's Spells' FireField (not the real class): a burning patch that damages and ignites who stands in it.
package io.redspace.ironsspellbooks.entity.spells.magma_ball;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.entity.spells.AoeEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class FireField extends AoeEntity {
    public static final EntityType<FireField> TYPE = net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "fire_field"),
            EntityType.Builder.<FireField>of(FireField::new, MobCategory.MISC).sized(4.0F, 0.8F).build("irons_spellbooks:fire_field"));

    public FireField(EntityType<? extends FireField> type, Level level) {
        super(type, level);
    }

    public FireField(Level level) {
        this(TYPE, level);
    }

    @Override
    public void applyEffect(LivingEntity target) {
        DamageSource source = new DamageSource(DamageSources.holder(SchoolRegistry.FIRE.getDamageType()), this, getOwner());
        if (target.hurt(source, getDamage())) target.igniteForSeconds(3.0F);
    }
}
