/*
 * Drives the teleport request flow between two players. /tpa stores a request, messages the sender
 * and target, and sends the target a notice packet. /tpaccept opens one door for the sender that
 * leads to the target's position, and it uses up the request; /tpdeny refuses it and opens
 * nothing. The second test also checks that a player cannot send a request to himself and that an
 * old request is treated as gone. It ages a request by rewriting the timestamp in TpaManager's
 * private static map through reflection. That map is keyed by target UUID, then sender UUID, and
 * holds the time in epoch milliseconds, so its shape must stay as this test expects.
 */
package net.lanraria.homes;

import static net.lanraria.homes.HomesTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import earth.terrarium.tempad.common.entity.TimedoorEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.lanraria.TestHost;
import net.lanraria.network.NotifyTpaPacket;
import net.lanraria.util.TpaManager;
import org.junit.jupiter.api.Test;

class TpaCommandTest {
    @Test
    void tpaNotifiesTargetAndTpacceptOpensDoorToHim() {
        ServerPlayer alice = TestHost.player("TpaAlice");
        ServerPlayer bob = TestHost.player("TpaBob");
        alice.teleportTo(0.5, 64, 500.5);
        bob.teleportTo(30.5, 70, 530.5);
        TestHost.run(alice, "/tpa TpaBob");
        assertTrue(lastMessage(alice).contains("Pedido de teleporte enviado para TpaBob"), lastMessage(alice));
        assertTrue(lastMessage(bob).contains("TpaAlice quer teleportar até você"), lastMessage(bob));
        // the accept and deny buttons run the answering commands when clicked
        List<ClientboundSystemChatPacket> chats = bob.connection.sent.stream().filter(ClientboundSystemChatPacket.class::isInstance)
                .map(ClientboundSystemChatPacket.class::cast).toList();
        // The last chat packet to the target is a translatable message whose fourth and fifth
        // arguments are the accept and deny components carrying the click commands.
        Object[] args = ((TranslatableContents) chats.get(chats.size() - 1).content().getContents()).getArgs();
        assertEquals("/tpaccept", ((Component) args[3]).getStyle().getClickEvent().getValue());
        assertEquals("/tpdeny", ((Component) args[4]).getStyle().getClickEvent().getValue());
        // Besides chat, the target gets a notice packet; the newest one must name the sender.
        List<NotifyTpaPacket> notices = TestHost.payloads(bob, NotifyTpaPacket.class);
        assertEquals("TpaAlice", notices.get(notices.size() - 1).senderName());

        TestHost.run(bob, "/tpaccept");
        assertTrue(lastMessage(bob).contains("aceitou o pedido de TpaAlice"), lastMessage(bob));
        assertTrue(lastMessage(alice).contains("TpaBob aceitou seu pedido"), lastMessage(alice));
        // Exactly one door is found for the sender, and walking into it lands him at the target's
        // exact coordinates.
        List<TimedoorEntity> doors = doorsOf(alice.serverLevel(), alice);
        assertEquals(1, doors.size());
        stepInto(alice, doors.get(0));
        assertAt(new Vec3(30.5, 70, 530.5), alice);
        // the request is used up
        TestHost.run(bob, "/tpaccept");
        assertTrue(lastMessage(bob).contains("não tem pedidos de teleporte pendentes"));
    }

    @Test
    void tpdenyRefusesSelfRequestsFailAndOldRequestsExpire() throws Exception {
        ServerPlayer carl = TestHost.player("TpaCarl");
        ServerPlayer dana = TestHost.player("TpaDana");
        TestHost.run(carl, "/tpa TpaDana");
        TestHost.run(dana, "/tpdeny");
        assertTrue(lastMessage(carl).contains("TpaDana recusou seu pedido"), lastMessage(carl));
        assertTrue(lastMessage(dana).contains("Pedido de teleporte recusado"));
        // A refused request must leave no door behind for the sender.
        assertTrue(doorsOf(carl.serverLevel(), carl).isEmpty());

        TestHost.run(carl, "/tpa TpaCarl");
        assertTrue(lastMessage(carl).contains("não pode pedir teleporte para si mesmo"));
        // The self-request is rejected before anything is stored, so no request exists from the
        // player to himself.
        assertFalse(TpaManager.hasRequest(carl.getUUID(), carl.getUUID()));

        // a request left for over 60 s is gone
        TestHost.run(carl, "/tpa TpaDana");
        assertTrue(TpaManager.hasRequest(carl.getUUID(), dana.getUUID()));
        // Reads the static requests map by reflection; field.get(null) works only because the
        // field is static.
        Field field = TpaManager.class.getDeclaredField("requests");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<UUID, Map<UUID, Long>> requests = (Map<UUID, Map<UUID, Long>>) field.get(null);
        // Backdates the stored time to 61 000 ms ago, one second past 60 s, so the following
        // accept must find nothing pending and open no door.
        requests.get(dana.getUUID()).put(carl.getUUID(), System.currentTimeMillis() - 61_000);
        TestHost.run(dana, "/tpaccept");
        assertTrue(lastMessage(dana).contains("não tem pedidos de teleporte pendentes"));
        assertTrue(doorsOf(carl.serverLevel(), carl).isEmpty());
    }
}
