/*
 * Puts a real-time cooldown on the resurrection state that Toxony's MutagenData holds for entities
 * with the necrotic mutagen effect at amplifier 2 or higher. When that effect is added on the
 * server, initializeCooldown starts the timer once. After that, onEntityTick checks every 20 ticks
 * whether the wall-clock deadline in the NecroticResurrectionData attachment has passed. While it
 * is pending, the handler writes an inactive flag and an Integer.MAX_VALUE cooldown into
 * MutagenData; once it passes, it writes an active flag and a zero cooldown. Both handlers do
 * nothing unless Toxony is loaded and the config switch is on.
 */
package net.lanraria.compat.toxony;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.lanraria.config.EffectsConfig;

import xyz.yfrostyf.toxony.api.mutagens.MutagenData;
import xyz.yfrostyf.toxony.registries.DataAttachmentRegistry;
import xyz.yfrostyf.toxony.registries.MobEffectRegistry;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME)
public class ToxonyNecroticMutagenHandler {

    /**
     * LOWEST priority makes this listener run after higher-priority listeners on the same event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMobEffectAdded(MobEffectEvent.Added event) {
        if (!isEnabled() || event.getEntity().level().isClientSide()) {
            return;
        }

        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance == null
                || !effectInstance.is(MobEffectRegistry.NECROTIC_MUTAGEN)
                || effectInstance.getAmplifier() < 2) {
            return;
        }

        initializeCooldown(event.getEntity(), System.currentTimeMillis());
    }

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) {
            return;
        }

        // The work runs once every 20 ticks: a tickCount of 40 passes, while 41 returns early.
        if (!isEnabled() || entity.level().isClientSide() || entity.tickCount % 20 != 0) {
            return;
        }

        MobEffectInstance necroticMutagen = entity.getEffect(MobEffectRegistry.NECROTIC_MUTAGEN);
        NecroticResurrectionData lanrariaData = entity.getData(ToxonyAttachments.NECROTIC_RESURRECTION_DATA.get());
        MutagenData toxonyData = entity.getData(DataAttachmentRegistry.MUTAGEN_DATA);

        if (necroticMutagen == null || necroticMutagen.getAmplifier() < 2) {
            lanrariaData.clear();
            return;
        }

        long now = System.currentTimeMillis();
        // Multiplying by 1000L makes the product a long, so a large configured number of seconds
        // cannot overflow int.
        long cooldownMillis = EffectsConfig.TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS.get() * 1000L;

        if (lanrariaData.isReady()) {
            // An active flag found false while ready counts as a spent resurrection, so a full new
            // cooldown starts and the flag pair is frozen again.
            if (!toxonyData.getBool("resurrection_active")) {
                lanrariaData.setReady(false);
                lanrariaData.setNextReadyAtEpochMs(now + cooldownMillis);
                freezeVanillaCooldown(toxonyData);
            } else {
                armVanillaResurrection(toxonyData);
            }
            return;
        }

        // A zero deadline means none has been recorded yet, so the cooldown starts now rather than
        // arming at once.
        if (lanrariaData.getNextReadyAtEpochMs() == 0L) {
            lanrariaData.setNextReadyAtEpochMs(now + cooldownMillis);
        }

        if (now >= lanrariaData.getNextReadyAtEpochMs()) {
            lanrariaData.setReady(true);
            armVanillaResurrection(toxonyData);
        } else {
            freezeVanillaCooldown(toxonyData);
        }
    }

    private static void initializeCooldown(LivingEntity entity, long now) {
        NecroticResurrectionData lanrariaData = entity.getData(ToxonyAttachments.NECROTIC_RESURRECTION_DATA.get());
        // An existing deadline or ready state is kept, so applying the effect again never restarts
        // a running cooldown.
        if (lanrariaData.isReady() || lanrariaData.getNextReadyAtEpochMs() > 0L) {
            return;
        }

        long cooldownMillis = EffectsConfig.TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS.get() * 1000L;
        lanrariaData.setReady(false);
        lanrariaData.setNextReadyAtEpochMs(now + cooldownMillis);

        MutagenData toxonyData = entity.getData(DataAttachmentRegistry.MUTAGEN_DATA);
        freezeVanillaCooldown(toxonyData);
    }

    private static void freezeVanillaCooldown(MutagenData toxonyData) {
        toxonyData.addBool("resurrection_active", false);
        // Integer.MAX_VALUE is the stored cooldown while the real-time deadline is pending, and
        // arming replaces it with 0.
        toxonyData.addInt("resurrection_cooldown", Integer.MAX_VALUE);
    }

    private static void armVanillaResurrection(MutagenData toxonyData) {
        toxonyData.addBool("resurrection_active", true);
        toxonyData.addInt("resurrection_cooldown", 0);
    }

    private static boolean isEnabled() {
        // The ModList check comes first, so the config value is read only when Toxony is loaded.
        return ModList.get().isLoaded("toxony") && EffectsConfig.ENABLE_TOXONY_NECROTIC_MUTAGEN_NERF.get();
    }
}
