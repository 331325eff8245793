// Stand-in for Minecraft's ClientboundSetSubtitleTextPacket (not the real class): the subtitle shown to a player, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSubtitleTextPacket(Component text) implements Packet<ClientGamePacketListener> {}
