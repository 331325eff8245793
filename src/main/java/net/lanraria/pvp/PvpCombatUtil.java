/*
 * Reads and extends PvP locks kept in the player attachment, and decides whether the Occultism
 * Drikwing effects are switched off. That decision checks the config switch first, then the client
 * flag on a client-side level or the stored deadline on the server.
 */
package net.lanraria.pvp;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.lanraria.config.EffectsConfig;

public final class PvpCombatUtil {
    private PvpCombatUtil() {
    }

    public static boolean shouldDisableOccultismDrikwingEffects(Player player) {
        if (!EffectsConfig.DISABLE_OCCULTISM_DRIKWING_EFFECTS_IN_PVP.get()) {
            return false;
        }
        if (player.level().isClientSide()) {
            return PvpCombatClientState.isActive();
        }
        return player instanceof ServerPlayer serverPlayer && isInPvp(serverPlayer);
    }

    public static boolean isInPvp(ServerPlayer player) {
        PvpCombatData data = player.getData(PvpCombatAttachments.PVP_COMBAT_DATA.get());
        // In PvP only while the deadline is strictly after the current game time; at equality the
        // lock has already expired.
        return data.getPvpLockedUntilTick() > player.serverLevel().getGameTime();
    }

    public static void markInPvp(ServerPlayer player, long lockedUntilTick) {
        PvpCombatData data = player.getData(PvpCombatAttachments.PVP_COMBAT_DATA.get());
        // Math.max means a new hit never shortens a lock: a stored deadline of 1200 stays when a
        // hit brings 1100.
        data.setPvpLockedUntilTick(Math.max(data.getPvpLockedUntilTick(), lockedUntilTick));
    }
}
