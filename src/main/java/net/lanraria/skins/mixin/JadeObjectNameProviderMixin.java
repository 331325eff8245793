/*
 * Changes the name Jade shows for a player entity to a name held in client-side state for that
 * player's UUID. The injection runs after Jade has computed its own name, so Jade's result stands
 * for non-players and for players without a stored name.
 */
package net.lanraria.skins.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.lanraria.jade.client.JadePlayerNameClientState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "snownee.jade.addon.core.ObjectNameProvider", remap = false)
public class JadeObjectNameProviderMixin {
    @Inject(
        method = "getEntityName",
        at = @At("RETURN"),
        cancellable = true,
        remap = false
    )
    private static void lanraria$overrideJadePlayerName(Entity entity, boolean accessibilityDetails, CallbackInfoReturnable<Component> cir) {
        if (entity instanceof Player player) {
            String customName = JadePlayerNameClientState.getName(player.getUUID());
            // Null and whitespace-only names count as no override, so Jade's own name is kept.
            if (customName != null && !customName.isBlank()) {
                cir.setReturnValue(Component.literal(customName));
            }
        }
    }
}
