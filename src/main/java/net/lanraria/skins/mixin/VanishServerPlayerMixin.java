/*
 * Runs before vanilla for each observer and returns false when the vanish check says that observer
 * cannot see this player. When the observer can see them, the vanilla broadcastToPlayer answer
 * stands.
 */
package net.lanraria.skins.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.lanraria.vanish.VanishVisibility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class VanishServerPlayerMixin {
    @Inject(method = "broadcastToPlayer", at = @At("HEAD"), cancellable = true)
    private void lanraria$hideVanishedFromUnauthorizedObservers(ServerPlayer player, CallbackInfoReturnable<Boolean> cir) {
        ServerPlayer target = (ServerPlayer) (Object) this;
        if (!VanishVisibility.canSee(player, target)) {
            cir.setReturnValue(false);
        }
    }
}
