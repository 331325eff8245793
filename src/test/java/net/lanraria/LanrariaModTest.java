/*
 * Tests that run commands through TestHost as the console or as a player and check the packets
 * each player received, plus the tick timing of queued server work.
 */
package net.lanraria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;

import net.lanraria.menus.network.BubblePacket;
import net.lanraria.menus.network.CloseBrowserPacket;
import net.lanraria.menus.network.OpenBrowserPacket;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class LanrariaModTest {
    @Test
    void somakeviewSendsBrowserPacketsFromTheConsoleOnly() {
        ServerPlayer viewer = TestHost.player("ModViewer");
        TestHost.run(null, "/somakeview menu ModViewer \"https://example.org\" 10 10 90 90 0.5");
        TestHost.run(null, "/somakeview audio ModViewer \"https://example.org/a\" 0 0 100 100 1");
        assertEquals(java.util.List.of(new OpenBrowserPacket("https://example.org", 10, 10, 90, 90, "menu", "0.5"),
                new OpenBrowserPacket("https://example.org/a", 0, 0, 100, 100, "audio", "1")), TestHost.payloads(viewer, OpenBrowserPacket.class));

        TestHost.run(null, "/somakeview close ModViewer");
        // Close sends exactly one close packet to the named viewer.
        assertEquals(1, TestHost.payloads(viewer, CloseBrowserPacket.class).size());

        // x1 >= x2, or a value outside 0..100, is refused and sends nothing; a player can't run the command at all.
        TestHost.run(null, "/somakeview menu ModViewer \"https://example.org\" 90 10 10 90 0.5");
        TestHost.run(null, "/somakeview menu ModViewer \"https://example.org\" 10 10 90 101 0.5");
        TestHost.run(viewer, "/somakeview menu ModViewer \"https://example.org\" 10 10 90 90 0.5");
        // Still two: neither the invalid ranges nor the player's own run added a packet.
        assertEquals(2, TestHost.payloads(viewer, OpenBrowserPacket.class).size());
    }

    @Test
    void somakechatSendsTheBubbleToPlayersInRange() {
        ServerPlayer speaker = TestHost.player("ModSpeaker");
        ServerPlayer near = TestHost.player("ModNear");
        ServerPlayer far = TestHost.player("ModFar");
        // The speaker is at x 100, near is 10 blocks away and far 20, on either side of the last
        // numeric argument, 16.
        speaker.teleportTo(100, 64, 100);
        near.teleportTo(110, 64, 100);
        far.teleportTo(120, 64, 100);

        TestHost.run(null, "/somakechat ModSpeaker \"#000000\" \"#FFFFFF\" 0xFF0000 5 16 Olá mundo");

        BubblePacket bubble = TestHost.payloads(near, BubblePacket.class).get(0);
        assertEquals("Olá mundo", bubble.message());
        assertEquals(speaker.getUUID(), bubble.playerUUID());
        assertEquals(5, bubble.duration());
        // By these checks the second colour string is the inside colour, the first the outline and
        // the hex number the text colour.
        assertEquals(255, bubble.insideColor().getRed());
        assertEquals(0, bubble.outlineColor().getGreen());
        assertEquals(255, bubble.textColor().getRed());
        assertEquals(0, bubble.textColor().getBlue());
        // The speaker also receives its own bubble, exactly once.
        assertEquals(1, TestHost.payloads(speaker, BubblePacket.class).size());
        assertTrue(TestHost.payloads(far, BubblePacket.class).isEmpty());
    }

    @Test
    void queuedServerWorkRunsAfterItsTicks() {
        TestHost.server();
        AtomicInteger runs = new AtomicInteger();
        // Work queued for 3 ticks has not run after 2, runs on the third and does not run again.
        LanrariaMod.queueServerWork(3, runs::incrementAndGet);
        TestHost.tick(2);
        assertEquals(0, runs.get());
        TestHost.tick(1);
        assertEquals(1, runs.get());
        TestHost.tick(5);
        assertEquals(1, runs.get());
    }
}
