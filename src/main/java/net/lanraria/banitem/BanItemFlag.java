/*
 * Defines the six actions a ban rule can block. It converts a set of them between three forms:
 * comma-separated text (parse and format), an EnumSet, and an int mask (toMask and fromMask) in
 * which each flag uses the bit at its ordinal. Rules store the mask, so these conversions carry a
 * flag set between typed input and saved data.
 */
package net.lanraria.banitem;

import java.util.EnumSet;
import java.util.Locale;
import java.util.StringJoiner;

public enum BanItemFlag {

    PLACE("place"),
    BREAK("break"),
    INTERACT("interact"),
    DELETE("delete"),
    INVENTORY_MOVE("inventory_move"),
    PICKUP("pickup");

    /**
     * parse lowercases each token before an exact comparison, so these names must stay lowercase
     * or they can never match.
     */
    private final String serializedName;

    BanItemFlag(final String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }

    public static EnumSet<BanItemFlag> allFlags() {
        return EnumSet.allOf(BanItemFlag.class);
    }

    public static EnumSet<BanItemFlag> wildcardFlags() {
        return EnumSet.of(PLACE, BREAK, INTERACT, DELETE, INVENTORY_MOVE, PICKUP);
    }

    /**
     * " Place , BREAK " gives {PLACE, BREAK}, and repeated names collapse into one entry. "*" is
     * the wildcard only when it is the whole input, so "*,place" throws because "*" is an unknown
     * flag. ",," skips every empty token and then throws because the set is empty.
     */
    public static EnumSet<BanItemFlag> parse(final String raw) {
        if (raw == null || raw.isBlank()) {
            throw new IllegalArgumentException("Flags inválidas. Use * ou lista separada por vírgula.");
        }

        final String normalized = raw.trim().toLowerCase(Locale.ROOT);
        if (normalized.equals("*")) {
            return wildcardFlags();
        }

        final EnumSet<BanItemFlag> result = EnumSet.noneOf(BanItemFlag.class);
        for (String part : normalized.split(",")) {
            final String token = part.trim();
            if (token.isEmpty()) {
                continue;
            }

            BanItemFlag match = null;
            for (BanItemFlag flag : values()) {
                if (flag.serializedName.equals(token)) {
                    match = flag;
                    break;
                }
            }

            if (match == null) {
                throw new IllegalArgumentException("Flag desconhecida: " + token);
            }

            result.add(match);
        }

        if (result.isEmpty()) {
            throw new IllegalArgumentException("Nenhuma flag válida foi informada.");
        }

        return result;
    }

    /**
     * {PLACE, DELETE} has ordinals 0 and 3, which gives 1 | 8 = 9. Reordering or inserting
     * constants changes the meaning of masks that are already stored.
     */
    public static int toMask(final java.util.Collection<BanItemFlag> flags) {
        int mask = 0;
        for (BanItemFlag flag : flags) {
            mask |= (1 << flag.ordinal());
        }
        return mask;
    }

    /**
     * Bits beyond the declared flags are ignored. Mask 9 yields {PLACE, DELETE}, and 0 yields an
     * empty set.
     */
    public static EnumSet<BanItemFlag> fromMask(final int mask) {
        final EnumSet<BanItemFlag> result = EnumSet.noneOf(BanItemFlag.class);
        for (BanItemFlag flag : values()) {
            if ((mask & (1 << flag.ordinal())) != 0) {
                result.add(flag);
            }
        }
        return result;
    }

    /**
     * The loop walks values(), so output follows declaration order whatever the input order is. An
     * empty collection yields "", which parse rejects.
     */
    public static String format(final java.util.Collection<BanItemFlag> flags) {
        final StringJoiner joiner = new StringJoiner(",");
        for (BanItemFlag flag : values()) {
            if (flags.contains(flag)) {
                joiner.add(flag.getSerializedName());
            }
        }
        return joiner.toString();
    }
}
