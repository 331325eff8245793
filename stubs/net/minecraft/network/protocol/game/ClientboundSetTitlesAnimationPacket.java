// Stand-in for Minecraft's ClientboundSetTitlesAnimationPacket (not the real class): title fade-in/stay/fade-out ticks, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientGamePacketListener> {}
