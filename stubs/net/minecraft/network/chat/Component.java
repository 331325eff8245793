// Stand-in for Minecraft's Component (not the real class): chat text with contents, style and siblings; getString() resolves translations.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.ChatFormatting;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;

public interface Component extends Message, FormattedText {
    Style getStyle();

    ComponentContents getContents();

    List<Component> getSiblings();

    @Override
    default String getString() { return FormattedText.super.getString(); }

    default String getString(int maxLength) {
        StringBuilder builder = new StringBuilder();
        visit(text -> {
            int left = maxLength - builder.length();
            if (left <= 0) return Optional.of(Boolean.TRUE);
            builder.append(text.length() <= left ? text : text.substring(0, left));
            return Optional.empty();
        });
        return builder.toString();
    }

    default MutableComponent copy() { return new MutableComponent(getContents(), new ArrayList<>(getSiblings()), getStyle()); }

    @Override
    default <T> Optional<T> visit(FormattedText.ContentConsumer<T> consumer) {
        Optional<T> result = getContents().visit(consumer);
        if (result.isPresent()) return result;
        for (Component sibling : getSiblings()) {
            result = sibling.visit(consumer);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    @Override
    default <T> Optional<T> visit(FormattedText.StyledContentConsumer<T> consumer, Style parent) {
        Style style = getStyle().applyTo(parent);
        Optional<T> result = getContents().visit(consumer, style);
        if (result.isPresent()) return result;
        for (Component sibling : getSiblings()) {
            result = sibling.visit(consumer, style);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    default List<Component> toFlatList() { return toFlatList(Style.EMPTY); }

    default List<Component> toFlatList(Style style) {
        List<Component> list = new ArrayList<>();
        visit((s, text) -> {
            if (!text.isEmpty()) list.add(literal(text).withStyle(s));
            return Optional.empty();
        }, style);
        return list;
    }

    default boolean contains(Component other) {
        if (equals(other)) return true;
        List<Component> mine = toFlatList();
        List<Component> theirs = other.toFlatList(getStyle());
        return java.util.Collections.indexOfSubList(mine, theirs) != -1;
    }

    static MutableComponent literal(String text) { return MutableComponent.create(PlainTextContents.create(text)); }

    static MutableComponent translatable(String key) { return MutableComponent.create(new TranslatableContents(key, null, TranslatableContents.NO_ARGS)); }

    static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, null, args)); }

    static MutableComponent empty() { return MutableComponent.create(PlainTextContents.EMPTY); }

    /**
     * Both directions ignore the registries argument and handle only translatable and plain-text
     * contents by hand; any other contents are written as a "text" field holding the first string
     * they visit, where Minecraft's component codec writes their own fields (keybind, score,
     * selector, nbt).
     */
    class Serializer {
        private Serializer() { }

        public static String toJson(Component component, HolderLookup.Provider registries) { return serialize(component).toString(); }

        public static MutableComponent fromJson(String json, HolderLookup.Provider registries) {
            return json == null ? null : deserialize(JsonParser.parseString(json));
        }

        public static MutableComponent fromJson(JsonElement json, HolderLookup.Provider registries) { return json == null ? null : deserialize(json); }

        private static JsonElement serialize(Component component) {
            JsonObject json = new JsonObject();
            ComponentContents contents = component.getContents();
            if (contents instanceof TranslatableContents tc) {
                json.addProperty("translate", tc.getKey());
                if (tc.getFallback() != null) json.addProperty("fallback", tc.getFallback());
                if (tc.getArgs().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : tc.getArgs()) {
                        if (arg instanceof Component c) with.add(serialize(c));
                        else if (arg instanceof Number n) with.add(n);
                        else if (arg instanceof Boolean b) with.add(b);
                        else with.add(String.valueOf(arg));
                    }
                    json.add("with", with);
                }
            } else if (contents instanceof PlainTextContents pt) {
                json.addProperty("text", pt.text());
            } else {
                json.addProperty("text", component.getContents().visit(t -> Optional.of(t)).orElse(""));
            }
            Style style = component.getStyle();
            if (style.getColor() != null) json.addProperty("color", style.getColor().serialize());
            if (style.isBoldSet()) json.addProperty("bold", style.isBold());
            if (style.isItalicSet()) json.addProperty("italic", style.isItalic());
            if (style.isUnderlinedSet()) json.addProperty("underlined", style.isUnderlined());
            if (style.isStrikethroughSet()) json.addProperty("strikethrough", style.isStrikethrough());
            if (style.isObfuscatedSet()) json.addProperty("obfuscated", style.isObfuscated());
            if (style.getInsertion() != null) json.addProperty("insertion", style.getInsertion());
            if (style.getFont() != null) json.addProperty("font", style.getFont().toString());
            if (style.getClickEvent() != null) {
                JsonObject click = new JsonObject();
                click.addProperty("action", style.getClickEvent().getAction().getSerializedName());
                click.addProperty("value", style.getClickEvent().getValue());
                json.add("clickEvent", click);
            }
            // Only show_text hover events are written, so item and entity tooltips, which
            // Minecraft serializes, vanish here.
            if (style.getHoverEvent() != null && style.getHoverEvent().getValue(HoverEvent.Action.SHOW_TEXT) != null) {
                JsonObject hover = new JsonObject();
                hover.addProperty("action", "show_text");
                hover.add("contents", serialize(style.getHoverEvent().getValue(HoverEvent.Action.SHOW_TEXT)));
                json.add("hoverEvent", hover);
            }
            if (!component.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sibling : component.getSiblings()) extra.add(serialize(sibling));
                json.add("extra", extra);
            }
            return json;
        }

