// Stand-in for Malum's MobEffectRegistry (not the real class): Malum's wicked empowerment, registered as malum:wicked_empowerment.
// Its attribute modifiers carry the id malum:wicked_empowerment, and Malum heals the entity fully when the effect is added.
package com.sammy.malum.registry.common;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class MobEffectRegistry {
    private static final ResourceLocation WICKED_ID = ResourceLocation.fromNamespaceAndPath("malum", "wicked_empowerment");

    public static final Holder<MobEffect> WICKED_EMPOWERMENT = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, WICKED_ID,
            new MobEffect(MobEffectCategory.BENEFICIAL, 0x6A1B9A) {}
                    .addAttributeModifier(Attributes.MAX_HEALTH, WICKED_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.ATTACK_DAMAGE, WICKED_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.ATTACK_KNOCKBACK, WICKED_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    static {
        NeoForge.EVENT_BUS.addListener(MobEffectEvent.Added.class, event -> {
            if (event.getEffectInstance().is(WICKED_EMPOWERMENT)) event.getEntity().setHealth(event.getEntity().getMaxHealth());
        });
    }
}
