/*
 * Describes a sign's remote texture as a URL and a draw mode, and converts it to and from a
 * versioned NBT compound stored under TAG_KEY. Parsing rejects data that fails validation instead
 * of repairing it.
 */
package net.lanraria.signtexture;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public record SignTextureDescriptor(String url, Mode mode) {
    public static final String TAG_KEY = "lanraria:remote_texture";
    /**
     * Written as "version"; parse rejects any other value, including the 0 read from a missing
     * key.
     */
    public static final int VERSION = 1;
    public static final int MAX_URL_LENGTH = 2048;

    public enum Mode {
        SKIN,
        OVERLAY
    }

    public static Optional<SignTextureDescriptor> parse(CompoundTag parent) {
        if (!parent.contains(TAG_KEY, Tag.TAG_COMPOUND)) {
            return Optional.empty();
        }
        CompoundTag tag = parent.getCompound(TAG_KEY);
        if (tag.getInt("version") != VERSION) {
            return Optional.empty();
        }
        // Trimmed before validation, so surrounding spaces in stored data are accepted and
        // dropped.
        String url = tag.getString("url").trim();
        if (!isStructurallyValidUrl(url)) {
            return Optional.empty();
        }
        Mode mode;
        try {
            // toTag writes lowercase names; uppercasing with Locale.ROOT reads them back, and an
            // unknown or missing mode falls back to SKIN.
            mode = Mode.valueOf(tag.getString("mode").toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException exception) {
            mode = Mode.SKIN;
        }
        return Optional.of(new SignTextureDescriptor(url, mode));
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putInt("version", VERSION);
        tag.putString("url", url);
        tag.putString("mode", mode.name().toLowerCase(Locale.ROOT));
        return tag;
    }

    /**
     * Accepts only https URLs of at most 2048 characters with a non-blank host and no user info;
     * for example an http link, or one with user@ before the host, is rejected.
     */
    public static boolean isStructurallyValidUrl(String value) {
        if (value == null || value.isBlank() || value.length() > MAX_URL_LENGTH) {
            return false;
        }
        try {
            URI uri = new URI(value);
            return "https".equalsIgnoreCase(uri.getScheme())
                    && uri.getHost() != null
                    && !uri.getHost().isBlank()
                    && uri.getUserInfo() == null;
        } catch (URISyntaxException exception) {
            return false;
        }
    }
}
