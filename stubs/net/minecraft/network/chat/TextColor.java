// Stand-in for Minecraft's TextColor (not the real class): an RGB text colour, named when it is a legacy colour.
package net.minecraft.network.chat;

import java.util.Locale;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) { this.value = value & 0xFFFFFF; this.name = name; }

    private TextColor(int value) { this(value, null); }

    public int getValue() { return value; }

    public String serialize() { return name != null ? name : formatValue(); }

    private String formatValue() { return String.format(Locale.ROOT, "#%06X", value); }

    public static TextColor fromLegacyFormat(ChatFormatting formatting) {
        Integer color = formatting.getColor();
        return color == null ? null : new TextColor(color, formatting.getName());
    }

    /**
     * Returns a named legacy colour when one has the same RGB, so it serializes as that name;
     * Minecraft's fromRgb always gives an unnamed colour written as #RRGGBB.
     */
    public static TextColor fromRgb(int color) {
        for (ChatFormatting f : ChatFormatting.values()) {
            if (f.isColor() && f.getColor() == (color & 0xFFFFFF)) return fromLegacyFormat(f);
        }
        return new TextColor(color);
    }

    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }
    @Override public int hashCode() { return Integer.hashCode(value); }
    @Override public String toString() { return serialize(); }
}
