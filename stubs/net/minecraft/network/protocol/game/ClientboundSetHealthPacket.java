// Stand-in for Minecraft's ClientboundSetHealthPacket (not the real class): a player's health, food and saturation, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetHealthPacket(float health, int food, float saturation) implements Packet<ClientGamePacketListener> {}
