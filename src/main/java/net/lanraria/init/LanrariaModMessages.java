/*
 * Declares the network payloads the mod sends from server to client. These are five packet types,
 * each registered with its type id, the codec that writes and reads it, and the client handler
 * that acts on it. The mod event bus runs this during payload registration, before any connection
 * uses these packets.
 */
package net.lanraria.init;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.lanraria.menus.network.BubblePacket;
import net.lanraria.menus.network.CloseBrowserPacket;
import net.lanraria.menus.network.CloseOverlayPacket;
import net.lanraria.menus.network.OpenBrowserPacket;
import net.lanraria.menus.network.VidaOverlayPacket;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.MOD)
public class LanrariaModMessages {
	/**
	 * This is found through the class's EventBusSubscriber annotation, so it must stay public and
	 * static for the bus to call it.
	 */
	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent evt) {
		// Every payload registered through this registrar is tagged with version "1". Changing the
		// string marks the whole set as a different protocol version for both sides.
		var registrar = evt.registrar("1");

		// Menu Packets
		registrar.playToClient(OpenBrowserPacket.TYPE, OpenBrowserPacket.STREAM_CODEC, OpenBrowserPacket::handle);
		// playToClient restricts these packets to the server-to-client direction during play, and
		// their handle methods run on the receiving client.
		registrar.playToClient(VidaOverlayPacket.TYPE, VidaOverlayPacket.STREAM_CODEC, VidaOverlayPacket::handle);
		registrar.playToClient(CloseBrowserPacket.TYPE, CloseBrowserPacket.STREAM_CODEC, CloseBrowserPacket::handle);
		registrar.playToClient(BubblePacket.TYPE, BubblePacket.STREAM_CODEC, BubblePacket::handle);
		registrar.playToClient(CloseOverlayPacket.TYPE, CloseOverlayPacket.STREAM_CODEC, CloseOverlayPacket::handle);
	}
}
