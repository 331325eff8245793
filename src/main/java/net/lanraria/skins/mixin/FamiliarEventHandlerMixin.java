/*
 * Skips Occultism's familiar fall-protection handler, at its start, for any damaged player whose
 * PvP state disables the Drikwing effects, so that player's incoming damage is left as it was.
 */
package net.lanraria.skins.mixin;

import com.klikli_dev.occultism.handlers.FamiliarEventHandler;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.lanraria.pvp.PvpCombatUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FamiliarEventHandler.class)
public abstract class FamiliarEventHandlerMixin {
    @Inject(method = "safeFall", at = @At("HEAD"), cancellable = true)
    private static void lanraria$disableDrikwingFallProtectionInPvp(LivingIncomingDamageEvent event, CallbackInfo ci) {
        // Non-player entities, and players the PvP check does not flag, fall through to the
        // original handler unchanged.
        if (event.getEntity() instanceof Player player && PvpCombatUtil.shouldDisableOccultismDrikwingEffects(player)) {
            ci.cancel();
        }
    }
}
