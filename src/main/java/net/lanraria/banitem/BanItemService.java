/*
 * Decides on the server whether a player's action with an item is blocked by a ban rule, and if so
 * carries out the block and tells the player. Each handle method first skips players with the
 * bypass tag, then looks up a rule for the stack and the action's flag. On a match it runs the
 * caller's callbacks, removes the item when the rule also has DELETE, and sends a chat message.
 * Messages are rate-limited through one shared concurrent map, keyed first by player UUID and then
 * by item and flag.
 */
package net.lanraria.banitem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public final class BanItemService {

    /**
     * Checked against the player's entity tags. A player with this tag is exempt from every
     * handler and is sent as bypassing in the tooltip sync.
     */
    public static final String BYPASS_TAG = "bypass_banitem";

    private static final String PREFIX = "§f§l[§6§lSMK§f§l] ";
    /**
     * Time during which a repeat message for the same item and action is dropped. The
     * silent-removal message uses the longer 5000 ms window under its own key.
     */
    private static final long MESSAGE_COOLDOWN_MS = 1500L;
    private static final long SILENT_DELETE_MESSAGE_COOLDOWN_MS = 5000L;
    /**
     * The outer key is the player UUID. The inner key is "itemId|flag" or "itemId|silent|flag",
     * and its value is the time the last message was sent.
     */
    private static final Map<UUID, Map<String, Long>> MESSAGE_COOLDOWNS = new ConcurrentHashMap<>();

    private BanItemService() {
    }

    /**
     * Lookup goes to the BanItemData of the given level. The handlers treat a null result as no
     * rule applying.
     */
    public static BanItemRule findMatching(
            final ServerLevel level,
            final ItemStack stack,
            final BanItemFlag flag
    ) {
        return BanItemData.get(level).findMatching(stack, flag);
    }

    public static BanItemRule findAny(final ServerLevel level, final ItemStack stack) {
        return BanItemData.get(level).findAny(stack);
    }

    public static boolean hasBypass(final ServerPlayer player) {
        return player.getTags().contains(BYPASS_TAG);
    }

    // Envia a lista de itens banidos ativos (tooltip) para todos os jogadores online
    public static void syncTooltips(final net.minecraft.server.MinecraftServer server) {
        // The list is read once from the overworld's data, so every player gets the same ids and
        // only the bypass value differs per player.
        final java.util.List<String> itemIds = BanItemData.get(server.overworld()).getActiveBaseItemIds();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                    net.lanraria.network.SyncBanItemTooltipPacket.fromStrings(itemIds, hasBypass(player)));
        }
    }

    /**
     * Returns true when the action was blocked, and false when the player bypasses or no rule
     * matches the flag. The name is read before cancelAction runs and the hand is emptied, so the
     * message shows the item as it was when the action was caught. DELETE empties the hand
     * whatever the blocked flag is: a PLACE-and-DELETE rule clears the hand on a placement
     * attempt.
     */
    public static boolean handleHand(
            final ServerPlayer player,
            final ItemStack stack,
            final InteractionHand hand,
            final BanItemFlag flag,
            final Runnable cancelAction
    ) {
        if (hasBypass(player)) {
            return false;
        }

        final BanItemRule rule = findMatching(player.serverLevel(), stack, flag);
        if (rule == null) {
            return false;
        }

        final String itemName = stack.getHoverName().getString();
        cancelAction.run();

        if (rule.hasFlag(BanItemFlag.DELETE)) {
            player.setItemInHand(hand, ItemStack.EMPTY);
        }

        notifyBlocked(player, rule, flag, itemName);
        return true;
    }

    /**
     * Same flow as handleHand, but it reads and clears the main-hand slot itself, so the caller
     * passes no stack or hand.
     */
    public static boolean handleMainHand(
            final ServerPlayer player,
            final BanItemFlag flag,
            final Runnable cancelAction
    ) {
        if (hasBypass(player)) {
            return false;
        }

        final ItemStack stack = player.getMainHandItem();
        final BanItemRule rule = findMatching(player.serverLevel(), stack, flag);
        if (rule == null) {
            return false;
        }

        final String itemName = stack.getHoverName().getString();
        cancelAction.run();

        if (rule.hasFlag(BanItemFlag.DELETE)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        }

        notifyBlocked(player, rule, flag, itemName);
        return true;
    }

    /**
     * There is no cancel callback here. deleteAction runs only when the rule has DELETE, while
     * syncAction runs on every block so the inventory is resynced either way. With DELETE the
     * player gets the silent-removal message instead of the regular one.
     */
    public static boolean handleInventoryMove(
            final ServerPlayer player,
            final ItemStack stack,
            final Runnable deleteAction,
            final Runnable syncAction
    ) {
        if (hasBypass(player)) {
            return false;
        }

        final BanItemRule rule = findMatching(player.serverLevel(), stack, BanItemFlag.INVENTORY_MOVE);
        if (rule == null) {
            return false;
        }

        final String itemName = stack.getHoverName().getString();
        if (rule.hasFlag(BanItemFlag.DELETE)) {
            deleteAction.run();
        }

        syncAction.run();

        notifyBlocked(player, rule, BanItemFlag.INVENTORY_MOVE, itemName, true);
        return true;
    }

    /**
     * The pickup is cancelled first. With DELETE the item entity is also discarded from the world,
     * so the stack does not stay on the ground.
     */
    public static boolean handlePickup(
            final ServerPlayer player,
            final ItemEntity itemEntity,
            final Runnable cancelAction
    ) {
        if (hasBypass(player)) {
            return false;
        }

        final ItemStack stack = itemEntity.getItem();
        final BanItemRule rule = findMatching(player.serverLevel(), stack, BanItemFlag.PICKUP);
        if (rule == null) {
            return false;
        }

        final String itemName = stack.getHoverName().getString();
        cancelAction.run();

        if (rule.hasFlag(BanItemFlag.DELETE)) {
            itemEntity.discard();
        }

        notifyBlocked(player, rule, BanItemFlag.PICKUP, itemName, true);
        return true;
    }

    /**
     * The silent-removal message is used only when the caller asks for it and the rule has DELETE.
     * The hand handlers call the four-argument form directly, so they always get the regular
     * message.
     */
    private static void notifyBlocked(
            final ServerPlayer player,
            final BanItemRule rule,
            final BanItemFlag flag,
            final String itemName,
            final boolean silentDeletePreferred
    ) {
        if (silentDeletePreferred && rule.hasFlag(BanItemFlag.DELETE)) {
            silentNotifyBlocked(player, rule, flag, itemName);
            return;
        }

        notifyBlocked(player, rule, flag, itemName);
    }

    private static void notifyBlocked(
            final ServerPlayer player,
            final BanItemRule rule,
            final BanItemFlag flag,
            final String itemName
    ) {
        // A message for "minecraft:tnt|place" sent at t=1000 blocks repeats until t=2500: a try at
        // t=2000 is dropped and one at t=2600 is sent. The time is stored only when a message is
        // sent, so dropped tries do not extend the window.
        final String cooldownKey = rule.getItemId() + "|" + flag.getSerializedName();
        final long now = System.currentTimeMillis();
        final Map<String, Long> playerCooldowns = MESSAGE_COOLDOWNS.computeIfAbsent(player.getUUID(), ignored -> new ConcurrentHashMap<>());
        final Long lastTime = playerCooldowns.get(cooldownKey);

        if (lastTime != null && now - lastTime < MESSAGE_COOLDOWN_MS) {
            return;
        }

        playerCooldowns.put(cooldownKey, now);

        final StringBuilder message = new StringBuilder(PREFIX)
                .append("§cItem banido: §4")
                .append(itemName)
                .append("§c.");

        if (rule.hasFlag(BanItemFlag.DELETE)) {
            message.append(" §4O item foi removido.");
        }

        if (!rule.getReason().isBlank()) {
            message.append(" §4Motivo: §c").append(rule.getReason());
        }

        player.sendSystemMessage(Component.literal(message.toString()));
    }

    private static void silentNotifyBlocked(
            final ServerPlayer player,
            final BanItemRule rule,
            final BanItemFlag flag,
            final String itemName
    ) {
        // The "|silent|" segment keeps this cooldown separate from the regular one for the same
        // item and flag.
        final String cooldownKey = rule.getItemId() + "|silent|" + flag.getSerializedName();
        final long now = System.currentTimeMillis();
        final Map<String, Long> playerCooldowns = MESSAGE_COOLDOWNS.computeIfAbsent(player.getUUID(), ignored -> new ConcurrentHashMap<>());
        final Long lastTime = playerCooldowns.get(cooldownKey);

        if (lastTime != null && now - lastTime < SILENT_DELETE_MESSAGE_COOLDOWN_MS) {
            return;
        }

        playerCooldowns.put(cooldownKey, now);

        final StringBuilder message = new StringBuilder(PREFIX)
                .append("§cItem banido removido automaticamente: §4")
                .append(itemName)
                .append("§c.");

        if (!rule.getReason().isBlank()) {
            message.append(" §4Motivo: §c").append(rule.getReason());
        }

        player.sendSystemMessage(Component.literal(message.toString()));
    }
}
