// Stand-in for Minecraft's ClientboundPlayerInfoRemovePacket (not the real class): removes players from the tab list, kept as data.
package net.minecraft.network.protocol.game;

import java.util.List;
import java.util.UUID;
import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerInfoRemovePacket(List<UUID> profileIds) implements Packet<ClientGamePacketListener> {}
