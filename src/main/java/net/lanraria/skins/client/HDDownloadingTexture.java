/*
 * Loads a skin texture from a cached file if one is readable, or else downloads it over HTTP on a
 * background thread, then checks and reshapes the image and hands it to the client thread for
 * upload. load starts this work at most once per instance, which the future field guards; readSkin
 * and processSkin turn a stream into a validated square image. upload swaps in the new GPU image
 * and keeps a separate copy that claimSkinImage hands out once. upload and claimSkinImage are
 * synchronized because the background path and other callers share the image fields.
 */
package net.lanraria.skins.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.TextureUtil;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;

/**
 * Textura de skin baixada por URL, como a HttpTexture do jogo, mas aceitando skins HD (largura múltipla de 64).
 * Guarda uma cópia da imagem para quem precisar dela depois (ex.: o ícone de rosto do JourneyMap).
 */
public class HDDownloadingTexture extends SimpleTexture {
    private static final Logger LOGGER = LogUtils.getLogger();

    @Nullable private final File file;
    private final String urlString;
    private final boolean transparent;
    @Nullable private final Runnable onDownloaded;
    /**
     * Set on the first load call, even if that load later fails, so every later load returns at
     * once and nothing is retried.
     */
    @Nullable private CompletableFuture<?> future;
    /**
     * Separate copy for claimSkinImage, so a caller that closes it does not free the image behind
     * the texture; each upload closes and replaces it.
     */
    @Nullable private NativeImage skinImage;
    /**
     * Image last sent to the GPU; it is kept open until a newer upload closes it.
     */
    @Nullable private NativeImage uploaded;

    public HDDownloadingTexture(@Nullable File file, String urlString, ResourceLocation location, boolean transparent, @Nullable Runnable onDownloaded) {
        super(location);
        this.file = file;
        this.urlString = urlString;
        this.transparent = transparent;
        this.onDownloaded = onDownloaded;
    }