        private static MutableComponent deserialize(JsonElement json) {
            if (json.isJsonPrimitive()) return literal(json.getAsString());
            if (json.isJsonArray()) {
                MutableComponent result = null;
                for (JsonElement e : json.getAsJsonArray()) {
                    MutableComponent c = deserialize(e);
                    if (result == null) result = c; else result.append(c);
                }
                return result == null ? empty() : result;
            }
            JsonObject obj = json.getAsJsonObject();
            MutableComponent result;
            if (obj.has("translate")) {
                Object[] args = TranslatableContents.NO_ARGS;
                if (obj.has("with")) {
                    JsonArray with = obj.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        JsonElement e = with.get(i);
                        if (e instanceof JsonPrimitive p) args[i] = p.isNumber() ? p.getAsNumber() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
                        else args[i] = deserialize(e);
                    }
                }
                String fallback = obj.has("fallback") ? obj.get("fallback").getAsString() : null;
                result = MutableComponent.create(new TranslatableContents(obj.get("translate").getAsString(), fallback, args));
            } else {
                result = literal(obj.has("text") ? obj.get("text").getAsString() : "");
            }
            Style style = Style.EMPTY;
            // A colour that is neither a known colour name nor #-prefixed is dropped silently
            // here; Minecraft rejects it as an invalid colour.
            if (obj.has("color")) {
                String color = obj.get("color").getAsString();
                ChatFormatting f = ChatFormatting.getByName(color);
                if (f != null && f.isColor()) style = style.withColor(f);
                else if (color.startsWith("#")) style = style.withColor(Integer.parseInt(color.substring(1), 16));
            }
            if (obj.has("bold")) style = style.withBold(obj.get("bold").getAsBoolean());
            if (obj.has("italic")) style = style.withItalic(obj.get("italic").getAsBoolean());
            if (obj.has("underlined")) style = style.withUnderlined(obj.get("underlined").getAsBoolean());
            if (obj.has("strikethrough")) style = style.withStrikethrough(obj.get("strikethrough").getAsBoolean());
            if (obj.has("obfuscated")) style = style.withObfuscated(obj.get("obfuscated").getAsBoolean());
            if (obj.has("insertion")) style = style.withInsertion(obj.get("insertion").getAsString());
            if (obj.has("font")) style = style.withFont(ResourceLocation.parse(obj.get("font").getAsString()));
            if (obj.has("clickEvent")) {
                JsonObject click = obj.getAsJsonObject("clickEvent");
                ClickEvent.Action action = ClickEvent.Action.bySerializedName(click.get("action").getAsString());
                if (action != null) style = style.withClickEvent(new ClickEvent(action, click.get("value").getAsString()));
            }
            // Other hover actions are skipped without error, unlike Minecraft, which also reads
            // show_item and show_entity.
            if (obj.has("hoverEvent")) {
                JsonObject hover = obj.getAsJsonObject("hoverEvent");
                if ("show_text".equals(hover.get("action").getAsString()) && hover.has("contents"))
                    style = style.withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, deserialize(hover.get("contents"))));
            }
            result.setStyle(style);
            if (obj.has("extra")) for (JsonElement e : obj.getAsJsonArray("extra")) result.append(deserialize(e));
            return result;
        }
    }
}
