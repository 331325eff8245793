/*
 * Guards land claims on the server and grants claim blocks for playtime. The break, place and
 * right-click handlers share canModifyAt and cancel the event with an action-bar message when it
 * refuses. Right-clicks with the protection tool, or on configured bypass blocks, are let through.
 * The tick handler keeps per-player session state in three in-memory maps keyed by UUID, and the
 * logout handler clears them.
 */
package net.lanraria.protection;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.lanraria.init.LanrariaModItems;

@EventBusSubscriber(modid = "lanraria")
public class ProtectionEvents {
    /**
     * One hour is 72000 ticks at 20 per second, and accrual is checked every 1200 ticks, once a
     * minute.
     */
    private static final int TICKS_PER_HOUR = 72000;
    private static final int ACCRUAL_INTERVAL_TICKS = 1200;

    // Tempo de jogo (ticks) e blocos já ganhos nesta sessão, por jogador
    private static final Map<UUID, Long> playtimeTicks = new HashMap<>();
    private static final Map<UUID, Long> accruedBlocks = new HashMap<>();
    // Último terreno em que o jogador estava (para a mensagem de entrada)
    private static final Map<UUID, UUID> currentClaim = new HashMap<>();

    /**
     * Unclaimed positions are open to everyone; inside a claim, the claim's own permission check
     * on the player's UUID decides.
     */
    public static boolean canModifyAt(ServerPlayer player, ServerLevel level, BlockPos pos) {
        Claim claim = ClaimData.get(level).getClaimAt(pos);
        return claim == null || claim.hasPermission(player.getUUID());
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        if (!canModifyAt(player, level, event.getPos())) {
            event.setCanceled(true);
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não pode quebrar blocos neste terreno."), true);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        if (!canModifyAt(player, level, event.getPos())) {
            event.setCanceled(true);
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não pode colocar blocos neste terreno."), true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // A ferramenta de proteção trata o próprio clique (ProtectionTool)
        if (player.getItemInHand(event.getHand()).getItem() == LanrariaModItems.PROTECTION_TOOL.get()) return;

        ServerLevel level = (ServerLevel) event.getLevel();
        if (canModifyAt(player, level, event.getPos())) return;

        ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(level.getBlockState(event.getPos()).getBlock());
        // A block whose registry id string is in the configured bypass list stays usable even in a
        // claim the player can't modify.
        if (blockId != null && ProtectionConfig.INTERACTION_BYPASS_BLOCK_IDS.get().contains(blockId.toString())) return;

        event.setCanceled(true);
        // This event can fire once for each hand, so the message is sent only for the main hand
        // and does not show twice.
        if (event.getHand() == net.minecraft.world.InteractionHand.MAIN_HAND) {
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cVocê não pode interagir neste terreno."), true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        UUID uuid = player.getUUID();
        ClaimData data = ClaimData.get(player.serverLevel());

        // Blocos de terreno por tempo de jogo
        long ticks = playtimeTicks.merge(uuid, 1L, Long::sum);
        // Recomputing the total from all ticks keeps rounding losses from piling up: at 100 blocks
        // an hour, 1200 ticks earns 1 and 2400 ticks earns 3, so 1 and then 2 are granted.
        if (ticks % ACCRUAL_INTERVAL_TICKS == 0) {
            long earned = ticks * ProtectionConfig.BLOCKS_ACCRUED_PER_HOUR.get() / TICKS_PER_HOUR;
            int amount = (int) (earned - accruedBlocks.getOrDefault(uuid, 0L));
            if (amount > 0) {
                // This is stored before the cap check, so blocks withheld by the cap are not paid
                // out later.
                accruedBlocks.put(uuid, earned);
                // Room is the configured maximum minus the player's current claim blocks; for
                // example, a cap of 500 with 480 held lets a 30-block grant add only 20.
                int room = ProtectionConfig.MAX_ACCRUED_BLOCKS.get() - data.getClaimBlocks(uuid);
                if (room > 0) {
                    data.addClaimBlocks(uuid, Math.min(amount, room));
                }
            }
        }

        // Mensagem de entrada do terreno
        Claim claim = data.getClaimAt(player.blockPosition());
        UUID claimId = claim == null ? null : claim.getClaimId();
        // Both branches return the previous claim id, so the message shows only when the claim
        // changes, including when walking straight from one claim into another.
        UUID previous = claimId == null ? currentClaim.remove(uuid) : currentClaim.put(uuid, claimId);
        if (claim != null && !claimId.equals(previous)
                && claim.isEnterMessageEnabled() && !claim.getEnterMessage().isEmpty()) {
            player.displayClientMessage(Component.literal(claim.getEnterMessage()), true);
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().getUUID();
        // After this, the next login counts playtime and accrual from zero and shows the enter
        // message again for the claim the player stands in.
        playtimeTicks.remove(uuid);
        accruedBlocks.remove(uuid);
        currentClaim.remove(uuid);
    }
}
