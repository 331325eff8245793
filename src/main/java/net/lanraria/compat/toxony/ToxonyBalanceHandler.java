/*
 * Reduces two toxony effects on the server. The hunt effect can be blocked outright, and the beast
 * mutagen effect's bonuses are replaced with config-scaled ones. While beast mutagen is active,
 * the Applicable listener caps the amplifier of short vanilla speed effects. On each tick,
 * toxony's damage and night speed modifiers are removed and lanraria modifiers are added or
 * dropped depending on amplifier, config and time of day. When the nerf is off or the mutagen is
 * gone, the tick handler strips only the lanraria modifiers.
 */
package net.lanraria.compat.toxony;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
public class ToxonyBalanceHandler {
    private static final ResourceLocation BEAST_MUTAGEN_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("toxony", "beast_mutagen");
    private static final ResourceLocation HUNT_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("toxony", "hunt");
    private static final ResourceLocation TOXONY_BEAST_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
            "toxony", "wolf_mutagen_damage_modifier");
    private static final ResourceLocation TOXONY_NIGHT_PREDATOR_SPEED_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
            "toxony", "wolf_mutagen_speed_modifier");
    private static final ResourceLocation LANRARIA_BEAST_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
            "lanraria", "toxony_beast_mutagen_damage_modifier");
    private static final ResourceLocation LANRARIA_NIGHT_PREDATOR_SPEED_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
            "lanraria", "toxony_night_predator_speed_modifier");

    /**
     * Example with cap 1: an incoming amplifier 2 speed for 40 ticks is denied and replaced by an
     * amplifier 1 speed for 40 ticks with the same flags. Speed at or below the cap passes
     * unchanged.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        if (!isToxonyLoaded() || event.getEntity().level().isClientSide()) {
            return;
        }

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance == null) {
            return;
        }

        // Hunt is denied whenever its nerf is on, and the return keeps it out of the speed logic
        // below.
        if (EffectsConfig.ENABLE_TOXONY_HUNT_NERF.get() && isEffect(effectInstance, HUNT_EFFECT_ID)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
            return;
        }

        LivingEntity entity = event.getEntity();
        if (!EffectsConfig.ENABLE_TOXONY_BEAST_MUTAGEN_NERF.get() || !effectInstance.is(MobEffects.MOVEMENT_SPEED)) {
            return;
        }

        MobEffectInstance beastMutagen = getEffect(entity, BEAST_MUTAGEN_EFFECT_ID);
        // Only speed lasting 45 ticks or less is capped. Longer speed passes unchanged, as does
        // any speed when the entity lacks beast mutagen.
        if (beastMutagen == null || effectInstance.getDuration() > 45) {
            return;
        }

        int cap = EffectsConfig.TOXONY_BEAST_MUTAGEN_VANILLA_SPEED_AMPLIFIER_CAP.get();
        if (effectInstance.getAmplifier() > cap) {
            MobEffectInstance existingSpeed = entity.getEffect(MobEffects.MOVEMENT_SPEED);
            // A short existing speed is removed first because vanilla merging keeps the higher
            // amplifier, which would leave the uncapped one in place. A longer existing speed is
            // kept.
            if (existingSpeed != null && existingSpeed.getDuration() <= 45) {
                entity.removeEffect(MobEffects.MOVEMENT_SPEED);
            }
            // addEffect fires Applicable again for this instance. Its amplifier equals the cap, so
            // the check above lets it through and there is no loop.
            entity.addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SPEED,
                    effectInstance.getDuration(),
                    cap,
                    effectInstance.isAmbient(),
                    effectInstance.isVisible(),
                    effectInstance.showIcon()
            ));
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) {
            return;
        }
        if (entity.level().isClientSide() || !isToxonyLoaded()) {
            return;
        }

        MobEffectInstance beastMutagen = getEffect(entity, BEAST_MUTAGEN_EFFECT_ID);
        // On this path only lanraria modifiers are removed, and toxony's own modifiers are left as
        // they are.
        if (!EffectsConfig.ENABLE_TOXONY_BEAST_MUTAGEN_NERF.get() || beastMutagen == null) {
            removeLanrariaModifiers(entity);
            return;
        }

        syncAttackDamageModifier(entity, beastMutagen);
        syncNightPredatorSpeedModifier(entity, beastMutagen);
    }

    private static void syncAttackDamageModifier(LivingEntity entity, MobEffectInstance beastMutagen) {
        AttributeInstance attribute = entity.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attribute == null) {
            return;
        }

        // Toxony's damage modifier is removed on every tick. The replacement applies only from
        // amplifier 1 upward, and at amplifier 0 any earlier one is dropped.
        removeModifier(attribute, TOXONY_BEAST_DAMAGE_MODIFIER_ID);
        if (beastMutagen.getAmplifier() >= 1) {
            replaceModifier(attribute, LANRARIA_BEAST_DAMAGE_MODIFIER_ID,
                    EffectsConfig.TOXONY_BEAST_MUTAGEN_ATTACK_DAMAGE_MULTIPLIER.get());
        } else {
            removeModifier(attribute, LANRARIA_BEAST_DAMAGE_MODIFIER_ID);
        }
    }

    private static void syncNightPredatorSpeedModifier(LivingEntity entity, MobEffectInstance beastMutagen) {
        AttributeInstance attribute = entity.getAttribute(Attributes.MOVEMENT_SPEED);
        if (attribute == null) {
            return;
        }

        removeModifier(attribute, TOXONY_NIGHT_PREDATOR_SPEED_MODIFIER_ID);
        // Needs amplifier 2 or more and a level that is not day, so the bonus goes away on the
        // first tick after daybreak.
        boolean nightPredatorActive = beastMutagen.getAmplifier() >= 2 && !entity.level().isDay();
        if (nightPredatorActive) {
            replaceModifier(attribute, LANRARIA_NIGHT_PREDATOR_SPEED_MODIFIER_ID,
                    EffectsConfig.TOXONY_BEAST_MUTAGEN_NIGHT_PREDATOR_SPEED_MULTIPLIER.get());
        } else {
            removeModifier(attribute, LANRARIA_NIGHT_PREDATOR_SPEED_MODIFIER_ID);
        }
    }

    /**
     * Removes first because the attribute rejects an id that is already present. The modifier is
     * transient, so it is not saved with the entity. ADD_MULTIPLIED_TOTAL multiplies by 1 +
     * amount, so 0.2 on a speed of 0.1 gives 0.12.
     */
    private static void replaceModifier(AttributeInstance attribute, ResourceLocation modifierId, double amount) {
        removeModifier(attribute, modifierId);
        attribute.addTransientModifier(new AttributeModifier(
                modifierId,
                amount,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        ));
    }

    private static void removeLanrariaModifiers(LivingEntity entity) {
        removeModifier(entity.getAttribute(Attributes.ATTACK_DAMAGE), LANRARIA_BEAST_DAMAGE_MODIFIER_ID);
        removeModifier(entity.getAttribute(Attributes.MOVEMENT_SPEED), LANRARIA_NIGHT_PREDATOR_SPEED_MODIFIER_ID);
    }

    private static void removeModifier(AttributeInstance attribute, ResourceLocation modifierId) {
        if (attribute != null && attribute.getModifier(modifierId) != null) {
            attribute.removeModifier(modifierId);
        }
    }

    /**
     * Returns the first active effect whose registry key matches, or null when there is none.
     */
    private static MobEffectInstance getEffect(LivingEntity entity, ResourceLocation effectId) {
        for (MobEffectInstance effectInstance : entity.getActiveEffects()) {
            if (isEffect(effectInstance, effectId)) {
                return effectInstance;
            }
        }
        return null;
    }

    private static boolean isEffect(MobEffectInstance effectInstance, ResourceLocation effectId) {
        return effectInstance != null && isEffect(effectInstance.getEffect(), effectId);
    }

    private static boolean isEffect(Holder<MobEffect> effectHolder, ResourceLocation effectId) {
        return effectId.equals(BuiltInRegistries.MOB_EFFECT.getKey(effectHolder.value()));
    }

    private static boolean isToxonyLoaded() {
        return ModList.get().isLoaded("toxony");
    }
}
