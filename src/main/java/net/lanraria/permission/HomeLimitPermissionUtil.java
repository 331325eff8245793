/*
 * Decides whether a player may save another home and builds the chat message shown when they may
 * not. checkHomeCreation reads the player's saved homes from HomeStorage and compares their count
 * with the limit from resolveHomeLimit. resolveHomeLimit asks LuckPermsHomeLimitCompat only when
 * the LuckPerms mod is loaded. When the mod is absent, or when that call throws, it falls back to
 * DEFAULT_HOME_LIMIT. Three static flags make each of the three log messages appear at most once
 * while the class is loaded.
 */
package net.lanraria.permission;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;
import net.lanraria.LanrariaMod;
import net.lanraria.world.saveddata.HomeStorage;

public final class HomeLimitPermissionUtil {
    public static final int DEFAULT_HOME_LIMIT = 3;

    private static final String LUCKPERMS_MOD_ID = "luckperms";
    /**
     * Each flag is flipped only by compareAndSet, so its log line is written the first time only,
     * even when calls race.
     */
    private static final AtomicBoolean LUCKPERMS_ABSENT_LOGGED = new AtomicBoolean();
    private static final AtomicBoolean LUCKPERMS_ACTIVE_LOGGED = new AtomicBoolean();
    private static final AtomicBoolean LUCKPERMS_FAILURE_LOGGED = new AtomicBoolean();

    private HomeLimitPermissionUtil() {
    }

    public static HomeLimitCheck checkHomeCreation(ServerPlayer player, HomeStorage storage, String homeName) {
        Map<String, NamedGlobalVec3> homes = storage.getHomes(player.getUUID());
        // Saving under a name that already exists replaces that home instead of adding one, so it
        // does not raise the count.
        boolean overwritingExisting = homes.containsKey(homeName);
        int currentHomes = homes.size();
        int maxHomes = resolveHomeLimit(player);
        // With a limit of 3, two existing homes allow a new one, while three refuse it unless
        // homeName is already among them.
        boolean allowed = overwritingExisting || currentHomes < maxHomes;
        return new HomeLimitCheck(allowed, overwritingExisting, currentHomes, maxHomes);
    }

    public static int resolveHomeLimit(ServerPlayer player) {
        // Checking the mod list first keeps the LuckPerms API classes from being touched at all
        // when the mod is missing.
        if (!ModList.get().isLoaded(LUCKPERMS_MOD_ID)) {
            if (LUCKPERMS_ABSENT_LOGGED.compareAndSet(false, true)) {
                LanrariaMod.LOGGER.info("LuckPerms não está carregado; usando o limite padrão de {} homes.", DEFAULT_HOME_LIMIT);
            }
            return DEFAULT_HOME_LIMIT;
        }

        try {
            int maxHomes = LuckPermsHomeLimitCompat.resolveHomeLimit(player, DEFAULT_HOME_LIMIT);
            if (LUCKPERMS_ACTIVE_LOGGED.compareAndSet(false, true)) {
                LanrariaMod.LOGGER.info("Integração com LuckPerms ativa para limites de homes.");
            }
            return maxHomes;
        } catch (RuntimeException | LinkageError exception) {
            if (LUCKPERMS_FAILURE_LOGGED.compareAndSet(false, true)) {
                LanrariaMod.LOGGER.warn("LuckPerms foi detectado, mas a integração de homes falhou; usando o limite padrão de {} homes.", DEFAULT_HOME_LIMIT, exception);
            }
            return DEFAULT_HOME_LIMIT;
        }
    }

    public static Component createLimitReachedMessage(HomeLimitCheck check) {
        // Only maxHomes from the check is shown; the prefix comes from the translation key and the
        // rest is fixed text.
        return Component.translatable("lanraria.prefix").append(Component.literal(" §cVocê atingiu o limite de " + check.maxHomes() + " homes."));
    }

    public record HomeLimitCheck(boolean allowed, boolean overwritingExisting, int currentHomes, int maxHomes) {
    }
}
