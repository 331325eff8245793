/*
 * Rewrites the effect list the bird familiar gives its owner, after the original method has built
 * it. Two switches drive it: a PvP check on a player owner, and the same toggle as the double-jump
 * nerf. With neither active the list is returned untouched. Otherwise double jump, jump boost and
 * slow falling are dropped in PvP or rebuilt from config under the nerf, and every other effect is
 * copied unchanged.
 */
package net.lanraria.skins.mixin;

import com.klikli_dev.occultism.common.entity.familiar.OtherworldBirdEntity;
import com.klikli_dev.occultism.registry.OccultismEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.lanraria.config.EffectsConfig;
import net.lanraria.pvp.PvpCombatUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OtherworldBirdEntity.class)
public abstract class OtherworldBirdEntityMixin {
    @Inject(method = "getFamiliarEffects", at = @At("RETURN"), cancellable = true)
    private void lanraria$overrideDrikwingEffects(CallbackInfoReturnable<Iterable<MobEffectInstance>> cir) {
        OtherworldBirdEntity bird = (OtherworldBirdEntity) (Object) this;
        // A non-player or null owner fails the instanceof, so it never counts as in PvP.
        boolean disableInPvp = bird.getOwner() instanceof Player player && PvpCombatUtil.shouldDisableOccultismDrikwingEffects(player);
        boolean balanceNerfEnabled = EffectsConfig.ENABLE_OCCULTISM_DOUBLE_JUMP_NERF.get();
        if (!disableInPvp && !balanceNerfEnabled) {
            return;
        }

        // The result is a new list, so the original iterable is only read.
        List<MobEffectInstance> adjusted = new ArrayList<>();
        for (MobEffectInstance effect : cir.getReturnValue()) {
            // Double jump is dropped only in PvP. The nerf alone keeps it, because its impulse is
            // scaled by the double-jump redirect instead.
            if (effect.is(OccultismEffects.DOUBLE_JUMP)) {
                if (!disableInPvp) {
                    adjusted.add(effect);
                }
                continue;
            }

            if (effect.is(MobEffects.JUMP)) {
                if (disableInPvp) {
                    continue;
                }

                if (!balanceNerfEnabled) {
                    adjusted.add(effect);
                    continue;
                }

                int baseAmplifier = EffectsConfig.OCCULTISM_DRIKWING_JUMP_BOOST_AMPLIFIER.get();
                if (baseAmplifier >= 0) {
                    adjusted.add(new MobEffectInstance(
                            MobEffects.JUMP,
                            effect.getDuration(),
                            baseAmplifier,
                            effect.isAmbient(),
                            effect.isVisible(),
                            effect.showIcon()
                    ));
                }
                continue;
            }

            if (effect.is(MobEffects.SLOW_FALLING)) {
                if (disableInPvp) {
                    continue;
                }

                if (!balanceNerfEnabled) {
                    adjusted.add(effect);
                    continue;
                }

                // The setting is in seconds and is converted at 20 ticks per second, so 3 becomes
                // 60 ticks. Zero or less drops the effect, and the amplifier is kept.
                int seconds = EffectsConfig.OCCULTISM_DRIKWING_SLOW_FALLING_SECONDS.get();
                if (seconds > 0) {
                    adjusted.add(new MobEffectInstance(
                            MobEffects.SLOW_FALLING,
                            seconds * 20,
                            effect.getAmplifier(),
                            effect.isAmbient(),
                            effect.isVisible(),
                            effect.showIcon()
                    ));
                }
                continue;
            }

            adjusted.add(effect);
        }

        cir.setReturnValue(adjusted);
    }
}
