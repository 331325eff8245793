/*
 * Gives players whose attached ghost data marks them as ghosts a no-clip, flying, non-colliding
 * state by hooking three entity methods at their start. Each hook first checks that the entity is
 * a player and reads the same attachment, so other entities keep vanilla behaviour. The tick hook
 * reapplies the state on every tick while the flag holds.
 */
package net.lanraria.skins.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.lanraria.ghost.capabilities.GhostAttachments;
import net.lanraria.ghost.capabilities.GhostData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class GhostMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void lanraria$tick(CallbackInfo ci) {
        if ((Object) this instanceof Player player) {
            GhostData ghostData = player.getData(GhostAttachments.GHOST_DATA);
            if (ghostData.isGhost()) {
                ((Entity) (Object) this).noPhysics = true;
                if (player.level().isClientSide) {
                    // Start flying immediately when entering ghost form
                    player.getAbilities().flying = true;
                } else {
                    // The server grants flight permission and pushes the abilities to the client
                    // with onUpdateAbilities, while the client branch only switches the flying
                    // flag on.
                    player.getAbilities().mayfly = true;
                    player.onUpdateAbilities();
                }
            }
        }
    }

    @Inject(method = "canCollideWith", at = @At("HEAD"), cancellable = true)
    private void lanraria$canCollideWith(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof Player player) {
            GhostData ghostData = player.getData(GhostAttachments.GHOST_DATA);
            if (ghostData.isGhost()) {
                // Overriding the result means ghosts neither collide with other entities nor can
                // be pushed; non-ghosts keep the vanilla answer.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "isPushable", at = @At("HEAD"), cancellable = true)
    private void lanraria$isPushable(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof Player player) {
            GhostData ghostData = player.getData(GhostAttachments.GHOST_DATA);
            if (ghostData.isGhost()) {
                cir.setReturnValue(false);
            }
        }
    }
}
