/*
 * Lists the two states a ban rule can be in and maps each to the lowercase text stored in saved
 * rules.
 */
package net.lanraria.banitem;

import java.util.Locale;

public enum BanItemStatus {
    ACTIVE("active"),
    INACTIVE("inactive");

    private final String serializedName;

    BanItemStatus(final String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }

    /**
     * Input is trimmed and lowercased before matching, so " Active " gives ACTIVE. Null or empty
     * text matches nothing and throws.
     */
    public static BanItemStatus parse(final String raw) {
        final String normalized = raw == null ? "" : raw.trim().toLowerCase(Locale.ROOT);
        for (BanItemStatus status : values()) {
            if (status.serializedName.equals(normalized)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Status inválido: " + raw);
    }
    
}
