/*
 * Keeps the quill effect off living entities on the server while reanimal is loaded and
 * DISABLE_REANIMAL_QUILL is set. The Applicable listener denies the effect. The Added listener
 * removes it if it still gets added. The join-level listener strips one already present when an
 * entity enters a level, for example one loaded from saved data. Every listener checks the same
 * three conditions before doing anything.
 */
package net.lanraria.compat.reanimal;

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

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME)
public class ReanimalQuillHandler {
    private static final ResourceLocation REANIMAL_QUILL_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("reanimal", "quill");

    /**
     * At LOWEST priority this result is set after listeners of higher priority, so it replaces any
     * result they chose.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        if (!isReanimalLoaded() || event.getEntity().level().isClientSide() || !EffectsConfig.DISABLE_REANIMAL_QUILL.get()) {
            return;
        }

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance != null && isEffect(effectInstance, REANIMAL_QUILL_EFFECT_ID)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        if (!isReanimalLoaded() || event.getEntity().level().isClientSide() || !EffectsConfig.DISABLE_REANIMAL_QUILL.get()) {
            return;
        }

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance != null && isEffect(effectInstance, REANIMAL_QUILL_EFFECT_ID)) {
            event.getEntity().removeEffect(effectInstance.getEffect());
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) {
            return;
        }
        if (!isReanimalLoaded() || entity.level().isClientSide() || !EffectsConfig.DISABLE_REANIMAL_QUILL.get()) {
            return;
        }

        // Returns right after the first removal rather than continuing over the collection it has
        // just changed. Active effects are keyed by effect, so only one quill instance can be
        // present.
        for (MobEffectInstance effectInstance : entity.getActiveEffects()) {
            if (isEffect(effectInstance, REANIMAL_QUILL_EFFECT_ID)) {
                entity.removeEffect(effectInstance.getEffect());
                return;
            }
        }
    }

    private static boolean isEffect(MobEffectInstance effectInstance, ResourceLocation effectId) {
        return effectInstance != null && isEffect(effectInstance.getEffect(), effectId);
    }

    private static boolean isEffect(Holder<MobEffect> effectHolder, ResourceLocation effectId) {
        // Calling equals on the expected id means a null key for an unregistered effect gives
        // false instead of throwing.
        return effectId.equals(BuiltInRegistries.MOB_EFFECT.getKey(effectHolder.value()));
    }

    private static boolean isReanimalLoaded() {
        return ModList.get().isLoaded("reanimal");
    }
}
