// Stand-in for Minecraft's SystemToast (not the real class): a toast with a title and a message.
package net.minecraft.client.gui.components.toasts;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class SystemToast implements Toast {
    private final SystemToastId id;
    private Component title;
    @Nullable
    private Component message;

    public SystemToast(SystemToastId id, Component title, @Nullable Component message) {
        this.id = id;
        this.title = title;
        this.message = message;
    }

    @Override
    public Visibility render(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible) {
        // Draws nothing and counts from first display; Minecraft's SystemToast restarts the count
        // on reset and scales the display time by the notification time option.
        return timeSinceLastVisible < id.displayTime ? Visibility.SHOW : Visibility.HIDE;
    }

    @Override
    public SystemToastId getToken() {
        return id;
    }

    public void reset(Component title, @Nullable Component message) {
        this.title = title;
        this.message = message;
    }

    /** Stand-in accessor: the toast's title. */
    public Component title() {
        return title;
    }

    /** Stand-in accessor: the toast's message, or null. */
    @Nullable
    public Component message() {
        return message;
    }

    public static void add(ToastComponent toastComponent, SystemToastId id, Component title, @Nullable Component message) {
        toastComponent.addToast(new SystemToast(id, title, message));
    }

    public static class SystemToastId {
        final long displayTime;

        public SystemToastId(long displayTime) {
            this.displayTime = displayTime;
        }

        public SystemToastId() {
            this(5000L);
        }
    }
}
