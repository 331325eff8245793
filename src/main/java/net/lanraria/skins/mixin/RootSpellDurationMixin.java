/*
 * When the toggle is on, the root spell's duration is replaced by a linear value from config,
 * ahead of the spell's own formula. When it is off, the original method runs.
 */
package net.lanraria.skins.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.lanraria.config.IronsConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "io.redspace.ironsspellbooks.spells.nature.RootSpell", remap = false)
public class RootSpellDurationMixin {
    @Inject(method = "getDuration(ILnet/minecraft/world/entity/LivingEntity;)I", at = @At("HEAD"), cancellable = true)
    private void lanraria$overrideRootDuration(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir) {
        if (!IronsConfig.ENABLE_ROOT_DURATION_OVERRIDE.get()) {
            return;
        }

        double secondsPerLevel = IronsConfig.ROOT_DURATION_SECONDS_PER_LEVEL.get();
        // The duration is level times seconds per level, clamped at zero, then times 20 and
        // rounded. Level 3 at 1.5 gives 4.5 s, which is 90 ticks, and a negative rate yields 0.
        int durationTicks = (int) Math.round(Math.max(0.0D, spellLevel * secondsPerLevel) * 20.0D);
        cir.setReturnValue(durationTicks);
    }
}
