/*
 * Overrides the maximum jump count reported by the double-jump effect, deciding on each call from
 * PvP state and config.
 */
package net.lanraria.skins.mixin;

import com.klikli_dev.occultism.common.effect.DoubleJumpEffect;
import com.klikli_dev.occultism.registry.OccultismEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.lanraria.config.EffectsConfig;
import net.lanraria.pvp.PvpCombatUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DoubleJumpEffect.class)
public abstract class DoubleJumpEffectMixin {

    /**
     * Order matters. With no effect, the original method runs. The PvP rule returns 0 even when
     * the nerf is off. Only after both does the configured cap apply; for example, a cap of 1
     * allows one extra jump.
     */
    @Inject(method = "getMaxJumps", at = @At("HEAD"), cancellable = true)
    private static void lanraria$capToOneExtraJump(Player player, CallbackInfoReturnable<Integer> cir) {
        MobEffectInstance effect = player.getEffect(OccultismEffects.DOUBLE_JUMP);
        if (effect == null) {
            return;
        }

        if (PvpCombatUtil.shouldDisableOccultismDrikwingEffects(player)) {
            cir.setReturnValue(0);
            return;
        }

        if (!EffectsConfig.ENABLE_OCCULTISM_DOUBLE_JUMP_NERF.get()) {
            return;
        }

        cir.setReturnValue(EffectsConfig.OCCULTISM_DOUBLE_JUMP_MAX_EXTRA_JUMPS.get());
    }
}
