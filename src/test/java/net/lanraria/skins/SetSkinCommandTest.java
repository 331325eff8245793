/*
 * Starts a local HTTP server before each test, points SkinConfig.SKIN_API_ENDPOINT at it, and
 * records every request body it receives, while the response depends on the status field. /setskin
 * posts the source URL and the target's UUID to that endpoint off the test thread, so the tests
 * keep ticking the server and sleeping until the skin data or a chat message shows the outcome.
 * The first test checks the stored skin, the SyncSkinPacket broadcast to online players, and the
 * packets sent on login and on start-tracking. The second test checks an endpoint failure, an
 * unknown model, a malformed URL and a player who is not an operator.
 */
package net.lanraria.skins;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import net.lanraria.TestHost;
import net.lanraria.skins.capabilities.SkinAttachments;
import net.lanraria.skins.capabilities.SkinData;
import net.lanraria.skins.network.SyncSkinPacket;
import net.lanraria.skins.server.SkinConfig;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SetSkinCommandTest {
    /**
     * Created fresh in startEndpoint for each test and stopped in stopEndpoint.
     */
    private HttpServer http;
    /**
     * A copy-on-write list, because the handler adds bodies on the HTTP server's threads while the
     * test thread reads them.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so the handler thread sees a value the test sets; 200 answers with a publicUrl
     * JSON, and any other status answers with an error body.
     */
    private volatile int status = 200;

    @BeforeEach
    void startEndpoint() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress when the
        // endpoint is configured.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/mirror", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = (status == 200 ? "{\"publicUrl\":\"http://127.0.0.1/mirrored/skin.png\"}" : "{\"error\":\"quota\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
        // Each test gets a new port, so the endpoint must be set again before every test.
        SkinConfig.SKIN_API_ENDPOINT.set("http://127.0.0.1:" + http.getAddress().getPort() + "/mirror");
    }

    @AfterEach
    void stopEndpoint() {
        http.stop(0);
    }

    /**
     * Polls at most 200 times, ticking once and sleeping 10 ms each round, which allows about 2 s
     * of wall time. Both ticks and real time pass because the HTTP request completes on another
     * thread.
     */
    private static void tickUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            TestHost.tick(1);
            Thread.sleep(10);
        }
        // On timeout, the failure message includes the chat of both operator players to show what
        // the command reported.
        assertTrue(done.getAsBoolean(), "timed out; op saw " + TestHost.messages(TestHost.player("SkinOp")) + TestHost.messages(TestHost.player("SkinOp2")));
    }

    @Test
    void operatorSetsSkinThroughTheEndpointAndEveryoneIsTold() throws Exception {
        ServerPlayer op = TestHost.player("SkinOp");
        ServerPlayer alice = TestHost.player("SkinAlice");
        ServerPlayer bob = TestHost.player("SkinBob");
        TestHost.server().getPlayerList().op(op, 4);

        // The URL is quoted so it is parsed as a single string argument, and the target name comes
        // last.
        TestHost.run(op, "/setskin slim \"https://example.org/skin.png\" SkinAlice");
        SkinData data = alice.getData(SkinAttachments.SKIN_DATA);
        // The skin URL stays empty until the endpoint's reply has been applied.
        tickUntil(() -> !data.getSkinUrl().isEmpty());

        assertEquals(1, bodies.size());
        assertTrue(bodies.get(0).contains("\"sourceUrl\":\"https://example.org/skin.png\""));
        assertTrue(bodies.get(0).contains(alice.getUUID().toString()));
        // The stored URL is the publicUrl from the reply with a ?t= suffix appended.
        assertTrue(data.getSkinUrl().startsWith("http://127.0.0.1/mirrored/skin.png?t="));
        assertEquals("slim", data.getModelType());
        for (ServerPlayer p : List.of(op, alice, bob)) {
            // reduce((x, y) -> y) keeps the last matching packet, so only the newest sync about
            // alice is compared.
            SyncSkinPacket sync = TestHost.payloads(p, SyncSkinPacket.class).stream()
                    .filter(s -> s.playerUUID().equals(alice.getUUID())).reduce((x, y) -> y).orElseThrow();
            assertEquals(data.getSkinUrl(), sync.skinUrl());
            assertEquals("slim", sync.modelType());
        }
        assertTrue(TestHost.messages(op).stream().anyMatch(m -> m.contains("Skin de SkinAlice alterada com sucesso!")));
        assertTrue(TestHost.messages(alice).stream().anyMatch(m -> m.contains("Sua skin foi alterada!")));

        // A player who joins after the change must receive alice's skin in the login sync.
        ServerPlayer late = TestHost.player("SkinLate");
        assertTrue(TestHost.payloads(late, SyncSkinPacket.class).stream()
                .anyMatch(s -> s.playerUUID().equals(alice.getUUID()) && s.skinUrl().equals(data.getSkinUrl())), "login sends the skins");
        int before = TestHost.payloads(bob, SyncSkinPacket.class).size();
        // Posting StartTracking directly must add exactly one packet for bob, and that packet is
        // about alice.
        NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(bob, alice));
        List<SyncSkinPacket> bobs = TestHost.payloads(bob, SyncSkinPacket.class);
        assertEquals(before + 1, bobs.size(), "start-tracking sends the skin");
        assertEquals(alice.getUUID(), bobs.get(bobs.size() - 1).playerUUID());
    }

    @Test
    void endpointErrorsBadModelsAndNonOperatorsFail() throws Exception {
        ServerPlayer op = TestHost.player("SkinOp2");
        ServerPlayer carl = TestHost.player("SkinCarl");
        TestHost.server().getPlayerList().op(op, 4);
        // The endpoint now answers 500 with an error body, so the command reports an error and
        // carl's skin URL stays empty.
        status = 500;
        TestHost.run(op, "/setskin classic \"https://example.org/a.png\" SkinCarl");
        tickUntil(() -> TestHost.messages(op).stream().anyMatch(m -> m.contains("Erro ao processar skin")));
        assertEquals("", carl.getData(SkinAttachments.SKIN_DATA).getSkinUrl());

        // wide is not an accepted model, so it is rejected with a message.
        TestHost.run(op, "/setskin wide \"https://example.org/a.png\" SkinCarl");
        assertTrue(TestHost.messages(op).stream().anyMatch(m -> m.contains("Modelo inválido")));
        // A URL without a scheme fails to parse, and the message carries the parser's no protocol
        // text.
        TestHost.run(op, "/setskin slim notaurl SkinCarl");
        assertTrue(TestHost.messages(op).stream().anyMatch(m -> m.contains("Erro: no protocol")));

        // The body count taken here shows that carl's attempt sends no request; no sync packet
        // about carl's own skin may arrive either.
        int sent = bodies.size();
        TestHost.run(carl, "/setskin slim \"https://example.org/a.png\"");
        TestHost.tick(2);
        assertEquals(sent, bodies.size(), "a non-operator cannot run /setskin");
        assertTrue(TestHost.payloads(carl, SyncSkinPacket.class).stream().noneMatch(s -> s.playerUUID().equals(carl.getUUID())));
    }
}
