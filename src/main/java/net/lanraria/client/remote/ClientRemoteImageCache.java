/*
 * Downloads remote images on two daemon worker threads, decodes them and computes an outline of
 * their opaque pixels, then hands them to the client thread through a concurrent queue. tick()
 * registers each handed-over image as a dynamic texture and evicts the least recently used ones
 * past the configured texture count and byte budget. getTexture returns a location once loaded and
 * otherwise starts at most one download per URL, tracked in pending; failures pass through refused
 * into failed, so that URL is not requested again until clearMemory. A generation counter, bumped
 * by clearMemory, lets workers drop results of requests made before a clear.
 */
package net.lanraria.client.remote;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.config.RemoteImageConfig;

import org.slf4j.Logger;

/**
 * Imagens remotas (HTTPS) para placas, pinturas e itens customizados: baixadas fora da thread de render,
 * dentro dos limites do RemoteImageConfig, e enviadas como textura na thread do cliente (tick()).
 */
public final class ClientRemoteImageCache {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ClientRemoteImageCache INSTANCE = new ClientRemoteImageCache();
    /**
     * Used for both the connect and the read timeout, ten seconds each.
     */
    private static final int TIMEOUT_MILLIS = 10_000;
    // Pixels com alpha abaixo do corte do RenderType cutout (0.1) contam como transparentes
    private static final int OPAQUE_ALPHA = 26;

    /**
     * One outline segment from (x0,y0) to (x1,y1) in item space, with texture coordinates for each
     * end and an outward unit normal in the XY plane.
     */
    public record OutlineEdge(float x0, float y0, float x1, float y1, float u0, float v0, float u1, float v1, float normalX, float normalY) {
    }

    /**
     * A worker's result waiting in ready; it owns the native image until tick wraps it in a
     * texture or clearMemory closes it.
     */
    private record Decoded(String url, NativeImage image, List<OutlineEdge> outline) {
    }

    /**
     * bytes is width times height times four, the RGBA size counted against the GPU budget.
     */
    private record Loaded(ResourceLocation location, List<OutlineEdge> outline, long bytes) {
    }

    /**
     * Two threads, so at most two downloads run at once; daemon threads don't keep the JVM alive
     * on exit.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "Lanraria Remote Images");
        thread.setDaemon(true);
        return thread;
    });
    // Ordem de acesso: o primeiro é o menos usado recentemente
    private final LinkedHashMap<String, Loaded> loaded = new LinkedHashMap<>(16, 0.75F, true);
    /**
     * Concurrent set: getTexture adds under the lock and tick removes, and add returning false is
     * what stops a second download of the same URL.
     */
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    /**
     * Only touched under the lock; a URL here is not requested again until clearMemory empties it.
     */
    private final Set<String> failed = new HashSet<>();
    private final ConcurrentLinkedQueue<Decoded> ready = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<String> refused = new ConcurrentLinkedQueue<>();
    /**
     * Running sum of bytes over every entry in loaded, kept in step by tick and evict.
     */
    private long loadedBytes;
    /**
     * Copied into each request; a mismatch when the download finishes means clearMemory ran in
     * between and the result is discarded.
     */
    private int generation;

    private ClientRemoteImageCache() {
    }

    public static ClientRemoteImageCache getInstance() {
        return INSTANCE;
    }

    @Nullable
    public ResourceLocation getTexture(String url) {
        return getTexture(url, true);
    }

    @Nullable
    public synchronized ResourceLocation getTexture(String url, boolean startDownload) {
        // With the config disabled this returns null without starting downloads or touching any
        // state.
        if (url == null || url.isBlank() || !RemoteImageConfig.ENABLED.get()) {
            return null;
        }
        // get on an access-ordered map moves the entry to the most recent end, so textures still
        // being drawn are evicted last.
        Loaded entry = loaded.get(url);
        if (entry != null) {
            return entry.location();
        }
        // A URL in failed is skipped before pending.add, so it never gets marked pending again.
        if (startDownload && !failed.contains(url) && pending.add(url)) {
            // Read under the lock so the worker compares against the generation current at request
            // time.
            int requestGeneration = generation;
            executor.execute(() -> download(url, requestGeneration));
        }
        return null;
    }

    public synchronized List<OutlineEdge> getOutline(String url) {
        Loaded entry = url == null ? null : loaded.get(url);
        // Empty list for a null or unloaded URL; the get also refreshes the entry's LRU position.
        return entry == null ? List.of() : entry.outline();
    }

