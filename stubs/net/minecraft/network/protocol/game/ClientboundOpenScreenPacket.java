// Stand-in for Minecraft's ClientboundOpenScreenPacket (not the real class): a menu the server opened for a player, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.MenuType;

public record ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title) implements Packet<ClientGamePacketListener> {
    public MenuType<?> getType() { return type; }
    public Component getTitle() { return title; }
}
