/*
 * Stops farm_and_charm's farmers_blessing and grandmas_blessing effects on server-side living
 * entities while that mod is loaded, and each effect has its own config flag. isRootDisabled pairs
 * an instance with one id and that id's flag, and it drives both the applicability veto and the
 * removal after the effect is added. The level-join handler reads the flags directly and strips
 * each disabled blessing the entity already carries. Effects are matched by registry key, not by
 * class or holder identity.
 */
package net.lanraria.compat.farmandcharm;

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
public class FarmAndCharmBlessingHandler {
    private static final ResourceLocation FARMERS_BLESSING_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("farm_and_charm", "farmers_blessing");
    private static final ResourceLocation GRANDMAS_BLESSING_EFFECT_ID = ResourceLocation.fromNamespaceAndPath("farm_and_charm", "grandmas_blessing");

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        if (!isFarmAndCharmLoaded()) return;
        if (event.getEntity().level().isClientSide()) return;

        MobEffectInstance effectInstance = event.getEffectInstance();
        // A null instance cannot match either id, so there is nothing to veto.
        if (effectInstance == null) return;

        // A veto needs both the matching id and that id's own flag, so with only grandmas_blessing
        // disabled a farmers_blessing instance still applies.
        if (isRootDisabled(effectInstance, FARMERS_BLESSING_EFFECT_ID)
                || isRootDisabled(effectInstance, GRANDMAS_BLESSING_EFFECT_ID)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        if (!isFarmAndCharmLoaded()) return;
        if (event.getEntity().level().isClientSide()) return;

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance == null) return;

        LivingEntity entity = event.getEntity();
        // An instance has a single id, so at most one branch matches, and the else-if keeps this
        // to one removeEffect call.
        if (isRootDisabled(effectInstance, FARMERS_BLESSING_EFFECT_ID)) {
            entity.removeEffect(effectInstance.getEffect());
        } else if (isRootDisabled(effectInstance, GRANDMAS_BLESSING_EFFECT_ID)) {
            entity.removeEffect(effectInstance.getEffect());
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;
        if (!isFarmAndCharmLoaded()) return;
        if (entity.level().isClientSide()) return;

        // The flags are checked separately, so one blessing can be removed while the other stays.
        if (EffectsConfig.DISABLE_FARM_AND_CHARM_FARMERS_BLESSING.get()) {
            removeEffectIfPresent(entity, FARMERS_BLESSING_EFFECT_ID);
        }
        if (EffectsConfig.DISABLE_FARM_AND_CHARM_GRANDMAS_BLESSING.get()) {
            removeEffectIfPresent(entity, GRANDMAS_BLESSING_EFFECT_ID);
        }
    }

    /**
     * Returns true only when the instance is the given effect and that effect's flag is on, and
     * any other id gives false. For example, a grandmas_blessing instance checked against the
     * farmers id fails isEffect and returns false before any flag is read.
     */
    private static boolean isRootDisabled(MobEffectInstance effectInstance, ResourceLocation effectId) {
        if (!isEffect(effectInstance, effectId)) return false;
        if (FARMERS_BLESSING_EFFECT_ID.equals(effectId)) {
            return EffectsConfig.DISABLE_FARM_AND_CHARM_FARMERS_BLESSING.get();
        }
        if (GRANDMAS_BLESSING_EFFECT_ID.equals(effectId)) {
            return EffectsConfig.DISABLE_FARM_AND_CHARM_GRANDMAS_BLESSING.get();
        }
        return false;
    }

    private static boolean isEffect(MobEffectInstance effectInstance, ResourceLocation effectId) {
        return effectInstance != null && isEffect(effectInstance.getEffect(), effectId);
    }

    private static boolean isEffect(Holder<MobEffect> effectHolder, ResourceLocation effectId) {
        return effectId.equals(BuiltInRegistries.MOB_EFFECT.getKey(effectHolder.value()));
    }

    /**
     * Removes the first instance with the id and stops, because removeEffect changes the
     * active-effects collection this loop is reading.
     */
    private static void removeEffectIfPresent(LivingEntity entity, ResourceLocation effectId) {
        for (MobEffectInstance effectInstance : entity.getActiveEffects()) {
            if (isEffect(effectInstance, effectId)) {
                entity.removeEffect(effectInstance.getEffect());
                return;
            }
        }
    }

    private static boolean isFarmAndCharmLoaded() {
        return ModList.get().isLoaded("farm_and_charm");
    }
}
