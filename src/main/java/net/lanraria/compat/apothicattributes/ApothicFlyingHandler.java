/*
 * Keeps the apothic_attributes flying effect off living entities on the server while that mod is
 * loaded and DISABLE_APOTHIC_FLYING is on. The applicability check vetoes the effect, the added
 * handler strips it if it got through anyway, and the join handler removes it from entities that
 * enter a level already carrying it. All three handlers match the effect by its registry key
 * against one fixed id, so the other mod's effect class is never referenced.
 */
package net.lanraria.compat.apothicattributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.lanraria.config.EffectsConfig;

@EventBusSubscriber(modid = "lanraria")
public class ApothicFlyingHandler {
    private static final ResourceLocation APOTHIC_FLYING_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("apothic_attributes", "flying");

    /**
     * LOWEST priority makes this listener run after the others, so its DO_NOT_APPLY result is the
     * one left on the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        if (!isApothicAttributesLoaded()) return;
        // Client-side copies are skipped so that effect changes happen only in the server world.
        if (event.getEntity().level().isClientSide()) return;
        if (!EffectsConfig.DISABLE_APOTHIC_FLYING.get()) return;

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance != null && isEffect(effectInstance, APOTHIC_FLYING_EFFECT_ID)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        if (!isApothicAttributesLoaded()) return;
        if (event.getEntity().level().isClientSide()) return;
        if (!EffectsConfig.DISABLE_APOTHIC_FLYING.get()) return;

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance != null && isEffect(effectInstance, APOTHIC_FLYING_EFFECT_ID)) {
            // Covers effects that are added even though the Applicable veto did not stop them.
            event.getEntity().removeEffect(effectInstance.getEffect());
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;
        if (!isApothicAttributesLoaded()) return;
        if (entity.level().isClientSide()) return;
        if (!EffectsConfig.DISABLE_APOTHIC_FLYING.get()) return;

        // An entity holds one instance per effect, so the first match is the only one, and
        // returning right away stops the loop over the collection that removeEffect has just
        // changed.
        for (MobEffectInstance effectInstance : entity.getActiveEffects()) {
            if (isEffect(effectInstance, APOTHIC_FLYING_EFFECT_ID)) {
                entity.removeEffect(effectInstance.getEffect());
                return;
            }
        }
    }

    private static boolean isEffect(MobEffectInstance effectInstance, ResourceLocation effectId) {
        return effectInstance != null && isEffect(effectInstance.getEffect(), effectId);
    }

    /**
     * An unregistered effect has a null key, and comparing the id to null gives false.
     */
    private static boolean isEffect(Holder<MobEffect> effectHolder, ResourceLocation effectId) {
        return effectId.equals(BuiltInRegistries.MOB_EFFECT.getKey(effectHolder.value()));
    }

    private static boolean isApothicAttributesLoaded() {
        return ModList.get().isLoaded("apothic_attributes");
    }
}
