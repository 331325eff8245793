/*
 * Runs a server-side claim selection workflow driven by right-clicking blocks while holding the
 * protection tool item in the main hand. A click inside an owned claim on its outer ring enters
 * resize mode; the next click picks the new edge, which is validated and stored as a preview.
 * Outside claims, a first click marks a corner and a second click validates and stores the
 * opposite corner. Pending state lives in three static per-player maps, and the two confirm
 * methods commit only after a click has filled them. Unequipping the tool or logging out clears
 * that state.
 */
package net.lanraria.protection;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.lanraria.init.LanrariaModItems;

@EventBusSubscriber(modid = "lanraria")
public class ProtectionTool {

    /**
     * Edge of a claim's rectangle that a resize moves: NORTH and WEST replace the minimum Z or X,
     * SOUTH and EAST replace the maximum Z or X.
     */
    private enum Border {
        NORTH,
        SOUTH,
        WEST,
        EAST
    }

    /**
     * One player's resize in progress. The preview bounds stay null until a border click passes
     * every check, and confirmPendingResize refuses to run while they are null.
     */
    private static class ResizeSelection {
        private final UUID claimId;
        private final Border border;
        private BlockPos previewMin;
        private BlockPos previewMax;
        private int areaDelta;

        private ResizeSelection(UUID claimId, Border border) {
            this.claimId = claimId;
            this.border = border;
        }
    }

    /**
     * Plain static HashMaps keyed by player UUID, held only in memory and shared across all
     * levels. firstCorner is set by the first click outside any claim and stays until a claim is
     * created or the selections are cleared.
     */
    private static final Map<UUID, BlockPos> firstCorner = new HashMap<>();
    /**
     * Set only after a second click passes the size, block and overlap checks, so its presence
     * means the selection is ready to confirm.
     */
    private static final Map<UUID, BlockPos> secondCorner = new HashMap<>();
    /**
     * While a player has an entry here, onInteract treats every tool click as a new border point
     * and skips the normal claim and creation logic.
     */
    private static final Map<UUID, ResizeSelection> pendingResize = new HashMap<>();

