/*
 * Removes vanished players from target selector results when a player without permission level 2
 * runs the command. Both the player-only and the general entity results are rebuilt after vanilla
 * resolves them, and the original order is kept. Sources with no player, such as the console, and
 * players at level 2 or higher get the unfiltered list.
 */
package net.lanraria.skins.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.lanraria.vanish.VanishVisibility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntitySelector.class)
public class VanishEntitySelectorMixin {
    @Inject(method = "findPlayers", at = @At("RETURN"), cancellable = true)
    private void lanraria$filterVanishedPlayers(CommandSourceStack sourceStack, CallbackInfoReturnable<List<ServerPlayer>> cir) {
        ServerPlayer source = sourceStack.getPlayer();
        // getPlayer is null when the source is not a player, so non-player sources skip filtering.
        if (source == null || source.hasPermissions(2)) {
            return;
        }

        // A new list is built, so the returned list is never changed in place.
        List<ServerPlayer> filtered = new ArrayList<>();
        for (ServerPlayer target : cir.getReturnValue()) {
            if (VanishVisibility.canSee(source, target)) {
                filtered.add(target);
            }
        }
        cir.setReturnValue(filtered);
    }

    @Inject(method = "findEntities", at = @At("RETURN"), cancellable = true)
    private void lanraria$filterVanishedPlayerEntities(CommandSourceStack sourceStack, CallbackInfoReturnable<List<? extends Entity>> cir) {
        ServerPlayer source = sourceStack.getPlayer();
        if (source == null || source.hasPermissions(2)) {
            return;
        }

        List<Entity> filtered = new ArrayList<>();
        for (Entity entity : cir.getReturnValue()) {
            // Only players are checked. Every non-player entity stays in the result, whoever the
            // source is.
            if (entity instanceof ServerPlayer serverPlayer && !VanishVisibility.canSee(source, serverPlayer)) {
                continue;
            }
            filtered.add(entity);
        }
        cir.setReturnValue(filtered);
    }
}