    public synchronized void clearMemory() {
        // Bumped first so workers still running discard their results instead of enqueueing them
        // after the clear.
        generation++;
        for (Loaded entry : loaded.values()) {
            Minecraft.getInstance().getTextureManager().release(entry.location());
        }
        loaded.clear();
        failed.clear();
        pending.clear();
        loadedBytes = 0;
        Decoded decoded;
        // Images still queued never became textures, so they are closed here.
        while ((decoded = ready.poll()) != null) {
            decoded.image().close();
        }
        refused.clear();
    }

    // Thread do cliente: envia as imagens prontas como texturas e respeita os limites de memória
    public synchronized void tick() {
        String url;
        // Refused URLs move from pending to failed, so later getTexture calls stop requesting
        // them.
        while ((url = refused.poll()) != null) {
            pending.remove(url);
            failed.add(url);
        }
        Decoded decoded;
        while ((decoded = ready.poll()) != null) {
            pending.remove(decoded.url());
            // The path is the SHA-1 hex of the URL, so the same URL always maps to the same
            // texture location.
            ResourceLocation location = ResourceLocation.fromNamespaceAndPath("lanraria", "remote/" + sha1(decoded.url()));
            // For example a 256x128 image counts 256 * 128 * 4 = 131072 bytes.
            long bytes = (long) decoded.image().getWidth() * decoded.image().getHeight() * 4L;
            Minecraft.getInstance().getTextureManager().register(location, new DynamicTexture(decoded.image()));
            // If the URL was already loaded, its old byte count is subtracted so loadedBytes stays
            // the sum of current entries.
            Loaded old = loaded.put(decoded.url(), new Loaded(location, decoded.outline(), bytes));
            if (old != null) {
                loadedBytes -= old.bytes();
            }
            loadedBytes += bytes;
            // Evicting after each insertion keeps the limits even when several images arrive in
            // one tick; the new entry is most recent, so it is removed last.
            evict();
        }
    }

    private void evict() {
        // Mebibytes to bytes, for example 64 becomes 67108864.
        long maxBytes = RemoteImageConfig.MAX_GPU_MEBIBYTES.get() * 1024L * 1024L;
        int maxTextures = RemoteImageConfig.MAX_MEMORY_TEXTURES.get();
        var iterator = loaded.entrySet().iterator();
        // Walks from the least recently used entry and stops once both limits hold or the map is
        // empty.
        while ((loaded.size() > maxTextures || loadedBytes > maxBytes) && iterator.hasNext()) {
            Map.Entry<String, Loaded> oldest = iterator.next();
            // Removing through the iterator keeps the ongoing iteration valid.
            iterator.remove();
            loadedBytes -= oldest.getValue().bytes();
            Minecraft.getInstance().getTextureManager().release(oldest.getValue().location());
        }
    }

    /**
     * Runs on a worker thread; fetch, decode and outline happen outside the lock, which is taken
     * only to compare generations and enqueue.
     */
    private void download(String url, int requestGeneration) {
        try {
            byte[] bytes = fetch(url);
            NativeImage image = NativeImage.read(bytes);
            // Images wider or taller than the configured maximum take the failure path below.
            if (image.getWidth() > RemoteImageConfig.MAX_WIDTH.get() || image.getHeight() > RemoteImageConfig.MAX_HEIGHT.get()) {
                image.close();
                throw new IOException("image too large: " + image.getWidth() + "x" + image.getHeight());
            }
            // The outline is built here on the worker so tick only has to upload the texture.
            Decoded decoded = new Decoded(url, image, buildOutline(image));
            synchronized (this) {
                // A stale result is not queued; its image is closed after the block instead.
                if (requestGeneration == generation) {
                    ready.add(decoded);
                    return;
                }
            }
            image.close();
        } catch (Exception e) {
            LOGGER.warn("Remote image refused or failed ({}): {}", url, e.getMessage());
            synchronized (this) {
                if (requestGeneration == generation) {
                    refused.add(url);
                }
            }
        }
    }

