// Stand-in for Mojang's NativeImage (not the real class): an int[] pixel store (ABGR), PNG read/write via javax.imageio.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

public final class NativeImage implements AutoCloseable {
    private final Format format;
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this(Format.RGBA, width, height, useCalloc);
    }

    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
        this.format = format;
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static NativeImage read(InputStream stream) throws IOException {
        return read(Format.RGBA, stream);
    }

    public static NativeImage read(Format format, InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("Could not load image: not a supported image");
        NativeImage result = new NativeImage(format == null ? Format.RGBA : format, image.getWidth(), image.getHeight(), false);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                result.pixels[x + y * result.width] = (argb & 0xFF00FF00) | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16;
            }
        }
        return result;
    }

    public static NativeImage read(ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return read(bytes);
    }

    public static NativeImage read(byte[] bytes) throws IOException {
        return read(new ByteArrayInputStream(bytes));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Format format() {
        return format;
    }

    private int index(int x, int y) {
        if (pixels == null) throw new IllegalStateException("Image is not allocated.");
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException(String.format("(%s, %s) outside of image bounds (%s, %s)", x, y, width, height));
        }
        return x + y * width;
    }

    public int getPixelRGBA(int x, int y) {
        return pixels[index(x, y)];
    }

    public void setPixelRGBA(int x, int y, int abgr) {
        pixels[index(x, y)] = abgr;
    }

    public void blendPixel(int x, int y, int abgr) {
        int dst = getPixelRGBA(x, y);
        float srcA = (abgr >>> 24) / 255.0F;
        float dstA = (dst >>> 24) / 255.0F;
        float outA = srcA + dstA * (1.0F - srcA);
        int out = Math.min(255, Math.round(outA * 255.0F)) << 24;
        for (int shift = 0; shift <= 16; shift += 8) {
            float s = (abgr >> shift & 0xFF) / 255.0F;
            float d = (dst >> shift & 0xFF) / 255.0F;
            float c = outA <= 0.0F ? 0.0F : (s * srcA + d * dstA * (1.0F - srcA)) / outA;
            out |= Math.min(255, Math.round(c * 255.0F)) << shift;
        }
        setPixelRGBA(x, y, out);
    }

    public void fillRect(int x, int y, int w, int h, int abgr) {
        for (int j = y; j < y + h; j++) for (int i = x; i < x + w; i++) setPixelRGBA(i, j, abgr);
    }

    public void copyFrom(NativeImage other) {
        if (other.format != format) throw new UnsupportedOperationException("Image formats don't match.");
        System.arraycopy(other.pixels, 0, pixels, 0, Math.min(pixels.length, other.pixels.length));
    }

    public byte[] asByteArray() throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int abgr = getPixelRGBA(x, y);
                image.setRGB(x, y, (abgr & 0xFF00FF00) | (abgr >> 16 & 0xFF) | (abgr & 0xFF) << 16);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * This stub sends nothing to the GPU, unlike Minecraft's NativeImage, which writes the pixels
     * into the currently bound OpenGL texture; here only autoClose has any effect.
     */
    public void upload(int level, int x, int y, boolean autoClose) {
        if (autoClose) close();
    }

    @Override
    public void close() {
        // This stub only drops the array, while the real class frees native memory; after close,
        // any pixel access here throws IllegalStateException.
        pixels = null;
    }

    public enum Format {
        RGBA(4, true), RGB(3, false), LUMINANCE_ALPHA(2, true), LUMINANCE(1, false);

        private final int components;
        private final boolean hasAlpha;

        Format(int components, boolean hasAlpha) {
            this.components = components;
            this.hasAlpha = hasAlpha;
        }

        public int components() {
            return components;
        }

        public boolean hasAlpha() {
            return hasAlpha;
        }
    }
}
