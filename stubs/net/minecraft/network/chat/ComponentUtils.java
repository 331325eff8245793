// Stand-in for Minecraft's ComponentUtils (not the real class): joining lists of components and wrapping in brackets.
package net.minecraft.network.chat;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;
import net.minecraft.ChatFormatting;

public class ComponentUtils {
    public static final String DEFAULT_SEPARATOR_TEXT = ", ";
    public static final Component DEFAULT_SEPARATOR = Component.literal(DEFAULT_SEPARATOR_TEXT).withStyle(ChatFormatting.GRAY);

    public static MutableComponent mergeStyles(MutableComponent component, Style style) {
        if (style.isEmpty()) return component;
        Style existing = component.getStyle();
        if (existing.isEmpty()) return component.setStyle(style);
        return existing.equals(style) ? component : component.setStyle(existing.applyTo(style));
    }

    public static Component formatList(Collection<String> elements) {
        return formatAndSortList(elements, s -> Component.literal(s).withStyle(ChatFormatting.GREEN));
    }

    public static <T extends Comparable<T>> Component formatAndSortList(Collection<T> elements, Function<T, Component> converter) {
        if (elements.isEmpty()) return CommonComponents.EMPTY;
        if (elements.size() == 1) return converter.apply(elements.iterator().next());
        java.util.List<T> list = new java.util.ArrayList<>(elements);
        list.sort(Comparable::compareTo);
        return formatList(list, converter);
    }

    public static <T> Component formatList(Collection<? extends T> elements, Function<T, Component> converter) {
        return formatList(elements, DEFAULT_SEPARATOR, converter);
    }

    public static <T> MutableComponent formatList(Collection<? extends T> elements, java.util.Optional<? extends Component> separator, Function<T, Component> converter) {
        return formatList(elements, separator.isPresent() ? separator.get() : DEFAULT_SEPARATOR, converter);
    }

    public static Component formatList(Collection<? extends Component> elements, Component separator) {
        return formatList(elements, separator, Function.identity());
    }

    public static <T> MutableComponent formatList(Collection<? extends T> elements, Component separator, Function<T, Component> converter) {
        if (elements.isEmpty()) return Component.empty();
        if (elements.size() == 1) return converter.apply(elements.iterator().next()).copy();
        MutableComponent result = Component.empty();
        boolean first = true;
        for (Iterator<? extends T> it = elements.iterator(); it.hasNext(); ) {
            if (!first) result.append(separator);
            result.append(converter.apply(it.next()));
            first = false;
        }
        return result;
    }

}