    @Override
    public void load(ResourceManager resourceManager) {
        if (future != null) {
            return;
        }
        // A cache file that cannot be read or is rejected by processSkin falls through to a fresh
        // download.
        if (file != null && file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                NativeImage image = readSkin(in);
                if (image != null) {
                    Minecraft.getInstance().execute(() -> upload(image));
                    future = CompletableFuture.completedFuture(null);
                    return;
                }
            } catch (IOException e) {
                LOGGER.warn("Could not read cached skin {}", file, e);
            }
        }
        future = CompletableFuture.runAsync(() -> {
            HttpURLConnection connection = null;
            try {
                // Goes through the client's configured proxy.
                connection = (HttpURLConnection) URI.create(urlString).toURL().openConnection(Minecraft.getInstance().getProxy());
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.connect();
                // Any non-2xx status, such as 404 (404 / 100 = 4), is logged and leaves the
                // texture without an image.
                if (connection.getResponseCode() / 100 != 2) {
                    LOGGER.warn("Skin download {} answered HTTP {}", urlString, connection.getResponseCode());
                    return;
                }
                NativeImage image;
                if (file != null) {
                    // The body is written to the cache first and then read back from disk, so the
                    // cache and the texture come from the same bytes.
                    Files.createDirectories(file.toPath().getParent());
                    try (InputStream in = connection.getInputStream()) {
                        Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                    try (InputStream in = new FileInputStream(file)) {
                        image = readSkin(in);
                    }
                } else {
                    try (InputStream in = connection.getInputStream()) {
                        image = readSkin(in);
                    }
                }
                if (image != null) {
                    // The GPU upload is posted to the client thread rather than run on this worker
                    // thread.
                    Minecraft.getInstance().execute(() -> upload(image));
                }
            } catch (Exception e) {
                LOGGER.warn("Couldn't download skin {}", urlString, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * The callback runs before the new image is uploaded, and the previous uploaded image is
     * closed only after the callback.
     */
    private synchronized void upload(NativeImage image) {
        if (onDownloaded != null) {
            onDownloaded.run();
        }
        if (uploaded != null) {
            uploaded.close();
        }
        uploaded = image;
        // Allocates storage for this texture id at the image's size; autoClose false keeps the
        // image open as uploaded.
        TextureUtil.prepareImage(getId(), image.getWidth(), image.getHeight());
        image.upload(0, 0, 0, false);
        if (skinImage != null) {
            skinImage.close();
        }
        skinImage = new NativeImage(image.getWidth(), image.getHeight(), true);
        skinImage.copyFrom(image);
    }

    // Entrega a imagem da skin a quem chama (que passa a ser dono dela e deve fechá-la); null se ainda não chegou
    @Nullable
    public synchronized NativeImage claimSkinImage() {
        // Clears the field, so a second call gives null until the next upload.
        NativeImage image = skinImage;
        skinImage = null;
        return image;
    }

    @Nullable
    private NativeImage readSkin(InputStream in) {
        try {
            // processSkin takes ownership of the decoded image; decode errors and processing
            // errors both give null.
            return processSkin(NativeImage.read(in));
        } catch (Exception e) {
            LOGGER.warn("Error while loading the skin texture {}", urlString, e);
            return null;
        }
    }

    // Skins 64x32 (antigas) viram 64x64 com braço e perna espelhados; HD: tudo em escala de largura/64
    @Nullable
    private NativeImage processSkin(NativeImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Accepts widths that are multiples of 64 with a square or half-height shape: 128x64 and
        // 128x128 pass, 100x100 and 64x48 are dropped.
        if (width < 64 || width % 64 != 0 || (height != width && height != width / 2)) {
            image.close();
            LOGGER.warn("Discarding skin {} with bad size {}x{}", urlString, width, height);
            return null;
        }
        // Scale factor in skin units, for example 1 for 64x64 and 2 for 128x128.
        int s = width / 64;
        if (height == width / 2) {
            // copyFrom fills the top half, because both images share the same row width and the
            // shorter pixel array bounds the copy.
            NativeImage square = new NativeImage(width, width, true);
            square.copyFrom(image);
            image.close();
            image = square;
            // Clears the new lower half to fully transparent before the mirrored limbs are drawn
            // into it.
            image.fillRect(0, 32 * s, 64 * s, 32 * s, 0);
            // Each call flips a w by h block from (x, y) into (x+dx, y+dy) in 64-unit coordinates;
            // the first six build the left leg from the right leg (for example 4,16 to 20,48), and
            // the last six build the left arm from the right arm.
            copyMirrored(image, s, 4, 16, 16, 32, 4, 4);
            copyMirrored(image, s, 8, 16, 16, 32, 4, 4);
            copyMirrored(image, s, 0, 20, 24, 32, 4, 12);
            copyMirrored(image, s, 4, 20, 16, 32, 4, 12);
            copyMirrored(image, s, 8, 20, 8, 32, 4, 12);
            copyMirrored(image, s, 12, 20, 16, 32, 4, 12);
            copyMirrored(image, s, 44, 16, -8, 32, 4, 4);
            copyMirrored(image, s, 48, 16, -8, 32, 4, 4);
            copyMirrored(image, s, 40, 20, 0, 32, 4, 12);
            copyMirrored(image, s, 44, 20, -8, 32, 4, 12);
            copyMirrored(image, s, 48, 20, -16, 32, 4, 12);
            copyMirrored(image, s, 52, 20, -8, 32, 4, 12);
        }
        if (!transparent) {
            // Camadas de base sem transparência (cabeça, corpo, braços e pernas), como no jogo
            setNoAlpha(image, 0, 0, 32 * s, 16 * s);
            setNoAlpha(image, 0, 16 * s, 64 * s, 32 * s);
            setNoAlpha(image, 16 * s, 48 * s, 48 * s, 64 * s);
        }
        return image;
    }

    private static void copyMirrored(NativeImage image, int s, int x, int y, int dx, int dy, int w, int h) {
        // Destination columns are reversed. With s=1, x=4, dx=16 and w=4, source column 4 (i=0)
        // lands on column 23.
        for (int i = 0; i < w * s; i++) {
            for (int j = 0; j < h * s; j++) {
                int pixel = image.getPixelRGBA(x * s + i, y * s + j);
                image.setPixelRGBA(x * s + dx * s + (w * s - 1 - i), y * s + dy * s + j, pixel);
            }
        }
    }

    private static void setNoAlpha(NativeImage image, int x0, int y0, int x1, int y1) {
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                // ORing 0xFF000000 sets the top (alpha) byte to 255 and keeps the three colour
                // bytes.
                image.setPixelRGBA(x, y, image.getPixelRGBA(x, y) | 0xFF000000);
            }
        }
    }
}
