/*
 * Beneficial effect made up only of attribute modifiers. While it is active, movement speed,
 * attack speed, and the Iron's Spellbooks mana regeneration and cast time reduction attributes
 * each have their final total multiplied by 1.10.
 */
package net.lanraria.potion;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DevilTriggerEffect extends MobEffect {
    /**
     * One id can serve all four modifiers because each one sits on a different attribute.
     */
    private static final ResourceLocation MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("lanraria", "devil_trigger");

    public DevilTriggerEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF5A1F);

        addAttributeModifier(Attributes.MOVEMENT_SPEED, MODIFIER_ID, 0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.ATTACK_SPEED, MODIFIER_ID, 0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(AttributeRegistry.MANA_REGEN, MODIFIER_ID, 0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(AttributeRegistry.CAST_TIME_REDUCTION, MODIFIER_ID, 0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
