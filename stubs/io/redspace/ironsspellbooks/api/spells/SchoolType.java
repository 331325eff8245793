// Stand-in for Iron's Spells' SchoolType (not the real class): a school of magic with its power and resist attributes.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SchoolType {
    private final ResourceLocation id;
    private final Holder<Attribute> powerAttribute;
    private final Holder<Attribute> resistanceAttribute;
    private final ResourceKey<DamageType> damageType;

    public SchoolType(ResourceLocation id, Holder<Attribute> powerAttribute, Holder<Attribute> resistanceAttribute, ResourceKey<DamageType> damageType) {
        this.id = id;
        this.powerAttribute = powerAttribute;
        this.resistanceAttribute = resistanceAttribute;
        this.damageType = damageType;
    }

    public SchoolType(ResourceLocation id, Holder<Attribute> powerAttribute, Holder<Attribute> resistanceAttribute) {
        this(id, powerAttribute, resistanceAttribute, ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + "_magic")));
    }

    public ResourceLocation getId() { return id; }
    public ResourceKey<DamageType> getDamageType() { return damageType; }

    private static double value(LivingEntity entity, Holder<Attribute> attribute) {
        return attribute != null && entity.getAttributes().hasAttribute(attribute) ? entity.getAttributeValue(attribute) : 1.0;
    }

    public double getPowerFor(LivingEntity entity) {
        return value(entity, AttributeRegistry.SPELL_POWER) * value(entity, powerAttribute);
    }
}
