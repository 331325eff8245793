/*
 * Replaces the wicked empowerment effect's attribute boosts with scaled modifiers taken from
 * config, and can stop the effect from fully healing the entity that receives it. When the effect
 * is about to be applied, onEffectApplicable records the entity's health. onEffectAdded then puts
 * that health back. On each server tick, onEntityTick swaps in the scaled modifiers, restores the
 * stored health once more and clamps it to max health. A separate flag blocks the effect outright.
 * Health snapshots live in a static map keyed by entity UUID and are cleared by the tick handler.
 */
package net.lanraria.compat.malum;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.lanraria.config.EffectsConfig;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME)
public class MalumWickedEmpowermentHandler {
    /**
     * The effect id and malum's own modifier id have the same path. The first is compared with
     * registry keys of effects. The second is removed from attributes so that only the replacement
     * modifiers take effect.
     */
    private static final ResourceLocation WICKED_EMPOWERMENT_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("malum", "wicked_empowerment");
    private static final ResourceLocation MALUM_ATTRIBUTE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("malum", "wicked_empowerment");
    private static final ResourceLocation LANRARIA_MAX_HEALTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "malum_wicked_empowerment_max_health");
    private static final ResourceLocation LANRARIA_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "malum_wicked_empowerment_attack_damage");
    private static final ResourceLocation LANRARIA_ATTACK_KNOCKBACK_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "malum_wicked_empowerment_attack_knockback");
    /**
     * Health captured just before the effect is first applied. It is written in
     * onEffectApplicable, read in onEffectAdded, and consumed in onEntityTick, which removes the
     * entry on any server tick of a living entity while malum is loaded.
     */
    private static final Map<UUID, Float> PRE_EFFECT_HEALTH = new HashMap<>();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        // The disable flag wins over every other rule. The effect is denied and no snapshot is
        // taken, and other effects pass through untouched.
        if (EffectsConfig.DISABLE_MALUM_WICKED_EMPOWERMENT.get()) {
            if (isWickedEmpowerment(event.getEffectInstance())) {
                event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
            }
            return;
        }
        if (!isHealRemovalEnabled()) {
            return;
        }
        MobEffectInstance effectInstance = event.getEffectInstance();
        if (!isWickedEmpowerment(effectInstance)) {
            return;
        }

        LivingEntity entity = event.getEntity();
        // An entity that already has the effect gets no new snapshot, so reapplying over an active
        // effect does not restore health.
        if (entity.level().isClientSide() || hasWickedEmpowerment(entity)) {
            return;
        }

        PRE_EFFECT_HEALTH.put(entity.getUUID(), entity.getHealth());
    }

    /**
     * Runs at LOWEST priority, after other priorities have handled the event. Health is clamped to
     * the current max, so a snapshot of 18 with max health 15 gives 15.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEffectAdded(MobEffectEvent.Added event) {
        if (!isHealRemovalEnabled()) {
            return;
        }
        MobEffectInstance effectInstance = event.getEffectInstance();
        if (!isWickedEmpowerment(effectInstance)) {
            return;
        }
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide()) {
            return;
        }

        Float previousHealth = PRE_EFFECT_HEALTH.get(entity.getUUID());
        if (previousHealth != null) {
            // The entry stays in the map because the next tick restores it again after the
            // modifiers have changed max health.
            entity.setHealth(Math.min(previousHealth, entity.getMaxHealth()));
        }
    }

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) {
            return;
        }
        if (entity.level().isClientSide() || !ModList.get().isLoaded("malum")) {
            return;
        }

        boolean hasWickedEmpowerment = hasWickedEmpowerment(entity);
        // With the nerf off, cleanup happens only once the effect has ended. While it is active,
        // modifiers added earlier stay and malum's own modifier is left alone.
        if (!EffectsConfig.ENABLE_MALUM_WICKED_EMPOWERMENT_NERF.get()) {
            if (!hasWickedEmpowerment) {
                removeLanrariaModifiers(entity);
                PRE_EFFECT_HEALTH.remove(entity.getUUID());
            }
            return;
        }

        // Modifiers go on first so that the clamp sees the scaled max health. For example, base 20
        // with multiplier 0.25 gives a max of 25. A snapshot of 14 comes back as 14, and with no
        // snapshot, health above 25 drops to 25.
        if (hasWickedEmpowerment) {
            applyNerfedModifiers(entity);
            Float previousHealth = PRE_EFFECT_HEALTH.remove(entity.getUUID());
            if (previousHealth != null) {
                entity.setHealth(previousHealth);
            }
            if (entity.getHealth() > entity.getMaxHealth()) {
                entity.setHealth(entity.getMaxHealth());
            }
            return;
        }

        removeLanrariaModifiers(entity);
        PRE_EFFECT_HEALTH.remove(entity.getUUID());
    }

    private static void applyNerfedModifiers(LivingEntity entity) {
        applyModifier(
                entity.getAttribute(Attributes.MAX_HEALTH),
                MALUM_ATTRIBUTE_MODIFIER_ID,
                LANRARIA_MAX_HEALTH_MODIFIER_ID,
                EffectsConfig.MALUM_WICKED_EMPOWERMENT_MAX_HEALTH_MULTIPLIER.get()
        );
        applyModifier(
                entity.getAttribute(Attributes.ATTACK_DAMAGE),
                MALUM_ATTRIBUTE_MODIFIER_ID,
                LANRARIA_ATTACK_DAMAGE_MODIFIER_ID,
                EffectsConfig.MALUM_WICKED_EMPOWERMENT_ATTACK_DAMAGE_MULTIPLIER.get()
        );
        applyModifier(
                entity.getAttribute(Attributes.ATTACK_KNOCKBACK),
                MALUM_ATTRIBUTE_MODIFIER_ID,
                LANRARIA_ATTACK_KNOCKBACK_MODIFIER_ID,
                EffectsConfig.MALUM_WICKED_EMPOWERMENT_ATTACK_KNOCKBACK_MULTIPLIER.get()
        );
    }

    /**
     * Removes malum's modifier and any earlier one of ours before adding, since the attribute
     * rejects an id that is already present. Because this runs every tick, the amount follows the
     * current config. ADD_MULTIPLIED_TOTAL multiplies the total by 1 + amount: 0.5 turns 20 into
     * 30, and -0.5 turns it into 10. A missing attribute is skipped.
     */
    private static void applyModifier(
            AttributeInstance attribute,
            ResourceLocation originalModifierId,
            ResourceLocation lanrariaModifierId,
            double amount
    ) {
        if (attribute == null) {
            return;
        }
        if (attribute.getModifier(originalModifierId) != null) {
            attribute.removeModifier(originalModifierId);
        }
        if (attribute.getModifier(lanrariaModifierId) != null) {
            attribute.removeModifier(lanrariaModifierId);
        }
        attribute.addTransientModifier(new AttributeModifier(
                lanrariaModifierId,
                amount,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        ));
    }

    private static void removeLanrariaModifiers(LivingEntity entity) {
        removeModifier(entity.getAttribute(Attributes.MAX_HEALTH), LANRARIA_MAX_HEALTH_MODIFIER_ID);
        removeModifier(entity.getAttribute(Attributes.ATTACK_DAMAGE), LANRARIA_ATTACK_DAMAGE_MODIFIER_ID);
        removeModifier(entity.getAttribute(Attributes.ATTACK_KNOCKBACK), LANRARIA_ATTACK_KNOCKBACK_MODIFIER_ID);
    }

    private static void removeModifier(AttributeInstance attribute, ResourceLocation modifierId) {
        if (attribute != null && attribute.getModifier(modifierId) != null) {
            attribute.removeModifier(modifierId);
        }
    }

    /**
     * Scans all active effects, because the match is by registry id rather than by a held
     * reference.
     */
    private static boolean hasWickedEmpowerment(LivingEntity entity) {
        for (MobEffectInstance effectInstance : entity.getActiveEffects()) {
            if (isWickedEmpowerment(effectInstance)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isWickedEmpowerment(MobEffectInstance effectInstance) {
        return effectInstance != null && isWickedEmpowerment(effectInstance.getEffect());
    }

    private static boolean isWickedEmpowerment(Holder<MobEffect> effectHolder) {
        return BuiltInRegistries.MOB_EFFECT.getKey(effectHolder.value()).equals(WICKED_EMPOWERMENT_EFFECT_ID);
    }

    /**
     * All three must hold: malum is loaded, the nerf is enabled and full-heal removal is enabled.
     * This gates both taking the snapshot and the restore in onEffectAdded.
     */
    private static boolean isHealRemovalEnabled() {
        return ModList.get().isLoaded("malum")
                && EffectsConfig.ENABLE_MALUM_WICKED_EMPOWERMENT_NERF.get()
                && EffectsConfig.MALUM_WICKED_EMPOWERMENT_REMOVE_FULL_HEAL.get();
    }
}
