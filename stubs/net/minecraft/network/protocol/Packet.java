// Stand-in for Minecraft's Packet (not the real class): a packet sent to a listener (kept as data on the stand-in connection).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    default void handle(T listener) {}
}
