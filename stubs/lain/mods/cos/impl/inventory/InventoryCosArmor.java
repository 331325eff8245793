// Stand-in for Cosmetic Armor Reworked's InventoryCosArmor (not the real class): the 4 cosmetic armour slots and whether each
// hides the real armour piece ("skin armor"); a change calls the update listener with the slot.
package lain.mods.cos.impl.inventory;

public class InventoryCosArmor {
    public interface ContentsChangeListener {
        void onContentsChanged(InventoryCosArmor inventory, int slot);
    }

    private final boolean[] isSkinArmor = new boolean[4];
    private ContentsChangeListener listener;

    public boolean isSkinArmor(int slot) {
        return slot >= 0 && slot < isSkinArmor.length && isSkinArmor[slot];
    }

    public void setSkinArmor(int slot, boolean enabled) {
        if (slot < 0 || slot >= isSkinArmor.length || isSkinArmor[slot] == enabled) return;
        isSkinArmor[slot] = enabled;
        if (listener != null) listener.onContentsChanged(this, slot);
    }

    public void setUpdateListener(ContentsChangeListener listener) {
        this.listener = listener;
    }
}
