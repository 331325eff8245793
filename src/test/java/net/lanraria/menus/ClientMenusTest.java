/*
 * Exercises client-side features on the local player, with server and client in one process: the
 * somakeview browser command, somakechat bubbles, dev_vida HUD text, the dev_bigorna anvil and the
 * logo packet. Commands run through TestHost, and a tick delivers the resulting packets. The
 * effects are then read from the client: Minecraft.screen, MCEF.BROWSERS,
 * ClientBubblesUtil.BUBBLES_SYNC, and the strings the HUD draws. html decodes the page a browser
 * was opened on, and hud renders one frame into a recording GuiGraphics.
 */
package net.lanraria.menus;

import static org.junit.jupiter.api.Assertions.*;

import com.cinemamod.mcef.MCEF;
import com.cinemamod.mcef.MCEFBrowser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.TestHost;
import net.lanraria.client.bubbles.ClientBubblesUtil;
import net.lanraria.command.LogoOverlay;
import net.lanraria.menus.gui.BrowserScreen;
import net.lanraria.menus.network.BubblePacket;
import net.lanraria.menus.network.VidaOverlayPacket;
import net.lanraria.network.SyncLogoPacket;
import net.lanraria.util.Message;
import net.lanraria.world.inventory.BigornaMenu;

import org.junit.jupiter.api.Test;

class ClientMenusTest {

