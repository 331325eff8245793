// Stand-in for Minecraft's ClientboundSystemChatPacket (not the real class): a system chat (or action-bar when overlay) message, kept as data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSystemChatPacket(Component content, boolean overlay) implements Packet<ClientGamePacketListener> {}
