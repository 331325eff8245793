// Stand-in for Minecraft's HoverEvent (not the real class): what hovering a chat component shows (text, item or entity).
package net.minecraft.network.chat;

import java.util.Objects;
import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) { this.action = action; this.value = value; }

    public Action<?> getAction() { return action; }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Action<T> actionType) { return action == actionType ? (T) value : null; }

    @Override public boolean equals(Object o) { return o instanceof HoverEvent h && h.action == action && Objects.equals(h.value, value); }
    @Override public int hashCode() { return Objects.hash(action, value); }
    @Override public String toString() { return "HoverEvent{action=" + action + ", value='" + value + "'}"; }

    public static class Action<T> {
        /**
         * Only these two actions exist here; Minecraft also defines show_entity, so
         * EntityTooltipInfo has no action that carries it in this stub.
         */
        public static final Action<Component> SHOW_TEXT = new Action<>("show_text", true);
        public static final Action<ItemStackInfo> SHOW_ITEM = new Action<>("show_item", true);
        private final String name;
        private final boolean allowFromServer;

        public Action(String name, boolean allowFromServer) { this.name = name; this.allowFromServer = allowFromServer; }

        public boolean isAllowedFromServer() { return allowFromServer; }
        public String getSerializedName() { return name; }
        @Override public String toString() { return "<action " + name + ">"; }
    }

    public static class ItemStackInfo {
        private final ItemStack stack;

        public ItemStackInfo(ItemStack stack) { this.stack = stack.copy(); }

        public ItemStack getItemStack() { return stack; }
    }

    public static class EntityTooltipInfo {
        public final EntityType<?> type;
        public final UUID id;
        public final Component name;

        public EntityTooltipInfo(EntityType<?> type, UUID id, Component name) { this.type = type; this.id = id; this.name = name; }
    }
}
