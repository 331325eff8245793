// Stand-in for Minecraft's ClientboundBlockUpdatePacket (not the real class): a block state shown to a player at a position, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.network.protocol.Packet;

public record ClientboundBlockUpdatePacket(BlockPos pos, BlockState blockState) implements Packet<ClientGamePacketListener> {}