    @SubscribeEvent
    public static void onItemChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity().level().isClientSide())
            return;

        if (event.getEntity() instanceof ServerPlayer player) {
            // Compares item types of the old and new stacks, so swapping one tool stack for
            // another does not cancel anything. Only losing the tool from the slot does.
            boolean wasShovel = event.getFrom().getItem() == LanrariaModItems.PROTECTION_TOOL.get();
            boolean isShovel = event.getTo().getItem() == LanrariaModItems.PROTECTION_TOOL.get();

            if (wasShovel && !isShovel) {
                // The message is shown only when at least one selection actually existed.
                if (clearPendingSelections(player.getUUID())) {
                    player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §eSeleção de terreno cancelada."),
                            true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity().level().isClientSide())
            return;
        // Drops all pending state so a stale selection is not waiting when the player rejoins.
        clearPendingSelections(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide())
            return;
        // The click event fires once per hand, so filtering to the main hand keeps each click from
        // being processed twice.
        if (event.getHand() != InteractionHand.MAIN_HAND)
            return;

        Player player = event.getEntity();
        if (!(player instanceof ServerPlayer serverPlayer))
            return;
        if (player.getItemInHand(InteractionHand.MAIN_HAND).getItem() != LanrariaModItems.PROTECTION_TOOL.get())
            return;

        BlockPos clickedPos = event.getPos();
        UUID playerId = player.getUUID();

        // Cancelled before any validation, so even rejected clicks with the tool never perform the
        // block's normal use action.
        event.setCanceled(true);

        ClaimData data = ClaimData.get((ServerLevel) event.getLevel());

        ResizeSelection resizeSelection = pendingResize.get(playerId);
        if (resizeSelection != null) {
            // Looks the claim up among this player's claims only. If it no longer exists, resize
            // mode is dropped instead of staying stuck.
            Claim target = findClaimById(data, playerId, resizeSelection.claimId);
            if (target == null) {
                pendingResize.remove(playerId);
                player.displayClientMessage(Component
                        .literal("§f§l[§6§lSMK§f§l] §cTerreno de redimensionamento não encontrado."), true);
                return;
            }

            BlockPos newMin = target.getMinPos();
            BlockPos newMax = target.getMaxPos();

            switch (resizeSelection.border) {
                // Only the coordinate of the chosen edge is replaced with the clicked one, and Y
                // is pushed to the int limits. Example: bounds x 0..9, z 0..9 and a NORTH click at
                // z = -5 give z -5..9, i.e. 10x15.
                case NORTH -> newMin = new BlockPos(newMin.getX(), Integer.MIN_VALUE, clickedPos.getZ());
                case SOUTH -> newMax = new BlockPos(newMax.getX(), Integer.MAX_VALUE, clickedPos.getZ());
                case WEST -> newMin = new BlockPos(clickedPos.getX(), Integer.MIN_VALUE, newMin.getZ());
                case EAST -> newMax = new BlockPos(clickedPos.getX(), Integer.MAX_VALUE, newMax.getZ());
            }

            Claim preview = target.resizedCopy(newMin, newMax);
            // Counts are inclusive of both edge blocks, hence the +1: x from 0 to 9 gives width
            // 10.
            int width = Math.abs(preview.getMaxPos().getX() - preview.getMinPos().getX()) + 1;
            int length = Math.abs(preview.getMaxPos().getZ() - preview.getMinPos().getZ()) + 1;

            if (width < ProtectionConfig.MIN_CLAIM_SIZE.get() || length < ProtectionConfig.MIN_CLAIM_SIZE.get()) {
                player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cMuito pequeno! Mínimo §6"
                        + ProtectionConfig.MIN_CLAIM_SIZE.get() + "x"
                        + ProtectionConfig.MIN_CLAIM_SIZE.get() + "§c."), true);
                return;
            }

            // The claim being resized is excluded, because the preview necessarily overlaps the
            // area it already covers.
            if (data.hasOverlapExcluding(preview, target)) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §cSobreposição detectada! Escolha outro ponto."), true);
                return;
            }

            int oldArea = getArea(target);
            int newArea = getArea(preview);
            int delta = newArea - oldArea;

            // Only growth needs blocks, and here they are only checked, not taken. Consumption
            // happens in confirmPendingResize. Continuing the 10x10 to 10x15 example, delta is 150
            // - 100 = 50.
            if (delta > 0) {
                int availableBlocks = data.getClaimBlocks(playerId);
                if (availableBlocks < delta) {
                    player.displayClientMessage(
                            Component.literal("§f§l[§6§lSMK§f§l] §cBlocos insuficientes! Você precisa de §6"
                                    + (delta - availableBlocks)
                                    + " §ca mais."),
                            true);
                    return;
                }
            }

            // Each valid click overwrites the previous preview, so the last accepted point is what
            // confirmation applies.
            resizeSelection.previewMin = preview.getMinPos();
            resizeSelection.previewMax = preview.getMaxPos();
            resizeSelection.areaDelta = delta;

            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §aNovo tamanho: §6" + width + "x" + length
                    + " §a(Δ área: §6" + delta + "§a)"), false);
            if (delta > 0) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §aCusto para expandir: §6" + delta + " §ablocos."),
                        false);
            } else if (delta < 0) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §aReembolso ao reduzir: §6" + (-delta) + " §ablocos."),
                        false);
            }
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aDigite §6/terreno expandir §apara confirmar."), false);

            ClaimVisualizer.showClaimCorners(serverPlayer, preview, clickedPos.getY());
            return;
        }

        // 1. Verificar se o local clicado já faz parte de um terreno (para entrar ou
        // redimensionar)
        Claim existingClaim = data.getClaimAt(clickedPos);
        // A click inside any claim never reaches the creation branch below, whoever owns it.
        if (existingClaim != null) {
            if (existingClaim.getOwner().equals(playerId)) {
                // Only the owner clicking a cell on the claim's outer ring starts a resize.
                // Interior clicks fall through to the info message.
                Border border = detectClickedBorder(existingClaim, clickedPos);
                if (border != null) {
                    // Replaces any previous resize selection, and the new one starts with no
                    // preview.
                    pendingResize.put(playerId, new ResizeSelection(existingClaim.getClaimId(), border));
                    player.displayClientMessage(Component.literal(
                            "§f§l[§6§lSMK§f§l] §aModo redimensionar ativado. Clique no novo ponto da borda e confirme com §6/terreno expandir§a."),
                            false);
                    ClaimVisualizer.showClaimCorners(serverPlayer, existingClaim, clickedPos.getY());
                    return;
                }
            }

            if (existingClaim.hasPermission(playerId)) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §aVocê está no terreno: §6" + existingClaim.getName()),
                        true);
                ClaimVisualizer.showClaimCorners(serverPlayer, existingClaim, clickedPos.getY());
            } else {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §cEste terreno pertence a §6" + existingClaim.getName()),
                        true);
            }
            return;
        }

        // 2. Lógica de criação (fora de terrenos existentes)
        if (firstCorner.containsKey(playerId)) {
            BlockPos start = firstCorner.get(playerId);
            // Clicking the first corner again is ignored, leaving the selection unchanged.
            if (start.equals(clickedPos))
                return; // Evitar cliques duplos na mesma pos

            // Y is ignored, since claims are measured on X and Z only. Example: start (10, 64, 10)
            // and click (19, 70, 14) give width 10, length 5, area 50.
            int width = Math.abs(start.getX() - clickedPos.getX()) + 1;
            int length = Math.abs(start.getZ() - clickedPos.getZ()) + 1;

            if (width < ProtectionConfig.MIN_CLAIM_SIZE.get() || length < ProtectionConfig.MIN_CLAIM_SIZE.get()) {
                player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cMuito pequeno! Mínimo §6"
                        + ProtectionConfig.MIN_CLAIM_SIZE.get() + "x" + ProtectionConfig.MIN_CLAIM_SIZE.get()
                        + "§c."), true);
                return;
            }

            int area = width * length;
            // Only checked here. confirmPendingClaim consumes the blocks later, so the balance can
            // still change before confirmation.
            int availableBlocks = data.getClaimBlocks(playerId);
            if (availableBlocks < area) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §cBlocos insuficientes! Você precisa de §6"
                                + (area - availableBlocks) + " §ca mais."),
                        true);
                return;
            }

            String tempName = "temp_check";
            // Built only for the overlap test and the preview display, and never added to the
            // claim data.
            Claim tempClaim = new Claim(playerId, start, clickedPos, tempName);
            if (data.hasOverlap(tempClaim)) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §cSobreposição detectada! Escolha outro local."), true);
                return;
            }

            // The first corner is kept, so any later click measures again from the same start and
            // replaces this second corner. A rejected click leaves the earlier second corner in
            // place.
            secondCorner.put(playerId, clickedPos);
            player.displayClientMessage(
                    Component.literal(
                            "§f§l[§6§lSMK§f§l] §aÁrea selecionada: §6" + width + "x" + length + " §a(§6" + area
                                    + " §ablocos)"),
                    false);
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aSeus blocos disponíveis: §6" + availableBlocks),
                    false);
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aDigite §6/terreno criar [nome] §apara confirmar."), false);

            // Mostrar visualização da área selecionada
            ClaimVisualizer.showClaimCorners(serverPlayer, tempClaim, clickedPos.getY());
            ClaimVisualizer.showStartMarker(serverPlayer, clickedPos);
        } else {
            firstCorner.put(playerId, clickedPos);
            // Starting a new first corner invalidates any second corner left from before.
            secondCorner.remove(playerId); // Limpar segundo clique anterior se houver
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §aPrimeiro canto marcado! Clique no canto oposto."), true);
            ClaimVisualizer.showStartMarker(serverPlayer, clickedPos);
        }
    }

    /**
     * Returns false only when no complete two-corner selection exists. True means the attempt was
     * handled, whether it succeeded or an error was shown. Overlap and blocks are checked again
     * because other claims or the balance may have changed since the clicks.
     */
    public static boolean confirmPendingClaim(ServerPlayer player, String name) {
        UUID uuid = player.getUUID();
        if (!firstCorner.containsKey(uuid) || !secondCorner.containsKey(uuid)) {
            return false;
        }

        BlockPos start = firstCorner.get(uuid);
        BlockPos end = secondCorner.get(uuid);
        ClaimData data = ClaimData.get(player.serverLevel());

        if (name == null) {
            // Picks the first unused name of the form player_name_N. If the player already owns
            // claims named Name_0 and name_1, the new one becomes Name_2, since the comparison
            // ignores case.
            String baseName = player.getName().getString();
            int count = 0;
            name = baseName + "_" + count;
            while (hasClaimName(data, player.getUUID(), name)) {
                count++;
                name = baseName + "_" + count;
            }
        } else {
            // A duplicate name rejects the attempt but keeps the selection, so the player can
            // retry with another name.
            if (hasClaimName(data, player.getUUID(), name)) {
                player.displayClientMessage(
                        Component.literal("§f§l[§6§lSMK§f§l] §cVocê já tem um terreno com esse nome!"), false);
                return true;
            }
        }

        Claim newClaim = new Claim(uuid, start, end, name);
        // Overlap is tested before any blocks are consumed, so a rejected claim costs nothing.
        if (data.hasOverlap(newClaim)) {
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cErro: O terreno agora está sobreposto."),
                    false);
            return true;
        }

        int width = Math.abs(start.getX() - end.getX()) + 1;
        int length = Math.abs(start.getZ() - end.getZ()) + 1;
        int area = width * length;

        // Blocks are taken before the claim is added, so a claim is never stored without being
        // paid for.
        if (!data.consumeClaimBlocks(uuid, area)) {
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cErro: Blocos insuficientes."), false);
            return true;
        }

        data.addClaim(newClaim);
        // Both corners are cleared only on success. Every earlier failure leaves them for another
        // attempt.
        firstCorner.remove(uuid);
        secondCorner.remove(uuid);
        player.displayClientMessage(
                Component.literal("§f§l[§6§lSMK§f§l] §aTerreno §6" + name + " §acriado com sucesso!"), false);
        player.displayClientMessage(
                Component.literal("§f§l[§6§lSMK§f§l] §aBlocos restantes: §6" + data.getClaimBlocks(uuid)), false);

        return true;
    }

    /**
     * Case-insensitive and limited to this owner's claims, so different owners can use the same
     * name.
     */
    private static boolean hasClaimName(ClaimData data, UUID owner, String name) {
        for (Claim c : data.getClaimsByOwner(owner)) {
            if (c.getName().equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    /**
     * Returns false when no resize is pending or no border point has been accepted yet. Everything
     * is rechecked against the claim as it is now, and the delta is recomputed from current areas
     * rather than read from the selection.
     */
    public static boolean confirmPendingResize(ServerPlayer player) {
        UUID playerId = player.getUUID();
        ResizeSelection selection = pendingResize.get(playerId);
        if (selection == null || selection.previewMin == null || selection.previewMax == null) {
            return false;
        }

        ClaimData data = ClaimData.get(player.serverLevel());
        Claim currentClaim = findClaimById(data, playerId, selection.claimId);
        if (currentClaim == null || !currentClaim.getOwner().equals(playerId)) {
            // Only an invalid target discards the pending resize. The other failures below keep it
            // so the player can retry.
            pendingResize.remove(playerId);
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cTerreno inválido para redimensionar."),
                    false);
            return true;
        }

        Claim resized = currentClaim.resizedCopy(selection.previewMin, selection.previewMax);
        int width = Math.abs(resized.getMaxPos().getX() - resized.getMinPos().getX()) + 1;
        int length = Math.abs(resized.getMaxPos().getZ() - resized.getMinPos().getZ()) + 1;

        if (width < ProtectionConfig.MIN_CLAIM_SIZE.get() || length < ProtectionConfig.MIN_CLAIM_SIZE.get()) {
            player.displayClientMessage(Component.literal("§f§l[§6§lSMK§f§l] §cNovo tamanho inválido."), false);
            return true;
        }

        if (data.hasOverlapExcluding(resized, currentClaim)) {
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §cNão foi possível redimensionar: sobreposição detectada."),
                    false);
            return true;
        }

        int oldArea = getArea(currentClaim);
        int newArea = getArea(resized);
        int delta = newArea - oldArea;

        // The && means blocks are consumed only when the claim grows, and a failed consume stops
        // the resize before anything changes.
        if (delta > 0 && !data.consumeClaimBlocks(playerId, delta)) {
            player.displayClientMessage(
                    Component.literal("§f§l[§6§lSMK§f§l] §cBlocos insuficientes para expandir."), false);
            return true;
        }

        // Shrinking returns the difference. Example: 10x10 to 10x6 gives delta -40, so 40 blocks
        // are refunded.
        if (delta < 0) {
            data.refundClaimBlocks(playerId, -delta);
        }

        // The claim is replaced only after payment or refund, then the pending state is cleared.
        data.replaceClaim(currentClaim, resized);
        pendingResize.remove(playerId);

        player.displayClientMessage(
                Component.literal("§f§l[§6§lSMK§f§l] §aTerreno redimensionado com sucesso!"), false);
        player.displayClientMessage(
                Component.literal("§f§l[§6§lSMK§f§l] §aBlocos restantes: §6" + data.getClaimBlocks(playerId)),
                false);
        return true;
    }

    /**
     * Inclusive X by Z footprint with Y ignored. Example: min (0, _, 0) and max (4, _, 2) give 5 *
     * 3 = 15.
     */
    private static int getArea(Claim claim) {
        int width = Math.abs(claim.getMaxPos().getX() - claim.getMinPos().getX()) + 1;
        int length = Math.abs(claim.getMaxPos().getZ() - claim.getMinPos().getZ()) + 1;
        return width * length;
    }

    /**
     * Returns null for positions outside the claim or off its outer ring, otherwise the nearest
     * edge. Ties go to NORTH, SOUTH, WEST, then EAST, so the corner at minX, minZ yields NORTH.
     * Example: bounds x 0..9, z 0..9 and click (0, _, 5) give distances 5, 4, 0 and 9, so the
     * result is WEST.
     */
    private static Border detectClickedBorder(Claim claim, BlockPos pos) {
        if (!claim.contains(pos)) {
            return null;
        }

        int minX = claim.getMinPos().getX();
        int maxX = claim.getMaxPos().getX();
        int minZ = claim.getMinPos().getZ();
        int maxZ = claim.getMaxPos().getZ();

        if (pos.getX() != minX && pos.getX() != maxX && pos.getZ() != minZ && pos.getZ() != maxZ) {
            return null;
        }

        int distNorth = Math.abs(pos.getZ() - minZ);
        int distSouth = Math.abs(maxZ - pos.getZ());
        int distWest = Math.abs(pos.getX() - minX);
        int distEast = Math.abs(maxX - pos.getX());

        int minDist = Math.min(Math.min(distNorth, distSouth), Math.min(distWest, distEast));
        if (minDist == distNorth)
            return Border.NORTH;
        if (minDist == distSouth)
            return Border.SOUTH;
        if (minDist == distWest)
            return Border.WEST;
        return Border.EAST;
    }

    /**
     * Searches only the given owner's claims, so another player's claim with that id yields null.
     */
    private static Claim findClaimById(ClaimData data, UUID owner, UUID claimId) {
        for (Claim c : data.getClaimsByOwner(owner)) {
            if (c.getClaimId().equals(claimId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Each map is cleared independently, with no short-circuit, and the result is true if any of
     * the three held an entry for the player.
     */
    private static boolean clearPendingSelections(UUID playerId) {
        boolean cleared = false;
        if (firstCorner.remove(playerId) != null)
            cleared = true;
        if (secondCorner.remove(playerId) != null)
            cleared = true;
        if (pendingResize.remove(playerId) != null)
            cleared = true;
        return cleared;
    }
}