    /**
     * Decodes the Base64 text after the first comma of the browser URL as UTF-8. With no comma,
     * indexOf gives -1 and the whole URL is decoded.
     */
    private static String html(MCEFBrowser browser) {
        String url = browser.getURL();
        return new String(Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1)), StandardCharsets.UTF_8);
    }

    /** A GuiGraphics that keeps the strings drawn on the HUD. */
    private static final class RecordingGui extends GuiGraphics {
        /**
         * Every string passed to this drawString overload, in draw order. Text drawn through other
         * overloads is not captured.
         */
        final List<String> drawn = new ArrayList<>();

        RecordingGui() {
            super(Minecraft.getInstance(), new MultiBufferSource.BufferSource());
        }

        @Override
        public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
            // Recorded before the real draw, so assertions can look at the text alone.
            drawn.add(text);
            return super.drawString(font, text, x, y, color, dropShadow);
        }
    }

    private static List<String> hud() {
        RecordingGui gui = new RecordingGui();
        // Posting the post-render GUI event lets the handlers registered for it draw one frame
        // into the recorder, with a zero delta tracker.
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui, DeltaTracker.ZERO));
        return gui.drawn;
    }

    @Test
    void somakeviewOpensMenuAndAudioBrowsersAndClosesThem() {
        ServerPlayer local = TestHost.localPlayer("MenuAlice");
        String name = local.getGameProfile().getName();
        Minecraft mc = Minecraft.getInstance();
        // Start with no screen, so the assertion below sees the screen the command opens.
        mc.setScreen(null);

        TestHost.run(null, "/somakeview menu " + name + " \"https://example.org\" 10 10 90 90 0.5");
        // One tick delivers the packet and lets the client open the screen.
        TestHost.tick(1);
        BrowserScreen menu = assertInstanceOf(BrowserScreen.class, mc.screen);
        // The newest browser in MCEF.BROWSERS is the one just created for the menu.
        MCEFBrowser browser = MCEF.BROWSERS.get(MCEF.BROWSERS.size() - 1);
        assertTrue(html(browser).contains("window.location.href='https://example.org'"));
        double scale = mc.getWindow().getGuiScale();
        // The corners 10 10 and 90 90 span 80 of every 100 units per axis, hence 0.8 of the GUI
        // size, times the GUI scale for pixels. For example, width 480 at scale 2 gives (int)(0.8
        // * 480 * 2) = 768.
        assertEquals((int) (0.8 * menu.width * scale), browser.getWidth());
        assertEquals((int) (0.8 * menu.height * scale), browser.getHeight());
        // The centre falls inside the 10 to 90 box and the point (1, 1) falls outside it.
        assertTrue(menu.isMouseOver(menu.width / 2.0, menu.height / 2.0));
        assertFalse(menu.isMouseOver(1, 1));

        TestHost.run(null, "/somakeview audio " + name + " \"https://example.org/a.mp3\" 0 0 1 1 0.3");
        TestHost.tick(1);
        MCEFBrowser audio = MCEF.BROWSERS.get(MCEF.BROWSERS.size() - 1);
        assertTrue(html(audio).contains("src='https://example.org/a.mp3'"));
        // The trailing 0.3 appears in the page inside Number(...). Opening the audio browser
        // leaves the menu screen in place.
        assertTrue(html(audio).contains("Number('0.3')"));
        assertSame(menu, mc.screen, "the audio browser plays behind the open screen");

        TestHost.run(null, "/somakeview close " + name);
        TestHost.tick(1);
        // Close removes the screen and both browsers, and the server sends exactly one close
        // packet.
        assertNull(mc.screen);
        assertTrue(browser.isClosed(), "menu browser closed");
        assertTrue(audio.isClosed(), "audio browser closed");
        assertEquals(1, TestHost.payloads(local, net.lanraria.menus.network.CloseBrowserPacket.class).size());
    }

    @Test
    void somakechatAddsABubbleKeptForItsTime() {
        ServerPlayer local = TestHost.localPlayer("MenuAlice");
        ServerPlayer far = TestHost.player("MenuFarBob");
        // Placed far from the speaker, so the bubble packet must not reach this player.
        far.setPos(1000, 64, 1000);
        Minecraft mc = Minecraft.getInstance();
        // Bubbles left by earlier tests are cleared, so the map holds only what this command adds.
        ClientBubblesUtil.BUBBLES_SYNC.clear();

        TestHost.run(null, "/somakechat " + local.getGameProfile().getName() + " 0x000000 0xffffff 0xff0000 5 16 Olá mundo");
        TestHost.tick(1);
        assertEquals(1, TestHost.payloads(local, BubblePacket.class).size());
        assertTrue(TestHost.payloads(far, BubblePacket.class).isEmpty(), "out of range");
        Message message = ClientBubblesUtil.BUBBLES_SYNC.get(local.getUUID()).getMessages().peek();
        assertEquals("Olá mundo", message.getMessage());
        // The text colour 0xff0000 has red 255, and the duration argument 5 is kept as given.
        assertEquals(255, message.getColorText().getRed());
        assertEquals(5, message.getDuration());

        // drawn while it lasts; an expired message is dropped at the next draw, and the bubble with it
        RenderLivingEvent.Pre<Player, PlayerModel<Player>> render = new RenderLivingEvent.Pre<>(mc.player, null, 0.0F, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0);
        // Drawing the local player with a fresh message keeps that message.
        NeoForge.EVENT_BUS.post(render);
        assertEquals(1, ClientBubblesUtil.BUBBLES_SYNC.get(local.getUUID()).getMessages().size());
        // Stamped 10 000 ms in the past, this message counts as expired at the next draw and is
        // dropped, while the fresh one stays.
        ClientBubblesUtil.addBubble(local.getUUID(), System.currentTimeMillis() - 10_000, "velha", message.getColorOutline(), message.getColorInside(), message.getColorText(), 5);
        NeoForge.EVENT_BUS.post(render);
        assertEquals(List.of("Olá mundo"), ClientBubblesUtil.BUBBLES_SYNC.get(local.getUUID()).getMessages().stream().map(Message::getMessage).toList());
        // With only an expired message queued, the draw empties the queue and removes the player's
        // entry from the map.
        ClientBubblesUtil.BUBBLES_SYNC.get(local.getUUID()).getMessages().clear();
        ClientBubblesUtil.addBubble(local.getUUID(), System.currentTimeMillis() - 10_000, "velha", message.getColorOutline(), message.getColorInside(), message.getColorText(), 5);
        NeoForge.EVENT_BUS.post(render);
        assertFalse(ClientBubblesUtil.BUBBLES_SYNC.containsKey(local.getUUID()));
    }

    @Test
    void devVidaSetsTheHudTextOfThePlayer() {
        ServerPlayer local = TestHost.localPlayer("MenuAlice");
        String name = local.getGameProfile().getName();
        ServerPlayer op = TestHost.player("MenuOpCarol");
        TestHost.server().getPlayerList().op(op, 2);
        ServerPlayer guest = TestHost.player("MenuGuestDan");

        // A player without operator level and an unknown target both send nothing to the local
        // player. Only the unknown name gets a not-found reply.
        TestHost.run(guest, "/dev_vida " + name + " nao");
        TestHost.run(op, "/dev_vida NinguemAqui texto");
        TestHost.tick(1);
        assertTrue(TestHost.payloads(local, VidaOverlayPacket.class).isEmpty());
        assertTrue(TestHost.messages(op).contains("Jogador 'NinguemAqui' não encontrado."));

        // Everything after the name, spaces and the heart included, reaches the packet and the HUD
        // unchanged.
        TestHost.run(op, "/dev_vida " + name + " ❤ 20 de vida");
        TestHost.tick(1);
        assertEquals("❤ 20 de vida", TestHost.payloads(local, VidaOverlayPacket.class).get(0).text());
        assertTrue(hud().contains("❤ 20 de vida"));
    }

    @Test
    void devVidaShowsTheHudTextWhenTheNameIsTypedInAnotherCase() {
        ServerPlayer local = TestHost.localPlayer("MenuAlice");
        // The name is typed in upper case, yet the HUD shows the text, so the target lookup
        // ignores case.
        TestHost.run(null, "/dev_vida " + local.getGameProfile().getName().toUpperCase() + " vida baixa");
        TestHost.tick(1);
        assertTrue(hud().contains("vida baixa"));
    }

    @Test
    void devBigornaOpensATitledAnvilWhoseResultCannotBeTaken() {
        ServerPlayer op = TestHost.player("MenuSmithEve");
        TestHost.server().getPlayerList().op(op, 2);
        ServerPlayer target = TestHost.player("MenuSmithFay");

        // &6 in the title becomes § in the title of the opened screen.
        TestHost.run(op, "/dev_bigorna " + target.getGameProfile().getName() + " &6Forja");
        List<ClientboundOpenScreenPacket> opened = target.connection.sent.stream()
                .filter(p -> p instanceof ClientboundOpenScreenPacket).map(p -> (ClientboundOpenScreenPacket) p).toList();
        assertEquals("§6Forja", opened.get(0).title().getString());
        BigornaMenu.CustomAnvilMenu anvil = assertInstanceOf(BigornaMenu.CustomAnvilMenu.class, target.containerMenu);

        // 30 levels rule out a lack of experience as the reason. The result slot fills after
        // naming, yet clicking it takes nothing: nothing is carried, the input diamond stays, and
        // no levels are spent.
        target.experienceLevel = 30;
        anvil.getSlot(0).set(new ItemStack(Items.DIAMOND));
        anvil.setItemName("Joia");
        assertFalse(anvil.getSlot(2).getItem().isEmpty());
        anvil.clicked(2, 0, ClickType.PICKUP, target);
        assertTrue(anvil.getCarried().isEmpty());
        assertFalse(anvil.getSlot(0).getItem().isEmpty());
        assertEquals(30, target.experienceLevel);
    }

    @Test
    void syncLogoTurnsTheHudLogoOffAndOn() {
        ServerPlayer local = TestHost.localPlayer("MenuAlice");
        PacketDistributor.sendToPlayer(local, new SyncLogoPacket(false));
        TestHost.tick(1);
        assertFalse(LogoOverlay.isVisible());
        assertFalse(hud().contains("\uE017"));
        PacketDistributor.sendToPlayer(local, new SyncLogoPacket(true));
        TestHost.tick(1);
        assertTrue(LogoOverlay.isVisible());
        assertTrue(hud().contains("\uE017"));
    }
}
