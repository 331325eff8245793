// Stand-in for Minecraft's ItemLore (not the real class): extra tooltip lines of a stack (purple italic by default).
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.Style;

public record ItemLore(List<Component> lines, List<Component> styledLines) {
    public static final int MAX_LINES = 256;
    public static final ItemLore EMPTY = new ItemLore(List.of());
    private static final Codec<Component> FLAT_COMPONENT = Codec.STRING.xmap(s -> Component.Serializer.fromJson(s, null), c -> Component.Serializer.toJson(c, null));
    public static final Codec<ItemLore> CODEC = FLAT_COMPONENT.listOf(0, MAX_LINES).xmap(ItemLore::new, ItemLore::lines);
    private static final Style LORE_STYLE = Style.EMPTY.withColor(ChatFormatting.DARK_PURPLE).withItalic(true);

    public ItemLore(List<Component> lines) { this(List.copyOf(lines), styled(lines)); }

    private static List<Component> styled(List<Component> lines) {
        List<Component> out = new ArrayList<>();
        for (Component c : lines) out.add(ComponentUtils.mergeStyles(c.copy(), LORE_STYLE));
        return List.copyOf(out);
    }
}
