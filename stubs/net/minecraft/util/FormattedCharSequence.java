// Stand-in for Minecraft's FormattedCharSequence (not the real class): a styled text that feeds its code points to a sink.
package net.minecraft.util;

import java.util.List;
import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = sink -> true;

    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> {
            for (int i = 0, pos = 0; i < text.length(); pos++) {
                // pos counts code points here; Minecraft's StringDecomposer passes the char index,
                // so the two differ after a surrogate pair.
                int cp = text.codePointAt(i);
                if (!sink.accept(pos, style, cp)) return false;
                i += Character.charCount(cp);
            }
            return true;
        };
    }
    static FormattedCharSequence backward(String text, Style style) { return forward(new StringBuilder(text).reverse().toString(), style); }
    static FormattedCharSequence composite(FormattedCharSequence a, FormattedCharSequence b) { return sink -> a.accept(sink) && b.accept(sink); }
    static FormattedCharSequence composite(FormattedCharSequence... parts) { return composite(List.of(parts)); }
    static FormattedCharSequence composite(List<FormattedCharSequence> parts) {
        return sink -> {
            for (FormattedCharSequence p : parts) if (!p.accept(sink)) return false;
            return true;
        };
    }
}
