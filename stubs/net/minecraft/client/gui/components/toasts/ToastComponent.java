// Stand-in for Minecraft's ToastComponent (not the real class): keeps the toasts that were added.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;


import net.minecraft.client.Minecraft;

public class ToastComponent {
    private final Minecraft minecraft;
    private final List<Toast> queued = new ArrayList<>();

    public ToastComponent(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void addToast(Toast toast) {
        queued.add(toast);
    }

    public void clear() {
        queued.clear();
    }

    /** Stand-in accessor: the toasts added so far, oldest first. */
    public List<Toast> queued() {
        return List.copyOf(queued);
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }
}
