/*
 * Wraps the ground jump inside Occultism's double jump so its impulse can be scaled by config.
 * Velocity is read before the vanilla jump runs, and when the nerf is enabled only the change the
 * jump made is multiplied, per axis, and written back.
 */
package net.lanraria.skins.mixin;

import com.klikli_dev.occultism.util.MovementUtil;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.lanraria.config.EffectsConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(MovementUtil.class)
public abstract class MovementUtilMixin {
    @Redirect(
            method = "doubleJump",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;jumpFromGround()V")
    )
    private static void lanraria$scaleDoubleJumpImpulse(Player player) {
        // Kept so that the impulse the jump adds can be isolated as new minus old.
        Vec3 oldMovement = player.getDeltaMovement();
        player.jumpFromGround();
        if (!EffectsConfig.ENABLE_OCCULTISM_DOUBLE_JUMP_NERF.get()) {
            return;
        }

        Vec3 newMovement = player.getDeltaMovement();
        double vertical = EffectsConfig.OCCULTISM_DOUBLE_JUMP_VERTICAL_MULTIPLIER.get();
        double horizontal = EffectsConfig.OCCULTISM_DOUBLE_JUMP_HORIZONTAL_MULTIPLIER.get();

        // Example: old y -0.1 and jump y 0.42 with a multiplier of 0.5 give -0.1 + 0.52 * 0.5 =
        // 0.16. A multiplier of 1 keeps the jump as is, and 0 removes its impulse.
        double x = oldMovement.x + (newMovement.x - oldMovement.x) * horizontal;
        double y = oldMovement.y + (newMovement.y - oldMovement.y) * vertical;
        double z = oldMovement.z + (newMovement.z - oldMovement.z) * horizontal;
        player.setDeltaMovement(x, y, z);
    }
}
