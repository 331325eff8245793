package net.lanraria.protection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.lanraria.init.LanrariaModBlocks;

public class ClaimVisualizer {
    /**
     * Shows temporary blocks around the start point of a selection.
     */
    public static void showStartMarker(ServerPlayer player, BlockPos pos) {
        // We send a few fake blocks around the start point to form a "marker"
        sendFakeBlock(player, pos.north(), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
        sendFakeBlock(player, pos.south(), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
        sendFakeBlock(player, pos.east(), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
        sendFakeBlock(player, pos.west(), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
    }

    /**
     * Shows a fake block at a specific position for a player.
     */
    public static void showFakeBlock(ServerPlayer player, BlockPos pos, BlockState state) {
        sendFakeBlock(player, pos, state);
    }

    /**
     * Shows blocks at the corners of an entire claim.
     */
    public static void showClaimCorners(ServerPlayer player, Claim claim, int y) {
        BlockPos min = claim.getMinPos();
        BlockPos max = claim.getMaxPos();

        // Corners sit at the caller's y, not at the claim's own height. If the claim is one block
        // wide on an axis, two corners share a position and get the same packet twice.
        sendFakeBlock(player, new BlockPos(min.getX(), y, min.getZ()), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
        sendFakeBlock(player, new BlockPos(max.getX(), y, max.getZ()), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
        sendFakeBlock(player, new BlockPos(min.getX(), y, max.getZ()), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
        sendFakeBlock(player, new BlockPos(max.getX(), y, min.getZ()), LanrariaModBlocks.CAUTION_BLOCK.get().defaultBlockState());
    }

    private static void sendFakeBlock(ServerPlayer player, BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
        // Only this player's client gets the update. The server world keeps its real block, and
        // the client shows the fake one until the server sends that position again, for example on
        // a chunk reload.
        player.connection.send(new net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket(pos, state));
    }
}
