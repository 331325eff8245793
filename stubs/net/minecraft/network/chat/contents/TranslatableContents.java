// Stand-in for Minecraft's TranslatableContents (not the real class): a translation key with arguments, resolved through Language.
package net.minecraft.network.chat.contents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class TranslatableContents implements ComponentContents {
    public static final Object[] NO_ARGS = new Object[0];
    private static final Pattern FORMAT_PATTERN = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String key;
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    /**
     * Re-reads Language and re-parses the format on every visit, whereas Minecraft caches the
     * parts until the language instance changes.
     */
    private List<FormattedText> decompose() {
        Language language = Language.getInstance();
        String format = fallback != null ? language.getOrDefault(key, fallback) : language.getOrDefault(key);
        List<FormattedText> parts = new ArrayList<>();
        try {
            Matcher matcher = FORMAT_PATTERN.matcher(format);
            int argIndex = 0;
            int pos = 0;
            while (matcher.find(pos)) {
                int start = matcher.start();
                int end = matcher.end();
                // Literal text between matches may hold a stray percent sign (as in "50% off"),
                // which is kept here; Minecraft treats it as a format error and falls back to the
                // raw format string.
                if (start > pos) parts.add(FormattedText.of(format.substring(pos, start)));
                String type = matcher.group(2);
                String whole = format.substring(start, end);
                if ("%".equals(type) && "%%".equals(whole)) {
                    parts.add(FormattedText.of("%"));
                } else {
                    if (!"s".equals(type)) throw new IllegalArgumentException("Unsupported format: '" + whole + "'");
                    String index = matcher.group(1);
                    int i = index != null ? Integer.parseInt(index) - 1 : argIndex++;
                    parts.add(getArgument(i));
                }
                pos = end;
            }
            if (pos < format.length()) parts.add(FormattedText.of(format.substring(pos)));
        } catch (IllegalArgumentException ex) {
            parts.clear();
            parts.add(FormattedText.of(format));
        }
        return parts;
    }

    private FormattedText getArgument(int index) {
        if (index < 0 || index >= args.length) throw new IllegalArgumentException("Invalid index " + index);
        Object arg = args[index];
        if (arg instanceof Component component) return component;
        return arg == null ? FormattedText.of("null") : FormattedText.of(arg.toString());
    }

    @Override
    public <T> Optional<T> visit(FormattedText.ContentConsumer<T> consumer) {
        for (FormattedText part : decompose()) {
            Optional<T> result = part.visit(consumer);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    @Override
    public <T> Optional<T> visit(FormattedText.StyledContentConsumer<T> consumer, Style style) {
        for (FormattedText part : decompose()) {
            Optional<T> result = part.visit(consumer, style);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    public String getKey() { return key; }
    public String getFallback() { return fallback; }
    public Object[] getArgs() { return args; }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback) && Arrays.equals(args, t.args);
    }

    @Override public int hashCode() { return Objects.hash(key, fallback) * 31 + Arrays.hashCode(args); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
