/*
 * Tests ClientRemoteImageCache against a real HTTPS server on the loopback address. The cache
 * downloads an image on request and turns it into a DynamicTexture and an outline. It refuses URLs
 * by host list, scheme, width limit and the enabled switch. The server helper makes a self-signed
 * certificate with the JDK keytool and makes this JVM trust it. await polls getTexture while
 * ticking, because a download completes only after some ticks.
 */
package net.lanraria.client.remote;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.NativeImage;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.function.Supplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.TestHost;
import net.lanraria.config.RemoteImageConfig;

import org.junit.jupiter.api.Test;

class ClientRemoteImageCacheTest {

    /** A PNG of the given size, opaque except its last column. */
    private static byte[] png(int width, int height) throws Exception {
        NativeImage image = new NativeImage(width, height, true);
        // fillRect covers columns 0 to width - 2 with an opaque colour; the last column keeps its
        // initial pixels.
        image.fillRect(0, 0, width - 1, height, 0xFF3366CC);
        return image.asByteArray();
    }

    /** An HTTPS server on 127.0.0.1 with a self-signed certificate that this JVM trusts. */
    private static HttpsServer server(Path dir) throws Exception {
        Path store = dir.resolve("ks.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "secret", "-keypass", "secret", "-alias", "local",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2").inheritIO().start();
        // A nonzero exit code means no key store was written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store.toFile())) {
            keyStore.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store also serves as trust material, so the self-signed certificate is trusted.
        trust.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // HttpsURLConnection instances created afterwards in this JVM use this context and so
        // accept the local server.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        // Port 0 lets the system pick a free port, read back later through getAddress.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        byte[] small = png(8, 4);
        byte[] wide = png(40, 4);
        server.createContext("/", exchange -> {
            // /wide.png gets the 40x4 image, and every other path gets the 8x4 one.
            byte[] body = exchange.getRequestURI().getPath().equals("/wide.png") ? wide : small;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static ResourceLocation await(Supplier<ResourceLocation> texture) throws InterruptedException {
        // Up to 100 rounds of one tick and a 50 ms sleep, about 5 seconds, before giving up with
        // null; a check that expects null therefore waits the full time.
        for (int i = 0; i < 100; i++) {
            TestHost.tick(1);
            ResourceLocation location = texture.get();
            if (location != null) return location;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    void downloadsAnAllowedImageIntoATextureAndOutlineAndRefusesTheRest() throws Exception {
        TestHost.server();
        ClientRemoteImageCache cache = ClientRemoteImageCache.getInstance();
        HttpsServer server = server(Files.createTempDirectory("remote-images"));
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        try {
            // a local address is refused unless it is listed; plain http is always refused
            RemoteImageConfig.ALLOWED_HOSTS.set(List.of());
            // With no allowed hosts, the loopback https URL never yields a texture.
            assertNull(await(() -> cache.getTexture(base + "/a.png")));
            RemoteImageConfig.ALLOWED_HOSTS.set(List.of("127.0.0.1"));
            assertNull(await(() -> cache.getTexture("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png")));
            assertNull(cache.getTexture(base + "/a.png"), "a refused URL is not fetched again before clearMemory");
            // clearMemory forgets the earlier refusal, so a.png can be fetched now that the host
            // is allowed.
            cache.clearMemory();

            ResourceLocation location = await(() -> cache.getTexture(base + "/a.png"));
            assertNotNull(location);
            DynamicTexture texture = assertInstanceOf(DynamicTexture.class, Minecraft.getInstance().getTextureManager().getTexture(location));
            // The texture keeps the source width of 8.
            assertEquals(8, texture.getPixels().getWidth());
            List<ClientRemoteImageCache.OutlineEdge> outline = cache.getOutline(base + "/a.png");
            // opaque 7x4 block: left, right, top and bottom runs
            assertEquals(4, outline.size());
            // This is the right edge: x = -0.5 + 7/8 = 0.375, running from y 0.5 to -0.5, and
            // 6.5/8 is the centre of column 6, the last opaque one.
            assertTrue(outline.contains(new ClientRemoteImageCache.OutlineEdge(-0.5F + 7 / 8.0F, 0.5F, -0.5F + 7 / 8.0F, -0.5F,
                    6.5F / 8.0F, 0.0F, 6.5F / 8.0F, 1.0F, 1.0F, 0.0F)));

            // too wide for the config; a URL not yet loaded is not fetched when no download is asked for
            RemoteImageConfig.MAX_WIDTH.set(32);
            // 40 exceeds the 32 width limit, so wide.png never becomes a texture.
            assertNull(await(() -> cache.getTexture(base + "/wide.png")));
            assertNull(cache.getTexture(base + "/b.png", false));
            RemoteImageConfig.ENABLED.set(false);
            // With the feature disabled, even the already loaded a.png returns null.
            assertNull(cache.getTexture(base + "/a.png"));
            RemoteImageConfig.ENABLED.set(true);

            cache.clearMemory();
            // Clearing memory also drops the stored outline.
            assertTrue(cache.getOutline(base + "/a.png").isEmpty());
        } finally {
            // The server is stopped, and the host list, width limit and cache are set back even
            // when a check fails.
            server.stop(0);
            RemoteImageConfig.ALLOWED_HOSTS.set(List.of());
            RemoteImageConfig.MAX_WIDTH.set(1024);
            cache.clearMemory();
        }
    }
}
