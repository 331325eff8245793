// Stand-in for Minecraft's Rarity as NeoForge extends it (not the real enum): name colour of items; extra values can be added at run time.
package net.minecraft.world.item;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.util.StringRepresentable;

public enum Rarity implements StringRepresentable, net.neoforged.fml.common.asm.enumextension.IExtensibleEnum {
    COMMON(0, "common", ChatFormatting.WHITE),
    UNCOMMON(1, "uncommon", ChatFormatting.YELLOW),
    RARE(2, "rare", ChatFormatting.AQUA),
    EPIC(3, "epic", ChatFormatting.LIGHT_PURPLE);

    private final int id;
    private final String name;
    private final ChatFormatting color;
    private final UnaryOperator<Style> styleModifier;

    Rarity(int id, String name, ChatFormatting color) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.styleModifier = style -> style.withColor(color);
    }

    Rarity(int id, String name, UnaryOperator<Style> styleModifier) {
        this.id = id;
        this.name = name;
        this.color = ChatFormatting.WHITE;
        this.styleModifier = styleModifier;
    }

    public int id() { return id; }
    @Deprecated public ChatFormatting color() { return color; }
    public UnaryOperator<Style> getStyleModifier() { return styleModifier; }
    @Override public String getSerializedName() { return name; }

    // Stand-in only: all values, vanilla then extended.
    public static List<Rarity> allValues() {
        List<Rarity> all = new ArrayList<>(List.of(values()));
        all.addAll(Extra.VALUES);
        return all;
    }

    // Stand-in only: adds a value (what an enumextensions.json entry + EnumProxy does in NeoForge); name is the serialized name, e.g. "lanraria:monstrous".
    public static Rarity create(String name, UnaryOperator<Style> styleModifier) {
        String constant = name.toUpperCase(java.util.Locale.ROOT).replaceAll("[^A-Z0-9]", "_");
        return extend(constant, -1, name, styleModifier);
    }

    public static Rarity create(String name, ChatFormatting color) { return create(name, style -> style.withColor(color)); }

    // Stand-in only: runs the (int, String, UnaryOperator<Style>) constructor for a new constant; id -1 means "next free id".
    public static synchronized Rarity extend(String constantName, int id, String name, UnaryOperator<Style> styleModifier) {
        for (Rarity r : allValues()) if (r.name().equals(constantName)) return r;
        int ordinal = values().length + Extra.VALUES.size();
        try {
            MethodHandle ctor = MethodHandles.privateLookupIn(Rarity.class, MethodHandles.lookup()).findConstructor(Rarity.class,
                    MethodType.methodType(void.class, String.class, int.class, int.class, String.class, UnaryOperator.class));
            Rarity r = (Rarity) ctor.invokeWithArguments(constantName, ordinal, id < 0 ? ordinal : id, name, styleModifier);
            Extra.VALUES.add(r);
            return r;
        } catch (Throwable t) {
            throw new IllegalStateException("Cannot extend Rarity with " + constantName, t);
        }
    }

    private static final class Extra {
        static final List<Rarity> VALUES = new ArrayList<>();
    }
}
