/*
 * Reads a player's home limit from LuckPerms permission nodes of the form somake.home.limit.N and
 * returns the largest granted N, never less than the given default. HomeLimitPermissionUtil calls
 * it only after confirming the mod is loaded, and it catches any failure here.
 */
package net.lanraria.permission;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.server.level.ServerPlayer;

final class LuckPermsHomeLimitCompat {
    /**
     * The key is lower-cased before matching, so case does not matter, and the digits must end the
     * key: "somake.home.limit.5" matches, "somake.home.limit.5.x" does not.
     */
    private static final Pattern LIMIT_PERMISSION_PATTERN = Pattern.compile("^somake\\.home\\.limit\\.(\\d+)$");

    private LuckPermsHomeLimitCompat() {
    }

    static int resolveHomeLimit(ServerPlayer player, int defaultLimit) {
        LuckPerms luckPerms = LuckPermsProvider.get();
        User user = luckPerms.getUserManager().getUser(player.getUUID());
        // getUser only finds users LuckPerms already holds in memory; when none is found, the
        // default limit applies.
        if (user == null) {
            return defaultLimit;
        }

        int maxHomes = defaultLimit;
        // With default 3 and true nodes limit.2 and limit.10, maxHomes goes 3, then 3, then 10; a
        // lower node never reduces the default.
        for (Map.Entry<String, Boolean> entry : user.getCachedData().getPermissionData().getPermissionMap().entrySet()) {
            // Nodes set to false are skipped, so a negated limit node neither raises nor lowers
            // the result.
            if (!Boolean.TRUE.equals(entry.getValue())) {
                continue;
            }

            Matcher matcher = LIMIT_PERMISSION_PATTERN.matcher(entry.getKey().toLowerCase(Locale.ROOT));
            if (!matcher.matches()) {
                continue;
            }

            try {
                // A digit run too large for an int, such as eleven nines, makes parseInt throw and
                // that node is skipped.
                maxHomes = Math.max(maxHomes, Integer.parseInt(matcher.group(1)));
            } catch (NumberFormatException ignored) {
                // Ignora permissões malformadas e continua verificando as próximas.
            }
        }
        return maxHomes;
    }
}
