/*
 * Players with a world-border bypass are allowed to interact at any position, because mayInteract
 * is forced to true before vanilla runs its own checks. Only a positive answer is ever forced, so
 * for everyone else the original checks decide.
 */
package net.lanraria.skins.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.lanraria.worldborder.WorldBorderBypassUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public class ServerLevelWorldBorderMixin {
    @Inject(method = "mayInteract", at = @At("HEAD"), cancellable = true)
    private void lanraria$allowWorldBorderBypass(Player player, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        if (WorldBorderBypassUtil.hasBypass(player)) {
            cir.setReturnValue(true);
        }
    }
}
