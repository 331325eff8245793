/*
 * Replaces the online player names a command source sees, such as in suggestions, with the
 * collection the vanish filter returns for that source. No permission check happens here, so any
 * exemption is up to the filter.
 */
package net.lanraria.skins.mixin;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.lanraria.vanish.VanishVisibility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CommandSourceStack.class)
public class VanishCommandSourceStackMixin {
    @Inject(method = "getOnlinePlayerNames", at = @At("RETURN"), cancellable = true)
    private void lanraria$filterVanishedNamesFromSuggestions(CallbackInfoReturnable<Collection<String>> cir) {
        CommandSourceStack stack = (CommandSourceStack) (Object) this;
        cir.setReturnValue(VanishVisibility.filterVisiblePlayerNames(stack, cir.getReturnValue()));
    }
}
