/*
 * Answers canTeleport with false for any entity that is not a player, before the door's own logic
 * runs. Players are passed on to the original method, which can still refuse them.
 */
package net.lanraria.skins.mixin;

import earth.terrarium.tempad.common.entity.TimedoorEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Обеспечивает правило "в дверь проходят только игроки".
 */
@Mixin(value = TimedoorEntity.class)
public class TimedoorPlayerOnlyMixin {

    @Inject(method = "canTeleport", at = @At("HEAD"), cancellable = true)
    private void lanraria$allowOnlyPlayers(Entity entity, Level targetLevel, CallbackInfoReturnable<Boolean> cir) {
        // A null entity also fails the instanceof and is refused.
        if (!(entity instanceof Player)) {
            cir.setReturnValue(false);
        }
    }
}
