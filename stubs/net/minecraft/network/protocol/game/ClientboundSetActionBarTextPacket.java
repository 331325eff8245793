// Stand-in for Minecraft's ClientboundSetActionBarTextPacket (not the real class): the action-bar text shown to a player, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetActionBarTextPacket(Component text) implements Packet<ClientGamePacketListener> {}
