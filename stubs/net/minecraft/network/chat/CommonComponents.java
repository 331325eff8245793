// Stand-in for Minecraft's CommonComponents (not the real class): shared GUI and punctuation components.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component EMPTY = Component.empty();
    public static final Component GUI_DONE = Component.translatable("gui.done");

    public static MutableComponent space() { return Component.literal(" "); }

    public static MutableComponent days(long days) { return Component.translatable("gui.days", days); }

}
