// Stand-in for Minecraft's CommonComponents (not the real class): shared GUI and punctuation components.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component EMPTY = Component.empty();
    public static final Component OPTION_ON = Component.translatable("options.on");
    public static final Component OPTION_OFF = Component.translatable("options.off");
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component GUI_CANCEL = Component.translatable("gui.cancel");
    public static final Component GUI_YES = Component.translatable("gui.yes");
    public static final Component GUI_NO = Component.translatable("gui.no");
    public static final Component GUI_OK = Component.translatable("gui.ok");
    public static final Component GUI_PROCEED = Component.translatable("gui.proceed");
    public static final Component GUI_CONTINUE = Component.translatable("gui.continue");
    public static final Component GUI_BACK = Component.translatable("gui.back");
    public static final Component GUI_TO_TITLE = Component.translatable("gui.toTitle");
    public static final Component GUI_ACKNOWLEDGE = Component.translatable("gui.acknowledge");
    public static final Component CONNECT_FAILED = Component.translatable("connect.failed");
    public static final Component NEW_LINE = Component.literal("\n");
    public static final Component NARRATION_SEPARATOR = Component.literal(". ");
    public static final Component ELLIPSIS = Component.literal("...");
    public static final Component SPACE = space();

    public static MutableComponent space() { return Component.literal(" "); }

    public static MutableComponent days(long days) { return Component.translatable("gui.days", days); }

    public static Component optionStatus(boolean on) { return on ? OPTION_ON : OPTION_OFF; }

    public static MutableComponent joinForNarration(Component... components) {
        MutableComponent result = Component.empty();
        for (int i = 0; i < components.length; i++) {
            result.append(components[i]);
            if (i != components.length - 1) result.append(NARRATION_SEPARATOR);
        }
        return result;
    }
}