    private static byte[] fetch(String url) throws IOException {
        // URI.create throws IllegalArgumentException on malformed input, which download's catch
        // handles.
        URI uri = URI.create(url.trim());
        if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            throw new IOException("only https URLs are allowed");
        }
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        List<? extends String> allowedHosts = RemoteImageConfig.ALLOWED_HOSTS.get();
        // Exact case-insensitive match, so a subdomain of a listed host does not count as listed.
        boolean listed = allowedHosts.stream().anyMatch(allowed -> allowed.equalsIgnoreCase(host));
        // A non-empty list admits only listed hosts; an empty list lets any host through to the
        // address check below.
        if (!allowedHosts.isEmpty() && !listed) {
            throw new IOException("host not allowed: " + host);
        }
        // Sem a lista, só hosts públicos: IPs locais e privados ficam bloqueados
        if (!listed) {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (isLocal(address)) {
                    throw new IOException("local or private address: " + address.getHostAddress());
                }
            }
        }

        int maxBytes = RemoteImageConfig.MAX_DOWNLOAD_BYTES.get();
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        try {
            // Redirects are not followed, so a 3xx status fails the HTTP_OK check.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("User-Agent", "Lanraria");
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            // An unknown length reads as -1 and passes; the real size is checked while reading.
            if (connection.getContentLengthLong() > maxBytes) {
                throw new IOException("download too large: " + connection.getContentLengthLong() + " bytes");
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    // Checked after each chunk, so at most one 8192-byte buffer beyond the limit
                    // is held before failing.
                    if (out.size() > maxBytes) {
                        throw new IOException("download too large: over " + maxBytes + " bytes");
                    }
                }
                return out.toByteArray();
            }
        } finally {
            // Runs whether the download succeeded or threw.
            connection.disconnect();
        }
    }

    /**
     * Besides Java's standard address categories, the last clause matches IPv6 fc00::/7: masking
     * the first byte with 0xFE gives 0xFC for both 0xFC and 0xFD.
     */
    private static boolean isLocal(InetAddress address) {
        return address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()
                || address.isSiteLocalAddress() || address.isMulticastAddress()
                || (address instanceof Inet6Address && (address.getAddress()[0] & 0xFE) == 0xFC);
    }

    /**
     * Outside the image counts as transparent, so opaque pixels on the border produce edges; the
     * top byte of getPixelRGBA is alpha, and 26 or more is opaque.
     */
    private static boolean opaque(NativeImage image, int x, int y) {
        return x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight()
                && (image.getPixelRGBA(x, y) >>> 24) >= OPAQUE_ALPHA;
    }

    // Bordas entre pixels opacos e transparentes, em coordenadas do item (-0.5..0.5, y para cima), juntando trechos contínuos
    public static List<OutlineEdge> buildOutline(NativeImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        List<OutlineEdge> edges = new ArrayList<>();
        // Pass 0 finds left and top faces, pass 1 right and bottom faces.
        for (int side = 0; side < 2; side++) {
            // The horizontal neighbour checked: left for pass 0, right for pass 1; also the x of
            // the normal.
            int dx = side == 0 ? -1 : 1;
            for (int px = 0; px < w; px++) {
                int start = -1;
                // Running to py == h forces a non-edge at the end so a run reaching the last row
                // gets closed.
                for (int py = 0; py <= h; py++) {
                    boolean edge = py < h && opaque(image, px, py) && !opaque(image, px + dx, py);
                    if (edge && start < 0) {
                        start = py;
                    } else if (!edge && start >= 0) {
                        // x of the column's left face for pass 0 or right face for pass 1; with w
                        // = 16, px = 15 and pass 1 it is -0.5 + 16/16 = 0.5.
                        float x = -0.5F + (px + (side == 0 ? 0 : 1)) / (float) w;
                        // u samples the column's centre so the edge takes that column's colour.
                        float u = (px + 0.5F) / w;
                        // y is flipped because image row 0 is the top: with h = 16, a run from
                        // start 4 to py 8 goes from y 0.25 down to 0.0.
                        edges.add(new OutlineEdge(x, 0.5F - start / (float) h, x, 0.5F - py / (float) h,
                                u, start / (float) h, u, py / (float) h, dx, 0.0F));
                        start = -1;
                    }
                }
            }
            // The vertical neighbour checked: the row above for pass 0, below for pass 1.
            int dy = side == 0 ? -1 : 1;
            for (int py = 0; py < h; py++) {
                int start = -1;
                for (int px = 0; px <= w; px++) {
                    boolean edge = px < w && opaque(image, px, py) && !opaque(image, px, py + dy);
                    if (edge && start < 0) {
                        start = px;
                    } else if (!edge && start >= 0) {
                        // y of the row's top face for pass 0 or bottom face for pass 1, flipped
                        // the same way as above.
                        float y = 0.5F - (py + (side == 0 ? 0 : 1)) / (float) h;
                        float v = (py + 0.5F) / h;
                        // The normal is (0, -dy) because image down is item -y: top faces point +y
                        // and bottom faces -y.
                        edges.add(new OutlineEdge(-0.5F + start / (float) w, y, -0.5F + px / (float) w, y,
                                start / (float) w, v, px / (float) w, v, 0.0F, -dy));
                        start = -1;
                    }
                }
            }
        }
        return edges;
    }

    private static String sha1(String text) {
        try {
            // SHA-1 as lowercase hex, 40 characters, all valid in a resource path.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // If SHA-1 is unavailable, the hex of String.hashCode is used, which different URLs
            // can share.
            return Integer.toHexString(text.hashCode());
        }
    }
}
