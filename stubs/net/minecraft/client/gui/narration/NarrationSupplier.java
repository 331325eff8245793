// Stand-in for Minecraft's NarrationSupplier (not the real class).
package net.minecraft.client.gui.narration;

public interface NarrationSupplier {
    void updateNarration(NarrationElementOutput output);
}
